/*
 * Drives the enjoy-card purchase screen for a D-pad controlled UI: a rotating benefits banner, a
 * price list, a payment qrcode for the selected price, the user's login state and the card's
 * expiry status. Prices from EnjoyCardViewModel are copied into a local list that feeds the
 * DpadRecyclerView, and selecting a row runs getQrcodeContent, which either reuses a qrcode cached
 * on the price bean or requests one whose reply arrives in the enjoyCardQrcode observer. Expiry
 * status goes through a due string cached in MMKV: a new due value is stored, an event is posted,
 * and refreshEnjoyCardDue checks the cached value against network time. Login, logout and two
 * focusable text links switch which panels are visible, and onKeyDown adds a back-key exit dialog
 * and a hidden dialog reached by repeated right presses.
 */
package org.evvovo.fungobox.activity

import android.content.Intent
import android.graphics.Color
import android.util.Base64
import android.view.KeyEvent
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.NetworkUtils
import com.hjq.http.listener.OnHttpListener
import com.jeremyliao.liveeventbus.LiveEventBus
import com.rubensousa.dpadrecyclerview.DpadRecyclerView
import com.rubensousa.dpadrecyclerview.OnViewHolderSelectedListener
import com.rubensousa.dpadrecyclerview.spacing.DpadLinearSpacingDecoration
import com.zhpan.bannerview.BannerViewPager
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import com.zhpan.indicator.base.IIndicator

import java.util.Date
import java.util.GregorianCalendar

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.evvovo.common.CommonCache
import org.evvovo.common.activity.BaseActivity
import org.evvovo.common.event.EnjoyCardDueChangeEvent
import org.evvovo.common.event.RedoWebSocketEvent
import org.evvovo.common.network.http.HttpUtils
import org.evvovo.common.util.AppUtils
import org.evvovo.common.util.DateUtil
import org.evvovo.common.util.JSONUtils
import org.evvovo.common.util.MMKVUtils
import org.evvovo.common.util.UserSp
import org.evvovo.common.util.getGson
import org.evvovo.common.util.loadAvatar
import org.evvovo.fungobox.R
import org.evvovo.fungobox.adapter.EnjoyCardAdapter
import org.evvovo.fungobox.api.NetworkTime
import org.evvovo.fungobox.bean.EnjoyCardDescBean
import org.evvovo.fungobox.bean.EnjoyCardPriceBean
import org.evvovo.fungobox.bean.FeedbackBean
import org.evvovo.fungobox.databinding.ActivityEnjoyCardBinding
import org.evvovo.fungobox.dialog.EnjoyCardExitDialog
import org.evvovo.fungobox.dialog.LoginDialog
import org.evvovo.fungobox.dialog.LoginRelatedTipsDialog
import org.evvovo.fungobox.dialog.UserInfoDialog
import org.evvovo.fungobox.event.RefreshEnjoyCardDueEvent
import org.evvovo.fungobox.utils.QrcodeUtils
import org.evvovo.fungobox.utils.SelectedEnjoyCardPriceUtil
import org.evvovo.fungobox.viewmodel.EnjoyCardViewModel
import org.evvovo.fungobox.viewmodel.UserViewModel

import timber.log.Timber

/**
 * Screen controller whose view work starts in initView and initData, while network replies come
 * back through LiveData observers registered in initViewModel.
 */
class EnjoyCardActivity : BaseActivity<ActivityEnjoyCardBinding>() {
    /**
     * Lazily resolved, so it is created on first use and reused afterwards; its logoutData result
     * is what refreshes the screen after a logout.
     */
    private val userViewModel by lazy {
        vmp.get(UserViewModel::class.java)
    }

    val enjoyCardViewModel by lazy {
        vmp.get(EnjoyCardViewModel::class.java)
    }

    /**
     * Local copy of the current price list, in the same order the adapter shows it, so
     * drvEnjoyCard.selectedPosition indexes straight into it; qrcode and payType results are
     * cached on these beans.
     */
    private val enjoyCardPrices: MutableList<EnjoyCardPriceBean> = mutableListOf()

    private lateinit var bvpBanner: BannerViewPager<EnjoyCardDescBean>

    private lateinit var enjoyCardAdapter: EnjoyCardAdapter

    private lateinit var drvEnjoyCard: DpadRecyclerView
    /**
     * Set only by refreshEnjoyCardDue, true only when a cached due date is still ahead of network
     * time; the login buttons read it to choose between the merge warning and the plain login
     * dialog.
     */
    var isEnjoyCardEffective = false

    /**
     * Becomes true only after the feedback qrcode bitmap has been set, so focusing the
     * activation-code link again before the background build finishes starts a second build.
     */
    var cooperateQrcodeLoaded = false

    override fun getViewBinding(): ActivityEnjoyCardBinding {
        return ActivityEnjoyCardBinding.inflate(layoutInflater)
    }

    override fun initViewModel() {
        // Each new price list replaces the old one completely, which also drops any qrcode content
        // cached on the previous beans.
        enjoyCardViewModel.enjoyCardPrices.observe(this) {
            enjoyCardPrices.clear()
            enjoyCardPrices.addAll(it)
            updatePrices()
        }
        enjoyCardViewModel.enjoyCardQrcode.observe(this) {
            // The response is stored on its price only while that price is still selected, so a later
            // reselect of it reuses the cached qrcode and payType without another request. A response
            // that comes after the selection moved is dropped, and reselecting its price asks again.
            val price = enjoyCardPrices[drvEnjoyCard.selectedPosition]
            // Compares ids so that a reply for a price that is no longer selected is not written
            // onto the selected bean or shown.
            if (price.id != it.priceId) return@observe
            price.apply {
                qrcodeContent = it.qrcode
                payType = it.support
                // Chooses the pay icon from the support string: containing both "wx" and "ali"
                // gives the combined icon, otherwise "wx" alone or "alipay" alone gives the single
                // icon, and a blank or unmatched string leaves the icon unchanged.
                it.support?.apply {
                    if (!this.isNullOrBlank()) {
                        if (this.contains("wx", ignoreCase = true) && this.contains(
                                "ali",
                                ignoreCase = true
                            )
                        ) {
                            // 支持支付宝和微信
                            binding.imgPayIcon.setImageResource(R.mipmap.img_enjoy_card_pay_icon_all)
                        } else if (this.contains("wx", ignoreCase = true)) {
                            // 仅支持微信
                            binding.imgPayIcon.setImageResource(R.mipmap.img_enjoy_card_pay_icon_wxpay)
                        } else if (this.contains("alipay", ignoreCase = true)) {
                            // 仅支持支付宝
                            binding.imgPayIcon.setImageResource(R.mipmap.img_enjoy_card_pay_icon_alipay)
                        }
                    }
                }
            }
            // An empty qrcode from the server shows the failure text instead of a code; in both
            // cases the spinner that getQrcodeContent started is hidden.
            if (it.qrcode.isNullOrBlank()) {
                binding.tvQrcodeLoadFail.isVisible = true
            } else {
                showQrcode(it.qrcode)
            }
            binding.pbLoading.hide()
        }

        enjoyCardViewModel.enjoyCardDue.observe(this) {
            // The due value must be stored before the event is posted, because the
            // RefreshEnjoyCardDueEvent observer below reads it back from MMKV rather than from the
            // event.
            MMKVUtils.getInstance().putString("enjoyCardDue", it.due)
            LiveEventBus.get(RefreshEnjoyCardDueEvent::class.java)
                .post(RefreshEnjoyCardDueEvent())
        }
        // Runs after userViewModel.logout finishes: the due date is fetched again for the
        // now-anonymous session, the header is redrawn, and the web socket is told to reconnect.
        userViewModel.logoutData.observe(this) {
            enjoyCardViewModel.getEnjoyCardDue()
            refreshUserInfo()
            LiveEventBus.get(RedoWebSocketEvent::class.java).post(RedoWebSocketEvent())
        }
        // Any due change posted from elsewhere closes this screen.
        LiveEventBus.get(EnjoyCardDueChangeEvent::class.java).observe(this) {
            finish()
        }
        LiveEventBus.get(RefreshEnjoyCardDueEvent::class.java).observe(this) {
            refreshEnjoyCardDue()
        }
    }

    override fun initView() {
        // The binding gives the banner without its generic item type, so it is cast here to the
        // EnjoyCardDescBean type used by BannerAdapter.
        bvpBanner = binding.bvpBanner as BannerViewPager<EnjoyCardDescBean>
        // Blocks focus from the banner's inner ViewPager2 pages so D-pad navigation skips the
        // display-only banner.
        bvpBanner.findViewById<ViewPager2>(com.zhpan.bannerview.R.id.vp)
            .descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
        // Ties the banner to this activity's lifecycle.
        bvpBanner.registerLifecycleObserver(lifecycle)
        // Six fixed benefit pages, each made from an icon and a pair of title and description
        // strings.
        val datas = mutableListOf<EnjoyCardDescBean>()
        datas.add(
            EnjoyCardDescBean(
                R.mipmap.icon_enjoy_card_look_back,
                getString(R.string.enjoy_card_rights_and_interests_look_back_title),
                getString(R.string.enjoy_card_rights_and_interests_look_back_desc)
            )
        )
        datas.add(
            EnjoyCardDescBean(
                R.mipmap.icon_enjoy_card_no_ad,
                getString(R.string.enjoy_card_rights_and_interests_no_ad_title),
                getString(R.string.enjoy_card_rights_and_interests_no_ad_desc)
            )
        )
        datas.add(
            EnjoyCardDescBean(
                R.mipmap.icon_enjoy_card_forward_backward,
                getString(R.string.enjoy_card_rights_and_interests_forward_backward_title),
                getString(R.string.enjoy_card_rights_and_interests_forward_backward_desc)
            )
        )
        datas.add(
            EnjoyCardDescBean(
                R.mipmap.icon_enjoy_card_hd,
                getString(R.string.enjoy_card_rights_and_interests_hd_title),
                getString(R.string.enjoy_card_rights_and_interests_hd_desc)
            )
        )
        datas.add(
            EnjoyCardDescBean(
                R.mipmap.icon_enjoy_card_fast_stable,
                getString(R.string.enjoy_card_rights_and_interests_fast_stable_title),
                getString(R.string.enjoy_card_rights_and_interests_fast_stable_desc)
            )
        )
        datas.add(
            EnjoyCardDescBean(
                R.mipmap.icon_enjoy_card_multi_terminal_universal,
                getString(R.string.enjoy_card_rights_and_interests_multi_terminal_universal_title),
                getString(R.string.enjoy_card_rights_and_interests_multi_terminal_universal_desc)
            )
        )

        // Pages change automatically every 5000 ms, and the indicator is sized in pixels converted
        // from dp values.
        bvpBanner.setAdapter(BannerAdapter())
            .setInterval(5000)
            .setIndicatorView(binding.bannerInd as IIndicator)
            .setIndicatorStyle(4)
            .setIndicatorSlideMode(4)
            .setIndicatorMargin(
                0,
                ConvertUtils.dp2px(4f),
                0,
                0
            )
            .setIndicatorSliderRadius(ConvertUtils.dp2px(2f))
            .setIndicatorHeight(ConvertUtils.dp2px(4f))
            .setIndicatorSliderWidth(ConvertUtils.dp2px(4f), ConvertUtils.dp2px(15f))
            .setIndicatorMargin(15, 0, 0, 15)
            .setIndicatorSliderColor(
                ContextCompat.getColor(this, org.evvovo.common.R.color.color_ffffff),
                ContextCompat.getColor(this, R.color.color_0085e9)
            )
            .setIndicatorGravity(2).create(datas)

        drvEnjoyCard = binding.drvEnjoyCard
        // Adds 6 dp of space between price rows.
        drvEnjoyCard.addItemDecoration(
            DpadLinearSpacingDecoration.create(
                ConvertUtils.dp2px(
                    6f
                ).toInt()
            )
        )
        enjoyCardAdapter = EnjoyCardAdapter(object : EnjoyCardAdapter.ViewHolder.ItemClickListener {

            // Shares rightCount with the DPAD_RIGHT branch of onKeyDown, so clicks and right
            // presses add to the same counter: from zero, nine events raise it to 9 and the tenth
            // resets it and opens UserInfoDialog.
            override fun onViewHolderClicked(pos: Int) {
                if (rightCount < 9) {
                    rightCount++
                } else {
                    rightCount = 0
                    UserInfoDialog(this@EnjoyCardActivity).apply {
                        setCanceledOnTouchOutside(true)
                    }.show()
                }
            }
        })
        drvEnjoyCard.addOnViewHolderSelectedListener(object : OnViewHolderSelectedListener {
            override fun onViewHolderSelectedAndAligned(
                parent: RecyclerView?,
                child: RecyclerView.ViewHolder?,
                position: Int,
                subPosition: Int
            ) {
                super.onViewHolderSelectedAndAligned(parent, child, position, subPosition)
            }

            override fun onViewHolderSelected(
                parent: RecyclerView,
                child: RecyclerView.ViewHolder?,
                position: Int,
                subPosition: Int
            ) {
                super.onViewHolderSelected(parent, child, position, subPosition)
                // A position of -1 means nothing is selected, so the pay panel and qrcode request
                // are skipped.
                if (position > -1) {
                    binding.sclPay.isVisible = true
                    getQrcodeContent()
                }
            }
        })
        drvEnjoyCard.adapter = enjoyCardAdapter

        // Built once here and reused by every back press in onKeyDown; confirming it closes the
        // activity.
        enjoyCardExitDialog = EnjoyCardExitDialog(this)
        enjoyCardExitDialog.apply {
            setEnjoyCardExitClickListener(object : EnjoyCardExitDialog.EnjoyCardExitClickListener {
                override fun onConfirm() {
                    finish()
                }
            })
        }

        // The title and protocol labels have two text variants, chosen by
        // CommonCache.isLingDongTv().
        if (CommonCache.isLingDongTv()) {
            // 灵动TV版
            binding.tvEnjoyCardTitle.text = "灵动VIP权益"
            binding.tvProtocol.text = "灵动VIP协议"
        } else {
            binding.tvEnjoyCardTitle.text = "畅享卡权益"
            binding.tvProtocol.text = "畅享卡协议"
        }

        // The protocol and activation-code links hide the pay panel while focused; when one loses
        // focus the pay panel comes back only if the other link does not hold focus, so moving
        // between the two keeps it hidden.
        binding.tvProtocol.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.sclPay.isInvisible = true
                binding.sclEnjoyCardCooperate.isInvisible = true
            } else {
                if (!binding.tvActivationCode.hasFocus()) {
                    binding.sclPay.isVisible = true
                }
            }
        }
        binding.tvProtocol.setOnClickListener {
            gotoProtocol()
        }

        binding.tvActivationCode.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.sclPay.isInvisible = true
                // Focusing the activation-code link swaps the pay panel for the cooperation panel,
                // which holds the feedback qrcode.
                binding.sclEnjoyCardCooperate.isVisible = true
                if (!cooperateQrcodeLoaded) {
                    val feedbackBean = FeedbackBean()
                    // Describes the device, the app version and code, and the channel, so the
                    // feedback record tells where it came from.
                    feedbackBean.clientInfo =
                        "Android  厂商：" + DeviceUtils.getManufacturer() + " / 设备型号：" + DeviceUtils.getModel() +
                                " / 系统:" + DeviceUtils.getSDKVersionName() + " / APP名称：" + packageManager.getApplicationLabel(
                            applicationInfo
                        ) + " / APP版本：" + AppUtils.getVersionName() +
                                "/" + AppUtils.getVersionCode() + " / 渠道：" + AppUtils.getChannel()
                    feedbackBean.apply {
                        nickname = UserSp.getInstance().entity.nickname
                        avatar = UserSp.getInstance().entity.avatar
                        openid = UserSp.getInstance().entity.serial_id
                        netType = NetworkUtils.getNetworkType().name
                        os = "android"
                        osVersion = DeviceUtils.getSDKVersionName()
                    }
                    val qrcodeWidth = ConvertUtils.dp2px(174f)
                    val feedBackConfig = CommonCache.serverConfig.feed_back
                    // Builds the qrcode off the main thread and then switches back to the main
                    // thread to set the bitmap and mark it loaded.
                    scope.launch(Dispatchers.Default) {
                        // 创建二维码Bitmap
                        val qrcodeContent =
                            JSONUtils.getString(feedBackConfig, "url", "") +
                                    Base64.encodeToString(
                                        getGson().toJson(feedbackBean).toByteArray(),
                                        Base64.URL_SAFE or Base64.NO_WRAP
                                    ) +
                                    "&productId=" + JSONUtils.getString(feedBackConfig, "productId", "")
                        val qrCodeBitmap = QrcodeUtils.getInstance().createQRCodeBitmap(
                            qrcodeContent,
                            qrcodeWidth,
                            qrcodeWidth,
                            "UTF-8",
                            "L",
                            "1",
                            Color.BLACK,
                            Color.WHITE
                        )
                        launch(Dispatchers.Main) {
                            cooperateQrcodeLoaded = true
                            binding.imgCooperateQrcode.setImageBitmap(qrCodeBitmap)
                        }
                    }
                }
            } else {
                if (!binding.tvProtocol.hasFocus()) {
                    binding.sclPay.isVisible = true
                    binding.sclEnjoyCardCooperate.isInvisible = true
                }
            }

        }
        binding.tvActivationCode.setOnClickListener {
            gotoActivationCode()
        }


        refreshUserInfo()
        binding.tvLogin.setOnClickListener {
            // Logging out clears the stored user before the logout request, and the reply to that
            // request reaches the logoutData observer, which refreshes the header and the due
            // date.
            if (UserSp.getInstance().isLogin) {
                UserSp.getInstance().loginOut()
                // 退出登录要重新设置公共请求参数
                HttpUtils.getInstance().setPublicParams()
                userViewModel.logout()
            } else {
                // A guest who already holds a valid card is first shown the merge warning, whose
                // confirm button leads to the same login dialog.
                if (isEnjoyCardEffective) {
                    // 显示登录被合并提示
                    showEnjoyCardMergeTipsDialog()
                } else {
                    showLoginDialog()
                }
            }
        }
        // Gives initial D-pad focus to the login button.
        binding.tvLogin.requestFocus()
    }

    /**
     * Redraws the header from UserSp: a logged-in user shows nickname, account ID, the logout
     * label and the avatar, while a guest shows the guest label, the same serial_id as a device ID
     * and the default avatar.
     */
    private fun refreshUserInfo() {
        if (UserSp.getInstance().isLogin) {
            binding.tvNikeName.text = UserSp.getInstance().entity.nickname
            binding.tvUserId.text = "账号ID：${UserSp.getInstance().entity.serial_id}"
            binding.tvLogin.text = "退出登录"
            binding.imgAvatar.loadAvatar(UserSp.getInstance().entity.avatar)
        } else {
            binding.tvNikeName.text = "游客模式"
            binding.tvUserId.text = "设备ID：${UserSp.getInstance().entity.serial_id}"
            binding.tvLogin.text = "立即登录"
            binding.imgAvatar.setImageResource(R.mipmap.icon_default_avatar)
        }
    }

    /**
     * Shows the cached due status at once, then asks for prices; their arrival selects the first
     * row, and a guest also gets the login prompt.
     */
    override fun initData() {
        refreshEnjoyCardDue()
        // 获取价格
        enjoyCardViewModel.getPrices()
        if (!UserSp.getInstance().isLogin) {
            // 显示登录提示
            showLoginTipsDialog()
        }
    }

    /**
     * Its confirm button follows the same rule as the login button, showing the merge warning when
     * the card is currently valid and the login dialog otherwise; cancel does nothing.
     */
    private fun showLoginTipsDialog() {
        LoginRelatedTipsDialog(
            this,
            getString(R.string.enjoy_card_login_tips_title),
            getString(R.string.enjoy_card_login_tips_desc),
            getString(R.string.enjoy_card_login_now),
            getString(R.string.enjoy_card_i_know)
        ).apply {
            setButtonClickListener(object : LoginRelatedTipsDialog.ButtonClickListener {
                override fun confirmButtonClicked() {
                    if (isEnjoyCardEffective) {
                        // 显示登录被合并提示
                        showEnjoyCardMergeTipsDialog()
                    } else {
                        showLoginDialog()
                    }
                }

                override fun cancelButtonClicked() {

                }
            })
        }.show()
    }

    private fun showLoginDialog() {
        LoginDialog(this).apply {
            setCanceledOnTouchOutside(true)
            setLoginResultListener(object : LoginDialog.LoginResultListener {
                // After a login the due date is fetched for the new account, and the reply goes
                // through the enjoyCardDue observer and back into refreshEnjoyCardDue.
                override fun loginSuccess() {
                    super.loginSuccess()
                    enjoyCardViewModel.getEnjoyCardDue()
                    refreshUserInfo()
                }
            })
        }.show()
    }

    /**
     * Warning shown to a guest with a valid card before logging in; only confirm goes on to the
     * login dialog.
     */
    private fun showEnjoyCardMergeTipsDialog() {
        LoginRelatedTipsDialog(
            this,
            getString(R.string.enjoy_card_login_merge_tips_title),
            getString(R.string.enjoy_card_login_merge_tips_desc),
            getString(R.string.enjoy_card_login_merge_login),
            getString(R.string.enjoy_card_login_merge_not_login)
        ).apply {
            setButtonClickListener(object : LoginRelatedTipsDialog.ButtonClickListener {
                override fun confirmButtonClicked() {
                    showLoginDialog()
                }

                override fun cancelButtonClicked() {

                }
            })
        }.show()
    }

    /**
     * Sets isEnjoyCardEffective and the status text from the cached due string; a blank cache
     * gives the no-card text with no request, otherwise network time decides validity.
     */
    private fun refreshEnjoyCardDue() {
        // 处理到期日期
        val due = MMKVUtils.getInstance().getString("enjoyCardDue", "")
        if (due.isBlank()) {
            isEnjoyCardEffective = false
            if (CommonCache.isLingDongTv()) {
                binding.tvEnjoyCardStatus.text = "暂未获得VIP权益"
            } else {
                binding.tvEnjoyCardStatus.text = "暂未获得畅享卡"
            }
        } else {
            HttpUtils.getInstance().doGet(this, NetworkTime(), object : OnHttpListener<Int> {

                override fun onHttpSuccess(integer: Int) {
                    Timber.tag("getNetworkTime").e("getNetworkTime:$integer")
                    // The reply is time in seconds, and any value of 1000 or less is handled as a
                    // failure through onHttpFail.
                    if (integer > 1000) {
                        // 成功
                        var dueDate = DateUtil.dateFormat.parse(due)
                        // One day is added to the parsed due date, so the card stays valid through
                        // the whole due day and expires only once network time passes the start of
                        // the next day.
                        if (dueDate != null) {
                            val calendar = GregorianCalendar().apply { time = dueDate }
                            calendar.add(GregorianCalendar.DATE, 1)
                            dueDate = calendar.time
                        }
                        // Seconds are multiplied by 1000L to give milliseconds; the long
                        // multiplier keeps the product from overflowing Int.
                        val instance = Date(integer * 1000L)
                        if (instance.after(dueDate)) {
                            // 已过期
                            isEnjoyCardEffective = false
                            if (CommonCache.isLingDongTv()) {
                                // 灵动TV版本
                                binding.tvEnjoyCardStatus.text = "VIP权益已失效"
                            } else {
                                binding.tvEnjoyCardStatus.text = "畅享卡已失效"
                            }
                        } else {
                            // 未过期
                            isEnjoyCardEffective = true
                            binding.tvEnjoyCardStatus.text = "$due" + "到期"
                        }
                    } else {
                        isEnjoyCardEffective = false
                        onHttpFail(Throwable("integer is null"))
                    }
                }

                // Any failure, including a bad time value, reports the card as not held rather
                // than expired and clears isEnjoyCardEffective.
                override fun onHttpFail(throwable: Throwable) {
                    isEnjoyCardEffective = false
                    Timber.tag("getNetworkTime").e("getNetworkTime:${throwable.message}")
                    if (CommonCache.isLingDongTv()) {
                        // 灵动TV版本
                        binding.tvEnjoyCardStatus.text = "暂未获得VIP权益"
                    } else {
                        binding.tvEnjoyCardStatus.text = "暂未获得畅享卡"
                    }
                }
            })
        }
    }

    /**
     * Hands the adapter the same list instance that the qrcode code indexes, then selects row 0.
     */
    private fun updatePrices() {
        enjoyCardAdapter.updateData(enjoyCardPrices)
        drvEnjoyCard.selectedPosition = 0
    }

    /**
     * Starts the spinner, records the selected bean in SelectedEnjoyCardPriceUtil, and sets the
     * pay icon from the cached payType; a price that already has qrcode content is drawn at once,
     * otherwise a request is made and the enjoyCardQrcode observer finishes the work.
     */
    private fun getQrcodeContent() {
        binding.pbLoading.show()
        binding.tvQrcodeLoadFail.isVisible = false
        val price = enjoyCardPrices[drvEnjoyCard.selectedPosition]
        // 记录当前选中的价格
        SelectedEnjoyCardPriceUtil.getInstance().selectedPriceBean = price
        price.payType?.apply {
            if (this.isNotBlank()) {
                // Uses the same order of checks as the observer: both kinds first, then each one
                // alone, with no icon change on no match.
                if (this.contains("wx", ignoreCase = true) && this.contains(
                        "alipay",
                        ignoreCase = true
                    )
                ) {
                    // 支持支付宝和微信
                    binding.imgPayIcon.setImageResource(R.mipmap.img_enjoy_card_pay_icon_all)
                } else if (this.contains("wx", ignoreCase = true)) {
                    // 仅支持微信
                    binding.imgPayIcon.setImageResource(R.mipmap.img_enjoy_card_pay_icon_wxpay)
                } else if (this.contains("alipay", ignoreCase = true)) {
                    // 仅支持支付宝
                    binding.imgPayIcon.setImageResource(R.mipmap.img_enjoy_card_pay_icon_alipay)
                }
            }
        }
        if (price.qrcodeContent.isNullOrBlank()) {
            enjoyCardViewModel.getQrcode(price.id)
        } else {
            showQrcode(price.qrcodeContent)
            binding.pbLoading.hide()
        }
    }

    /**
     * Encodes the content into a square bitmap on a background dispatcher and posts it to the main
     * thread; the size comes from the image view's current width passed through dp2px.
     */
    private fun showQrcode(qrcode: String) {
        val qrcodeWidth = ConvertUtils.dp2px(binding.imgPayQrCode.width.toFloat())
        scope.launch(Dispatchers.Default) {
            // 创建二维码Bitmap
            val qrCodeBitmap = QrcodeUtils.getInstance().createQRCodeBitmap(
                qrcode,
                qrcodeWidth,
                qrcodeWidth,
                "UTF-8",
                "L",
                "1",
                Color.BLACK,
                Color.WHITE
            )
            launch(Dispatchers.Main) {
                binding.imgPayQrCode.setImageBitmap(qrCodeBitmap)
            }
        }
    }

    /**
     * Hidden-dialog counter shared by price clicks and right presses while the price list has
     * focus; it resets to zero each time UserInfoDialog opens.
     */
    private var rightCount = 0

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return when (keyCode) {
            // Back is consumed and opens the exit dialog, so the activity closes only through that
            // dialog's confirm button.
            KeyEvent.KEYCODE_BACK -> {
                enjoyCardExitDialog.show()
                true
            }

            KeyEvent.KEYCODE_DPAD_RIGHT -> {
                // Right presses are counted only while the price list has focus; the first nine
                // still pass on to normal handling, and the tenth is consumed to open
                // UserInfoDialog.
                if (drvEnjoyCard.hasFocus()) {
                    if (rightCount < 9) {
                        rightCount++
                        super.onKeyDown(keyCode, event)
                    } else {
                        rightCount = 0
                        UserInfoDialog(this).apply {
                            setCanceledOnTouchOutside(true)
                        }.show()
                        true
                    }
                } else {
                    super.onKeyDown(keyCode, event)
                }
            }

            KeyEvent.KEYCODE_DPAD_DOWN -> {
                // On the last price row, down moves focus to the activation-code link and is
                // consumed; other rows keep default handling.
                if (drvEnjoyCard.selectedPosition == enjoyCardPrices.size - 1) {
                    binding.tvActivationCode.requestFocus()
                    true
                } else {
                    super.onKeyDown(keyCode, event)
                }
            }

            else -> {
                super.onKeyDown(keyCode, event)
            }
        }
    }

    private fun gotoProtocol() {
        val intent = Intent(this, EnjoyCardAgreementActivity::class.java)
        startActivity(intent)
    }

    private fun gotoActivationCode() {
        val intent = Intent(this, EnjoyCardActivationCodeActivity::class.java)
        startActivity(intent)
    }

    /**
     * Assigned in initView.
     */
    private lateinit var enjoyCardExitDialog: EnjoyCardExitDialog

    /**
     * Binds each benefit page; a null item leaves the icon unchanged and sets both texts to null.
     */
    private class BannerAdapter : BaseBannerAdapter<EnjoyCardDescBean>() {
        override fun getLayoutId(viewType: Int): Int {
            return R.layout.item_enjoy_card_rights_and_interests
        }

        override fun bindData(
            holder: BaseViewHolder<EnjoyCardDescBean>,
            data: EnjoyCardDescBean?,
            position: Int,
            pageSize: Int
        ) {
            data?.apply {
                holder.setImageResource(R.id.imgIcon, icon)
            }
            holder.setText(R.id.tvTitle, data?.title)
            holder.setText(R.id.tvDesc, data?.desc)
        }

    }
}
