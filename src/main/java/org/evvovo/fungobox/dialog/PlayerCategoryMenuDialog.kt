/*
 * Shows the player's channel menu at the left edge of the screen. It has a category column, an
 * optional province column, a channel column, and a date and programme pair that takes the place
 * of the first columns when opened. Selection listeners on each VerticalGridView store the
 * position in the pos* fields and ask CategoryViewModel for the next level's data. Results come
 * back through the update* methods, which run their work on LatestTaskRunner coroutines and swap
 * the shared lists on the main thread. A click on a channel or programme copies showingChannels
 * into playingChannels and reports the choice through CategoryClickListener; the player then steps
 * through channels and programmes with playPreChannel, playNextChannel and playNextProgram.
 * initView must run before initData, because initData fills the date adapter that initView creates
 * through initGridView.
 */
package org.evvovo.fungobox.dialog

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.leanback.widget.FocusHighlightHelper
import androidx.leanback.widget.OnChildViewHolderSelectedListener
import androidx.leanback.widget.VerticalGridView
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.evvovo.common.CommonCache
import org.evvovo.common.bean.video.BaseVideoInfo
import org.evvovo.common.dialog.BaseDialog
import org.evvovo.common.network.bean.ChannelCurrentEpgEntity
import org.evvovo.common.network.bean.user.HomeTabsEntity
import org.evvovo.common.util.CityUtils
import org.evvovo.common.util.DateUtil
import org.evvovo.common.util.LatestTaskRunner
import org.evvovo.common.util.MMKVUtils
import org.evvovo.common.util.getGson
import org.evvovo.fungobox.R
import org.evvovo.fungobox.activity.EnjoyCardActivity
import org.evvovo.fungobox.activity.FeedbackActivity
import org.evvovo.fungobox.activity.PlayerActivity
import org.evvovo.fungobox.activity.WebActivity
import org.evvovo.fungobox.adapter.QuickItemBridgeAdapter
import org.evvovo.fungobox.bean.CategoryBean
import org.evvovo.fungobox.bean.ChannelBean
import org.evvovo.fungobox.bean.DateBean
import org.evvovo.fungobox.bean.DateNaviItem
import org.evvovo.fungobox.bean.ProgramBean
import org.evvovo.fungobox.bean.ProgramItem
import org.evvovo.fungobox.databinding.DialogPlayerCategoryBinding
import org.evvovo.fungobox.presenter.PlayerCategoryPresenter
import org.evvovo.fungobox.presenter.PlayerChannelPresenter
import org.evvovo.fungobox.presenter.PlayerDateNaviPresenter
import org.evvovo.fungobox.presenter.PlayerProgramPresenter
import org.evvovo.fungobox.presenter.PlayerProvincePresenter
import org.evvovo.fungobox.viewmodel.CategoryViewModel
import org.evvovo.fungobox.viewmodel.PlayerViewModel

/**
 * 分类及频道菜单
 */
class PlayerCategoryMenuDialog(private val playerActivity: PlayerActivity) : BaseDialog<DialogPlayerCategoryBinding>(playerActivity, com.drake.brv.R.style.AlertDialog_AppCompat) {

    /**
     * Both view models are read from the hosting activity on every access, so the dialog shares
     * the activity's instances rather than holding its own.
     */
    private val categoryViewModel: CategoryViewModel
        get() = playerActivity.categoryViewModel
    private val playerViewModel: PlayerViewModel
        get() = playerActivity.playerViewModel

    /**
     * All lateinit views are assigned from the binding in initView; touching any of them before
     * that throws UninitializedPropertyAccessException.
     */
    internal lateinit var vgCategory: VerticalGridView
    internal lateinit var pbCategory: ProgressBar
    internal lateinit var clCategory: ConstraintLayout

    internal lateinit var vgProvinces: VerticalGridView
    internal lateinit var clProvince: ConstraintLayout

    internal lateinit var vgChannels: VerticalGridView
    internal lateinit var pbChannel: ProgressBar
    internal lateinit var clChannel: ConstraintLayout

    internal lateinit var vgDate: VerticalGridView
    internal lateinit var clDate: ConstraintLayout

    internal lateinit var vgProgram: VerticalGridView
    internal lateinit var pbProgram: ProgressBar
    internal lateinit var tvProgram: AppCompatTextView
    internal lateinit var clProgram: ConstraintLayout

    /**
     * These are set only when CommonCache.isLingDongTv() is true; otherwise they stay null and
     * every null-safe call on them in the key handler and processCategorySelect does nothing.
     */
    private var imgRight: AppCompatImageView? = null
    private var tvRight1: AppCompatTextView? = null
    private var tvRight2: AppCompatTextView? = null
    private var llRight: LinearLayoutCompat? = null

    // 左侧
    internal lateinit var categoryItemBridgeAdapter: QuickItemBridgeAdapter<CategoryBean>
    internal lateinit var provincesItemBridgeAdapter: QuickItemBridgeAdapter<CategoryBean>

    // 右侧(一级:频道 二级:节目单)
    internal lateinit var channelsItemBridgeAdapter: QuickItemBridgeAdapter<ChannelBean>
    internal lateinit var dateItemBridgeAdapter: QuickItemBridgeAdapter<DateBean>
    internal lateinit var programItemBridgeAdapter: QuickItemBridgeAdapter<ProgramBean>

    /**
     * Both lists are mutated in place and passed straight to the adapters, so posCategory and
     * posProvince index into them directly.
     */
    internal val categorys = mutableListOf<CategoryBean>()
    internal val provinces = mutableListOf<CategoryBean>()


    // 当前播放频道信息实体
    internal var channelCurrentEpgEntity : ChannelCurrentEpgEntity.DataBean? = null

    /** 正在播放的频道列表（含是否正在播放） **/
    internal val playingChannels = mutableListOf<ChannelBean>()
    /**
     * Holds the channels of the category or province being browsed; it differs from
     * playingChannels once the user browses elsewhere without clicking a channel.
     */
    internal val showingChannels = mutableListOf<ChannelBean>()  // 分类频道

    /**
     * dates is filled once in initData with DATENAVI_NUM entries, while programs is cleared and
     * refilled by each doUpdateProgramsData.
     */
    internal val dates = mutableListOf<DateBean>()
    internal val programs = mutableListOf<ProgramBean>()

    /**
     * One runner per kind of update. cancelAllRunner stops all seven. They are lazy so that
     * scope is only read on first use.
     */
    private val updateCategoryRunner by lazy { LatestTaskRunner(scope) }
    private val updateProvinceRunner by lazy { LatestTaskRunner(scope) }
    private val updateChannelRunner by lazy { LatestTaskRunner(scope) }
    private val updateProgramsRunner by lazy { LatestTaskRunner(scope) }
    private val updateForXiaoAiRunner by lazy { LatestTaskRunner(scope) }
    private val updateForLiveRunner by lazy { LatestTaskRunner(scope) }
    private val updateForLookBackRunner by lazy { LatestTaskRunner(scope) }

    /**
     * With 14 entries starting LIVEBACK_DAYS days back, the row runs from 7 days ago to 6 days
     * ahead. That puts today at index 7, matching NAVI_TODAY_INDEX; changing either count without
     * it shifts the day labels set in initData.
     */
    private var DATENAVI_NUM = 14 // 导航行节目日期数量
    private var LIVEBACK_DAYS = 7   // 可回看天数

    /** 当前日期索引 */
    internal var NAVI_TODAY_INDEX: Int = 7

    // 当前播放的分类、省份、频道、日期、节目索引值
    internal var posCategory = 2
    internal var posProvince = 0
    internal var posChannel = 1
    /**
     * Copied from NAVI_TODAY_INDEX at construction, so a later change to NAVI_TODAY_INDEX does not
     * move it.
     */
    private var posDate = NAVI_TODAY_INDEX
    internal var posProgram = 0

    /** 上次获取焦点的列表 */
    internal var focusedRV: VerticalGridView? = null

    /** 标签导航时的点击处理 */
    private var categoryClickListener: CategoryClickListener? = null

    override fun getBinding(inflater: LayoutInflater): DialogPlayerCategoryBinding {
        return DialogPlayerCategoryBinding.inflate(inflater)
    }

    /**
     * Anchors the window to the start edge at full height and content width. The background is
     * transparent, the decor has no padding and there is no dimming, so the video behind stays
     * fully visible.
     */
    override fun setDialogStyle() {
        window?.let { window ->
            window.attributes.windowAnimations = R.style.channel_menu_dialog_anim
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.decorView.setPadding(0, 0, 0, 0)
            val lp = window.attributes
            lp.gravity = Gravity.START
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT
            lp.height = WindowManager.LayoutParams.MATCH_PARENT
            lp.dimAmount = 0.0f
            window.attributes = lp
        }
    }

    override fun initView() {
        binding.apply {
            this@PlayerCategoryMenuDialog.vgCategory = vgCategory
            this@PlayerCategoryMenuDialog.pbCategory = pbCategory
            this@PlayerCategoryMenuDialog.clCategory = clCategory

            this@PlayerCategoryMenuDialog.vgProvinces = vgProvinces
            this@PlayerCategoryMenuDialog.clProvince = clProvince

            this@PlayerCategoryMenuDialog.vgChannels = vgChannels
            this@PlayerCategoryMenuDialog.pbChannel = pbChannel
            this@PlayerCategoryMenuDialog.clChannel = clChannel

            this@PlayerCategoryMenuDialog.vgDate = vgDate
            this@PlayerCategoryMenuDialog.clDate = clDate

            this@PlayerCategoryMenuDialog.vgProgram = vgProgram
            this@PlayerCategoryMenuDialog.pbProgram = pbProgram
            this@PlayerCategoryMenuDialog.tvProgram = tvProgram
            this@PlayerCategoryMenuDialog.clProgram = clProgram

            // The right-side toggle row is wired only in this mode; in every other case its fields
            // stay null.
            if(CommonCache.isLingDongTv()) {
                this@PlayerCategoryMenuDialog.llRight = llRight
                this@PlayerCategoryMenuDialog.tvRight1 = tvRight1
                this@PlayerCategoryMenuDialog.tvRight2 = tvRight2
                this@PlayerCategoryMenuDialog.imgRight = imgRight

                // Toggles between the two layouts. If the category column is on screen, it swaps
                // in the date and programme columns, showing the empty text when programs is
                // empty. Otherwise it restores the category and channel columns, adds the province
                // column when the current category id is 14, and re-selects the stored position.
                this@PlayerCategoryMenuDialog.llRight?.setOnClickListener {
                    if (clCategory.isShown) {
                        clDate.visibility = View.VISIBLE
                        clProgram.visibility = View.VISIBLE
                        if (programs.isEmpty()) {
                            tvProgram.visibility = View.VISIBLE
                            vgProgram.visibility = View.INVISIBLE
                        } else {
                            tvProgram.visibility = View.INVISIBLE
                            vgProgram.visibility = View.VISIBLE
                        }
                        clCategory.visibility = View.GONE
                        vgDate.selectedPosition = selectedDatePosition
                    } else {
                        clDate.visibility = View.GONE
                        clProgram.visibility = View.GONE
                        clChannel.visibility = View.VISIBLE
                        clCategory.visibility = View.VISIBLE
                        currentCategory?.let { currentCategory ->
                            if (14 == currentCategory.categoryId) {
                                clProvince.visibility = View.VISIBLE
                                vgProvinces.selectedPosition = selectedProvincePosition
                            } else {
                                clProvince.visibility = View.GONE
                                vgCategory.selectedPosition = selectedCategoryPosition
                            }
                        }
                    }
                }
            }
        }

        initGridView()
    }

    /**
     * Builds one adapter per column and hooks a selection listener to each. Each listener ignores
     * events while the dialog is hidden or the position is -1, so setSelectedPosition calls made
     * during playback do not start data loads.
     */
    private fun initGridView() {
        // 标签
        categoryItemBridgeAdapter = QuickItemBridgeAdapter(
            PlayerCategoryPresenter(
                onClickListener = {
                    if (R.id.clContent == it.id) {
                        // A category titled enjoy card or opinion feedback opens its own activity,
                        // and an h5 category with a non-blank URL opens WebActivity; each of these
                        // closes the dialog. Any other category does nothing on click, because
                        // moving the selection already loads it.
                        val bean = it.getTag(R.id.tag_data) as CategoryBean
                        // 单独跳转 EnjoyCardActivity
                        if (getString(R.string.enjoy_card) == bean.title) {
                            startActivity(Intent(context, EnjoyCardActivity::class.java))
                            dismiss()
                        }
                        // 意见反馈单独判断
                        else if (getString(R.string.opinion_feedback) == bean.title) {
                            startActivity(Intent(context, FeedbackActivity::class.java))
                            dismiss()
                        }
                        // 常规h5处理
                        else if ("h5" == bean.categoryType && bean.categoryUrl.isNotBlank()) {
                            val intent = Intent(context, WebActivity::class.java)
                            intent.putExtra("url", bean.categoryUrl)
                            startActivity(intent)

                            dismiss()
                        }
                    }
                }
            )
        )
        vgCategory.adapter = categoryItemBridgeAdapter
        vgCategory.setOnChildViewHolderSelectedListener(object :
            OnChildViewHolderSelectedListener() {
            override fun onChildViewHolderSelected(
                parent: RecyclerView,
                child: RecyclerView.ViewHolder?,
                position: Int,
                subposition: Int
            ) {
                super.onChildViewHolderSelected(parent, child, position, subposition)
                if (isShowing && -1 < position) {
                    // Selection, not click, drives loading: moving onto a category at once
                    // requests its content through processCategorySelect.
                    posCategory = position
                    processCategorySelect()
                }
            }
        })
        FocusHighlightHelper.setupHeaderItemFocusHighlight(categoryItemBridgeAdapter, false)

        // 省份
        provincesItemBridgeAdapter = QuickItemBridgeAdapter(PlayerProvincePresenter())
        vgProvinces.adapter = provincesItemBridgeAdapter
        vgProvinces.setOnChildViewHolderSelectedListener(object :
            OnChildViewHolderSelectedListener() {
            override fun onChildViewHolderSelected(
                parent: RecyclerView,
                child: RecyclerView.ViewHolder?,
                position: Int,
                subposition: Int
            ) {
                super.onChildViewHolderSelected(parent, child, position, subposition)

                if (isShowing && -1 < position) {
                    // Moving onto a province requests that province's channels through
                    // processProvinceSelect.
                    posProvince = position
                    processProvinceSelect()
                }
            }
        })
        FocusHighlightHelper.setupHeaderItemFocusHighlight(provincesItemBridgeAdapter, false)

        // 频道
        channelsItemBridgeAdapter = QuickItemBridgeAdapter(PlayerChannelPresenter(
            onClickListener = {
                if (isShowing) {
                    // clContent plays or opens the channel. llRightIcon switches to the date and
                    // programme columns, the same way the right-side toggle does.
                    when (it.id) {
                        R.id.clContent -> {
                            val bean = it.getTag(R.id.tag_data) as ChannelBean

                            processChannelClick(bean)
                        }
                        R.id.llRightIcon -> {
                            clDate.visibility = View.VISIBLE
                            clProgram.visibility = View.VISIBLE
                            if (programs.isEmpty()) {
                                tvProgram.visibility = View.VISIBLE
                                vgProgram.visibility = View.INVISIBLE
                            } else {
                                tvProgram.visibility = View.INVISIBLE
                                vgProgram.visibility = View.VISIBLE
                            }
                            clCategory.visibility = View.GONE
                            vgDate.selectedPosition = selectedDatePosition
                        }
                    }
                }
            },
            onLongClickListener = {
                val favTvidData = MMKVUtils
                    .getInstance()
                    .getStringArray("favTvids", mutableListOf())

                val bean = it.getTag(R.id.tag_data) as ChannelBean
                if (favTvidData.contains(bean.data.contentId.toString())) {
                    // Membership in the favTvids array read from MMKV above decides the direction:
                    // a listed contentId is removed, otherwise it is added. The lambda then
                    // returns true to consume the long press.
                    playerViewModel.removeFav(bean.data.contentId.toString())
                } else {
                    playerViewModel.addFav(bean.data.contentId.toString())
                }
                true
            }
        ))
        vgChannels.adapter = channelsItemBridgeAdapter
        vgChannels.setOnChildViewHolderSelectedListener(object: OnChildViewHolderSelectedListener() {
            // Remembers which tvDesc view was marked selected, so only the currently selected
            // row's description keeps the selected state.
            private var lastSelectedTextView: AppCompatTextView? = null

            override fun onChildViewHolderSelected(parent: RecyclerView, child: RecyclerView.ViewHolder?, position: Int, subposition: Int) {
                super.onChildViewHolderSelected(parent, child, position, subposition)

                // 取消对上一个 TextView 的选中状态
                lastSelectedTextView?.isSelected = false

                // 获取并选中当前选中的 TextView，并记为上一个选中的 TextView
                val tvDesc = child?.itemView?.findViewById<AppCompatTextView>(R.id.tvDesc)
                tvDesc?.let {
                    it.isSelected = true
                    lastSelectedTextView = it
                }

                // The position is stored before processChannelSelect, because processDateSelect
                // reads the new channel from posChannel.
                if (isShowing && -1 < position) {
                    posChannel = position
                    processChannelSelect()
                }
            }
        })
        FocusHighlightHelper.setupHeaderItemFocusHighlight(channelsItemBridgeAdapter, false)

        // 节目日期
        dateItemBridgeAdapter = QuickItemBridgeAdapter(PlayerDateNaviPresenter())
        vgDate.adapter = dateItemBridgeAdapter
        vgDate.setOnChildViewHolderSelectedListener(object : OnChildViewHolderSelectedListener() {
            override fun onChildViewHolderSelected(
                parent: RecyclerView,
                child: RecyclerView.ViewHolder?,
                position: Int,
                subposition: Int
            ) {
                super.onChildViewHolderSelected(parent, child, position, subposition)

                if (isShowing && -1 < position) {
                    // Storing posDate first lets processDateSelect request the programme list for
                    // the newly selected day.
                    posDate = position
                    processDateSelect()
                }
            }
        })
        FocusHighlightHelper.setupHeaderItemFocusHighlight(dateItemBridgeAdapter, false)

        // 节目单
        programItemBridgeAdapter = QuickItemBridgeAdapter(
            PlayerProgramPresenter(
                onClickListener = {
                    when (it.id) {
                        R.id.clContent -> {
                            val bean = it.getTag(R.id.tag_data) as ProgramBean

                            // Only programmes with timeby 0 or 1 react to a click. Timeby 0 keeps
                            // the chosen date, while timeby 1 resets the date to NAVI_TODAY_INDEX.
                            // In both cases the current grid selections become the playing
                            // positions.
                            if (bean.data.timeby == 0 || bean.data.timeby == 1) {
                                if (bean.data.timeby == 0) {
                                    posCategory = vgCategory.selectedPosition
                                    posProvince = vgProvinces.selectedPosition
                                    posChannel = vgChannels.selectedPosition
                                    posDate = vgDate.selectedPosition
                                    posProgram = vgProgram.selectedPosition
                                } else {
                                    posCategory = vgCategory.selectedPosition
                                    posProvince = vgProvinces.selectedPosition
                                    posChannel = vgChannels.selectedPosition
                                    posDate = NAVI_TODAY_INDEX
                                    posProgram = vgProgram.selectedPosition
                                }
                                // dismiss runs before the listener call, so focusedRV records the
                                // programme column while it still has focus.
                                dismiss()

                                // 更新当前播放频道
                                playingChannels.clear()
                                // playingChannels becomes a copy of the list the user picked from,
                                // so channel stepping keeps using it even after the user browses
                                // another category.
                                playingChannels.addAll(showingChannels)

                                // programs is this dialog's own list object, which
                                // doUpdateProgramsData later clears and refills.
                                categoryClickListener?.programClick(
                                    tvId = showingChannels[posChannel].data.contentId.toString(),
                                    programs = programs,
                                    categoryPosition = selectedCategoryPosition,
                                    provincePosition = selectedProvincePosition,
                                    channelPosition = posChannel,
                                    datePosition = selectedDatePosition,
                                    programPosition = selectedProgramPosition
                                )
                            }
                        }
                        // Returns from the programme view to the category and channel columns and
                        // re-selects the stored category or province.
                        R.id.llRightIcon -> {
                            clDate.visibility = View.GONE
                            clProgram.visibility = View.GONE
                            clChannel.visibility = View.VISIBLE
                            clCategory.visibility = View.VISIBLE
                            currentCategory?.let { currentCategory ->
                                if (14 == currentCategory.categoryId) {
                                    clProvince.visibility = View.VISIBLE
                                    vgProvinces.selectedPosition = selectedProvincePosition
                                } else {
                                    clProvince.visibility = View.GONE
                                    vgCategory.selectedPosition = selectedCategoryPosition
                                }
                            }
                        }
                    }
                }
            )
        )
        vgProgram.setOnChildViewHolderSelectedListener(object :
            OnChildViewHolderSelectedListener() {
            override fun onChildViewHolderSelected(
                parent: RecyclerView,
                child: RecyclerView.ViewHolder?,
                position: Int,
                subposition: Int
            ) {
                super.onChildViewHolderSelected(parent, child, position, subposition)
            }
        })
        vgProgram.adapter = programItemBridgeAdapter
        FocusHighlightHelper.setupHeaderItemFocusHighlight(programItemBridgeAdapter, false)
    }

    /**
     * Installs the key listener first, then builds the fixed date row that initView's adapter will
     * show.
     */
    override fun initData() {
        setKeyListener()

        val sdf = SimpleDateFormat("MM/dd", Locale.CHINA)
        // Each entry is today shifted by i - LIVEBACK_DAYS days: i = 0 is 7 days ago, i = 7 is
        // today and i = 13 is 6 days ahead. A fresh Calendar on each pass keeps the shifts from
        // adding up.
        for (i in 0 until DATENAVI_NUM) {
            val calendar = Calendar.getInstance()
            calendar.add(Calendar.DATE, i - LIVEBACK_DAYS)
            dates.add(
                DateBean(
                    DateNaviItem(
                        sdf.format(calendar.time),
                        DateUtil.getWeek(calendar.time),
                        DateUtil.year2day.format(calendar.time),
                        DateUtil.weekFormat1[DateUtil.getWeek(calendar.time)]
                    )
                )
            )
        }

        // 导航行日期&文案
        dates[NAVI_TODAY_INDEX - 2].data.setDayOfWeek("前天")
        // The five relative-day labels need NAVI_TODAY_INDEX to lie between 2 and DATENAVI_NUM -
        // 3; with 7 out of 0..13 they land on indices 5 to 9.
        dates[NAVI_TODAY_INDEX - 1].data.setDayOfWeek("昨天")
        dates[NAVI_TODAY_INDEX - 0].data.setDayOfWeek("今天")
        dates[NAVI_TODAY_INDEX + 1].data.setDayOfWeek("明天")
        dates[NAVI_TODAY_INDEX + 2].data.setDayOfWeek("后天")

        // dateItemBridgeAdapter already exists here only because initView has run initGridView.
        dateItemBridgeAdapter.updateData(dates)

        // 默认选中
        posDate = NAVI_TODAY_INDEX
        vgDate.setSelectedPosition(posDate)
    }

    fun setCategoryClickListener(categoryClickListener: CategoryClickListener) {
        this.categoryClickListener = categoryClickListener
    }

    /**
     * Keys are handled on ACTION_DOWN only; ACTION_UP events and unhandled keys return false and
     * pass on. DPAD left and right move focus one column at a time. Before each requestFocus, the
     * target grid is made the only focusable one among the five.
     */
    private fun setKeyListener() {
        setOnKeyListener { dialogInterface: DialogInterface, i: Int, keyEvent: KeyEvent ->
            if (!isShowing || KeyEvent.ACTION_UP == keyEvent.action) {
                return@setOnKeyListener false
            }
            when (i) {
                KeyEvent.KEYCODE_BACK -> {
                    dismiss()
                    true
                }

                KeyEvent.KEYCODE_DPAD_LEFT -> {
                    // Left moves programmes to dates, dates to channels (restoring the category
                    // layout), channels to provinces or categories depending on category id 14,
                    // and anything else to categories.
                    if (vgProgram.hasFocus()) {
                        vgCategory.isFocusable = false
                        vgProvinces.isFocusable = false
                        vgChannels.isFocusable = false
                        vgDate.isFocusable = true
                        vgProgram.isFocusable = false

                        vgDate.requestFocus()

                        true
                    } else if (vgDate.hasFocus()) {
                        vgCategory.isFocusable = false
                        vgProvinces.isFocusable = false
                        vgChannels.isFocusable = true
                        vgDate.isFocusable = false
                        vgProgram.isFocusable = false

                        clDate.visibility = View.GONE
                        clProgram.visibility = View.GONE
                        clChannel.visibility = View.VISIBLE
                        clCategory.visibility = View.VISIBLE
                        currentCategory?.let { currentCategory ->
                            clProvince.visibility = if (14 == currentCategory.categoryId) View.VISIBLE else View.GONE
                        }

                        vgChannels.requestFocus()

                        true
                    } else if (vgChannels.hasFocus()) {

                        vgCategory.isFocusable = false
                        vgProvinces.isFocusable = false
                        vgChannels.isFocusable = false
                        vgDate.isFocusable = false
                        vgProgram.isFocusable = false

                        currentCategory?.let { currentCategory ->
                            if (14 == currentCategory.categoryId) {
                                clProvince.visibility = View.VISIBLE
                                vgProvinces.isFocusable = true
                                vgProvinces.requestFocus()
                            } else {
                                vgCategory.isFocusable = true
                                clProvince.visibility = View.GONE
                                vgCategory.requestFocus()
                            }
                        }

                        // The toggle labels are switched back to point toward the programme view;
                        // with no toggle row these calls do nothing.
                        tvRight1?.text = "节目单"
                        imgRight?.setImageResource(R.mipmap.icon_category_arrow_right)
                        tvRight2?.text = "回看"

                        true
                    } else if (vgProvinces.hasFocus()) {
                        vgCategory.isFocusable = true
                        vgProvinces.isFocusable = false
                        vgChannels.isFocusable = false
                        vgDate.isFocusable = false
                        vgProgram.isFocusable = false

                        vgCategory.requestFocus()
                        true
                    } else {
                        vgCategory.isFocusable = true
                        vgProvinces.isFocusable = false
                        vgChannels.isFocusable = false
                        vgDate.isFocusable = false
                        vgProgram.isFocusable = false

                        vgCategory.requestFocus()
                        true
                    }
                }

                KeyEvent.KEYCODE_DPAD_RIGHT -> {
                    // Right from categories moves only for a channel category. Enjoy card,
                    // feedback and h5 entries keep focus, but the key is still consumed. Category
                    // id 14 goes to provinces and any other id goes to channels.
                    if (vgCategory.hasFocus()) {
                        if (selectedCategoryPosition < categorys.size) {
                            currentCategory?.let { currentCategory ->
                                if (getString(R.string.enjoy_card) != currentCategory.title
                                    && "h5" != currentCategory.categoryType
                                    && getString(R.string.opinion_feedback) != currentCategory.title
                                ) {
                                    if (14 == currentCategory.categoryId) {
                                        // 省份
                                        clProvince.visibility = View.VISIBLE
                                        vgCategory.isFocusable = false
                                        vgProvinces.isFocusable = true
                                        vgChannels.isFocusable = false
                                        vgDate.isFocusable = false
                                        vgProgram.isFocusable = false

                                        vgProvinces.requestFocus()
                                    } else {
                                        // 分类
                                        vgCategory.isFocusable = false
                                        vgProvinces.isFocusable = false
                                        vgChannels.isFocusable = true
                                        vgDate.isFocusable = false
                                        vgProgram.isFocusable = false

                                        clProvince.visibility = View.GONE
                                        vgChannels.requestFocus()
                                    }
                                }
                            }
                        }
                        true
                    } else if (vgChannels.hasFocus()) {
                        vgCategory.isFocusable = false
                        vgProvinces.isFocusable = false
                        vgChannels.isFocusable = false
                        vgDate.isFocusable = true
                        vgProgram.isFocusable = false

                        tvRight1?.text = "频道"
                        imgRight?.setImageResource(R.mipmap.icon_category_arrow_left)
                        tvRight2?.text = "分类"

                        // Requests the programme list for the current channel and date before the
                        // columns appear, so the loading spinner shows while the list arrives.
                        processDateSelect()

                        clDate.visibility = View.VISIBLE
                        clProgram.visibility = View.VISIBLE
                        clCategory.visibility = View.GONE
                        clChannel.visibility = View.GONE

                        vgDate.requestFocus()
                        true
                    } else if (vgProvinces.hasFocus()) {
                        vgCategory.isFocusable = false
                        vgProvinces.isFocusable = false
                        vgChannels.isFocusable = true
                        vgDate.isFocusable = false
                        vgProgram.isFocusable = false

                        vgChannels.requestFocus()
                        true
                    } else if (vgDate.hasFocus()) {
                        vgCategory.isFocusable = false
                        vgProvinces.isFocusable = false
                        vgChannels.isFocusable = false
                        vgDate.isFocusable = false
                        vgProgram.isFocusable = true

                        vgProgram.requestFocus()

                        true
                    } else {
                        // Focus in no known column falls through to the programme column.
                        vgCategory.isFocusable = false
                        vgProvinces.isFocusable = false
                        vgChannels.isFocusable = false
                        vgDate.isFocusable = false
                        vgProgram.isFocusable = true

                        vgProgram.requestFocus()
                        true
                    }
                }

                else -> false
            }
        }
    }

    override fun loadDataEveryTime() {
        // 首次加载的分类列表在加载完成前不可见，焦点在页面上显示后再请求
        if (vgCategory.visibility != View.VISIBLE) {
            categoryItemBridgeAdapter.updateData(categorys)

            pbCategory.visibility = View.INVISIBLE
            vgCategory.visibility = View.VISIBLE
        }
        // Handles channel results that arrived while the grid still showed its spinner with no
        // items, by pushing showingChannels to the adapter directly.
        if (pbChannel.isShown && vgChannels.adapter?.itemCount == 0) {
            channelsItemBridgeAdapter.updateData(showingChannels)

            pbChannel.visibility = View.INVISIBLE
            vgChannels.visibility = View.VISIBLE
        }

        // focusedRV is null only before the first dismiss; after that dismiss always sets it,
        // falling back to vgCategory.
        if (focusedRV != null) {
            focusedRV?.requestFocus()
        } else {
            vgCategory.setSelectedPosition(selectedCategoryPosition)
            vgCategory.requestFocus()
        }
    }

    override fun initViewModel() {}

    /** 消失时的焦点记录 */
    override fun dismiss() {
        // A grid is recorded only if it is both on screen and focused, so a grid in a hidden
        // column is never picked.
        focusedRV = when {
            vgCategory.isShown && vgCategory.hasFocus() -> vgCategory
            vgProvinces.isShown && vgProvinces.hasFocus() -> vgProvinces
            vgChannels.isShown && vgChannels.hasFocus() -> vgChannels
            vgDate.isShown && vgDate.hasFocus() -> vgDate
            vgProgram.isShown && vgProgram.hasFocus() -> vgProgram
            else -> vgCategory
        }

        super.dismiss()
    }

    // 分类数据加载
    fun updateCategoryData(cacheData: List<HomeTabsEntity.DataBean.CateListBean>) {
        // Each data setter only schedules its worker on its own runner; the block is suspending,
        // so the worker can switch to the main thread itself.
        updateCategoryRunner.run { doUpdateCategoryData(cacheData) }
    }

    // 1、已选择的分类
    val selectedCategoryPosition: Int get() {
        return posCategory
    }

    // 2、已选择的省份
    val selectedProvincePosition: Int get() {
        return posProvince
    }

    // 3、已选择的日期
    internal val selectedDatePosition: Int get() {
        return posDate
    }

    // 4、已选择的节目
    internal val selectedProgramPosition: Int get() {
        return posProgram
    }

    // 5、正在播放的分类ID
    val playingCategoryId: Int get() {
        // Returns 0 when no categories have loaded; otherwise it expects posCategory to be inside
        // categorys.
        return if (categorys.isNotEmpty()) {
            categorys[posCategory].categoryId
        } else 0
    }

    // 6、正在播放的频道
    val playingChannel: ChannelBean get() {
        // Indexes playingChannels, which the channel and programme click paths fill; callers need
        // posChannel to be within its size.
        val channel = playingChannels[posChannel]
        return channel
    }

    // 频道数据加载
    fun updateChannelData(cacheChannels: List<BaseVideoInfo>) {
        updateChannelRunner.run {
            doUpdateChannelData(cacheChannels)
        }
    }

    // 省份数据加载
    fun updateProvinceData(cacheProvinces: List<String>) {
        updateProvinceRunner.run {
            doUpdateProvinceData(cacheProvinces)
        }
    }

    // 节目单加载
    fun updateProgramsData(cachePrograms: List<ProgramItem>) {
        // doUpdateProgramsData, shown below, builds the beans in the runner coroutine and applies
        // them on the main thread.
        updateProgramsRunner.run {
            doUpdateProgramsData(cachePrograms)
        }
    }

    // 读取分类列表数据
    val catgorys: List<CategoryBean> get() {
        // Returns the backing list itself, so callers see later updates.
        return categorys
    }

    // 读取省份列表数据
    fun getProvinces(): List<CategoryBean> {
        return provinces
    }

    /**
     * Picks the column layout and the request for the selected category. Id 14 shows provinces and
     * loads the province list. Enjoy card or h5 entries hide the right side. Recently watched and
     * favourites load the watch list or favourites without the toggle. Id 32 calls getXiaoaiData,
     * and any other category loads channels by id and tagName. Views change only once isInitViewed
     * is set, but the request is made either way.
     */
    internal fun processCategorySelect() {
        val currentCategoryPosition = selectedCategoryPosition
        // An out-of-range position, including any position on an empty list, does nothing.
        if (currentCategoryPosition <= categorys.size - 1) {
            val categoryId = categorys[currentCategoryPosition].categoryId
            if (14 == categoryId) {
                if (isInitViewed) {
                    clProvince.visibility = View.VISIBLE
                    clChannel.visibility = View.VISIBLE

                    llRight?.visibility = View.VISIBLE
                }

                categoryViewModel.getProvincesList()
            } else {
                if (getString(R.string.enjoy_card) == categorys[currentCategoryPosition].title
                    || "h5" == categorys[currentCategoryPosition].categoryType
                ) {
                    if (isInitViewed) {
                        clProvince.visibility = View.GONE
                        clChannel.visibility = View.GONE

                        llRight?.visibility = View.GONE
                    }
                } else if (getString(R.string.recently_watched) == categorys[currentCategoryPosition].title
                    || getString(R.string.favorites) == categorys[currentCategoryPosition].title
                ) {
                    if (isInitViewed) {
                        clProvince.visibility = View.GONE
                        clChannel.visibility = View.VISIBLE

                        pbChannel.visibility = View.VISIBLE
                        vgChannels.visibility = View.INVISIBLE

                        llRight?.visibility = View.GONE
                    }

                    if (getString(R.string.recently_watched) == categorys[currentCategoryPosition].title) {
                        categoryViewModel.getWatchList(0, 30)
                    } else if (getString(R.string.favorites) == categorys[currentCategoryPosition].title) {
                        categoryViewModel.getFav()
                    }

                } else {
                    if (isInitViewed) {
                        clProvince.visibility = View.GONE
                        clChannel.visibility = View.VISIBLE

                        pbChannel.visibility = View.VISIBLE
                        vgChannels.visibility = View.INVISIBLE

                        llRight?.visibility = View.VISIBLE
                    }
                    if (32 == categorys[currentCategoryPosition].categoryId) {
                        categoryViewModel.getXiaoaiData()
                    } else {
                        categoryViewModel.getChannelByTag(categorys[currentCategoryPosition].categoryId, categorys[currentCategoryPosition].tagName)
                    }
                }
            }
        }
    }

    /**
     * Moves the playing marker in the date row to the selected date, or to today when the
     * selection is -1. Programmes are reloaded only while the programme column is visible.
     */
    private fun processChannelSelect() {
        if (dates.isNotEmpty()) {
            dates.forEach {
                it.playing = (false)
            }
            if (-1 != selectedDatePosition) {
                dates[selectedDatePosition].playing = (true)
            } else {
                dates[NAVI_TODAY_INDEX].playing = (true)
            }

            dateItemBridgeAdapter.updateData(dates)
        }

        if (clProgram.visibility == View.VISIBLE) {
            processDateSelect()
        }
    }

    /**
     * H5 channels open WebActivity with playUrl and leave the dialog open; a blank URL does
     * nothing. Any other channel closes the dialog, resets the date to today and posProgram to -1,
     * and reports the channel.
     */
    private fun processChannelClick(channelBean: ChannelBean) {
        if (channelBean.data.isH5) {
            if (!channelBean.data.playUrl.isNullOrBlank()) {
                val intent = Intent(context, WebActivity::class.java)
                intent.putExtra("url", channelBean.data.playUrl)
                startActivity(intent)
            }
        } else {
            dismiss()
            posCategory = vgCategory.selectedPosition
            posProvince = vgProvinces.selectedPosition
            posChannel = vgChannels.selectedPosition
            posDate = NAVI_TODAY_INDEX
            posProgram = -1

            // 更新当前播放频道
            playingChannels.clear()
            playingChannels.addAll(showingChannels)

            categoryClickListener?.channelClick(
                tvId = channelBean.data.contentId.toString(),
                categoryPosition = selectedCategoryPosition,
                provincePosition = selectedProvincePosition,
                channelPosition = posChannel
            )
        }
    }

    /**
     * Re-marks the playing flags after posChannel changes. When the views exist, it refreshes the
     * three adapters and scrolls the channel grid; if the dialog is hidden, the selection listener
     * this triggers does nothing.
     */
    private fun updateChannelPosition() {
        showingChannels.forEachIndexed { index, channelBean ->
            channelBean.playing = (index == posChannel)
        }

        var posCID = posChannel
        categorys.forEachIndexed { index, cate ->
            cate.playing = (index == posCategory)
        }
        provinces.forEachIndexed { index, cate ->
            cate.playing = (index == posProvince)
        }

        if (isInitViewed) {
            categoryItemBridgeAdapter.updateData(categorys)
            provincesItemBridgeAdapter.updateData(provinces)
            channelsItemBridgeAdapter.updateData(showingChannels)

            vgChannels.setSelectedPosition(posCID)
        }
    }

    /**
     * 切换到上一个频道，返回其 contentId
     *
     * 否则返回-1
     */
    fun playPreChannel(): Int {
        // Example: with 5 channels, posChannel 3 moves to 2 and returns that channel's contentId,
        // while posChannel 0 returns -1 and changes nothing.
        if (playingChannels.isNotEmpty() && 1 <= posChannel && posChannel < playingChannels.size) {
            posChannel--
            updateChannelPosition()

            return playingChannels[posChannel].data.contentId
        }
        return -1
    }

    /**
     * 切换到下一个频道，返回其 contentId
     *
     * 否则返回-1
     */
    fun playNextChannel(): Int {
        // Example: with 5 channels, posChannel 4 is already last, so -1 is returned; an empty list
        // also gives -1.
        if (playingChannels.isNotEmpty() && posChannel < playingChannels.size - 1) {
            posChannel++
            updateChannelPosition()

            return playingChannels[posChannel].data.contentId
        }
        return -1
    }

    /**
     * 下一节目回看。
     *
     * 选择的已是最后，返回false；否则true
     */
    fun playNextProgram(): Boolean {
        // Only programmes with timeby 0 count as targets. With timeby values [0, 0, 1], the last
        // such index is 1: posProgram 0 advances to 1 and returns true, and the next call returns
        // false. With no timeby 0 entry the index is -1, and the result is false.
        val lastProgramPosition = programs
            .indexOfLast { it.data.timeby == 0 }

        if (posProgram < lastProgramPosition) {
            posProgram++
            return true
        } else {
            return false
        }
    }

    /**
     * 获取当前正在播放的节目
     */
    val playingProgram: ProgramBean? get() {
        // posProgram -1, as set by processChannelClick, or any index outside the list falls back
        // to the first programme; the result is null only when programs is empty.
        if (posProgram in 0 until programs.size) {
            return programs[posProgram]
        } else if (programs.isNotEmpty()) {
            return programs[0]
        }

        return null
    }

    /**
     * 获取下一节目
     */
    val nextProgram: ProgramBean? get() {
        // With posProgram -1 this returns programs[0]; at the last index or on an empty list it
        // returns null.
        if (posProgram < programs.size - 1) {
            return programs[posProgram + 1]
        }

        return null
    }

    /**
     * Shows the channel spinner and requests channels for the selected province's title. Nothing
     * happens while provinces is empty or the position is out of range.
     */
    internal fun processProvinceSelect() {
        if (provinces.isNotEmpty()) {
            pbChannel.visibility = View.VISIBLE
            vgChannels.visibility = View.INVISIBLE
            val provincePosition = selectedProvincePosition
            if (-1 != provincePosition) {
                if (provincePosition < provinces.size) {
                    categoryViewModel.getChannelByProvince(provinces[provincePosition].title)
                }
            }
        }
    }

    /**
     * Puts the programme column into its loading state, then requests playback data for the
     * channel at posChannel and the selected date's lbkDate. doUpdateProgramsData clears the
     * loading state when the result is applied.
     */
    internal fun processDateSelect() {
        pbProgram.visibility = View.VISIBLE
        vgProgram.visibility = View.INVISIBLE

        val selectedChannelPosition = posChannel
        val selectedDatePosition = selectedDatePosition
        if (selectedChannelPosition < showingChannels.size
            && selectedDatePosition < dates.size
        ) {
            categoryViewModel.getBackData(
                showingChannels[selectedChannelPosition].data.contentId.toString(),
                dates[selectedDatePosition].data.lbkDate
            )
        }
    }

    // 第一步：更新一些状态数据
    fun updateForXiaoai() {
        // The worker marks the category at posCategory as playing, then applies the states on the
        // main thread through the overload that takes the list.
        updateForXiaoAiRunner.run {
            // toList() copies only the list; the beans are shared, so setting playing here also changes
            // categorys.
            val categoryStates = categorys.toList().apply {
                forEachIndexed { i, c -> c.playing = (i == selectedCategoryPosition) }
            }

            // 切换到主线程，更新UI
            withContext(Dispatchers.Main) {
                updateForXiaoai(categoryStates)
            }
        }
    }

    // 第一步：更新一些状态数据
    fun updateForLive(channelCurrentEpgEntity: ChannelCurrentEpgEntity.DataBean?) {
        updateForLiveRunner.run {

            // Stored first so that doUpdateProvinceData can pre-select this channel's province on
            // the next province load.
            this@PlayerCategoryMenuDialog.channelCurrentEpgEntity = channelCurrentEpgEntity

            // androidTags is parsed as a JSON string array. A null entity or null tags leaves tags
            // null, and the category stays as it was.
            val tags = channelCurrentEpgEntity?.androidTags?.let { getGson().fromJson(it, Array<String>::class.java) }

            // 设置分类选中
            val categoryStates = categorys.toList().apply {
                channelCurrentEpgEntity?.let {
                    if (channelCurrentEpgEntity.isDifang) {
                        // isDifang selects the last category with id 14. Otherwise the first tag
                        // is matched against tagName: tags [A, B] select the last category whose
                        // tagName is A. With no match, posCategory is kept.
                        val pos = indexOfLast { 14 == it.categoryId }
                        if (-1 != pos) {
                            posCategory = pos
                        }
                    } else if (tags != null && tags.isNotEmpty()) {
                        val pos = indexOfLast { tags[0] == it.tagName }
                        if (-1 != pos) {
                            posCategory = pos
                        }
                    }
                }
            }

            // Live playback resets to today's date and the first programme, whatever category was
            // matched.
            posDate = NAVI_TODAY_INDEX
            posProgram = 0

            categoryStates.apply {
                forEachIndexed { i, c -> c.playing = (i == selectedCategoryPosition) }
            }

            // 切换到主线程，更新UI
            withContext(Dispatchers.Main) {
                updateForLive(categoryStates, channelCurrentEpgEntity)
            }
        }
    }

    // 第一步：更新一些状态数据
    fun updateForLookBack() {
        updateForLookBackRunner.run {

            // Clearing the entity makes the next doUpdateProvinceData fall back to the province
            // from CityUtils.
            this@PlayerCategoryMenuDialog.channelCurrentEpgEntity = null

            // 设置分类选中
            val categoryStates = categorys.toList().apply {
                forEachIndexed { i, c -> c.playing = (i == selectedCategoryPosition) }
            }

            // 切换到主线程，更新UI
            withContext(Dispatchers.Main) {
                updateForLookBack(categoryStates)
            }
        }
    }

    /**
     * 获取当前选择的分类
     */
    internal val currentCategory: CategoryBean? get() =
        if (selectedCategoryPosition < categorys.size) {
            // Null when the category list has not loaded far enough, which makes every layout
            // branch keyed on the current category do nothing.
            categorys[selectedCategoryPosition]
        } else {
           null
        }

    /**
     * Cancelling reads each lazy runner, so runners never used are created from scope at this
     * point.
     */
    fun cancelAllRunner() {
        updateCategoryRunner.cancel()
        updateProvinceRunner.cancel()
        updateChannelRunner.cancel()
        updateProgramsRunner.cancel()

        updateForLiveRunner.cancel()
        updateForXiaoAiRunner.cancel()
        updateForLookBackRunner.cancel()
    }

    /**
     * Implemented by the host to start playback; each position is an index into this dialog's
     * lists at the moment of the click.
     */
    interface CategoryClickListener {
        fun channelClick(tvId: String, categoryPosition: Int, provincePosition: Int, channelPosition: Int)
        fun programClick(
            tvId: String,
            programs: MutableList<ProgramBean>,
            categoryPosition: Int,
            provincePosition: Int,
            channelPosition: Int,
            datePosition: Int,
            programPosition: Int
        )
    }

}

/**
 * Wraps each item in a ProgramBean, marks the playing programme, then swaps programs on the main
 * thread. A playing programme is chosen only when both the selected channel and the selected date
 * carry the playing flag. The first timeby 1 entry wins, or index 0 if there is none; for example,
 * timeby [0, 0, 1, 2] sets posProgram to 2.
 */
private suspend fun PlayerCategoryMenuDialog.doUpdateProgramsData(cachePrograms: List<ProgramItem>) {
    val sources = ArrayList<ProgramBean>()
    cachePrograms.toList().forEach {
        sources.add(ProgramBean(it))
    }

    //匹配播放的节目
    if (posChannel < showingChannels.size && showingChannels[posChannel].playing && dates[selectedDatePosition].playing) {
         var position = sources.indexOfFirst { it.data.timeby == 1 }
        posProgram = if (position != -1) position else 0
        // Guards the empty list, where posProgram becomes 0 but there is no entry to mark.
        if (selectedProgramPosition < sources.size) {
            sources[selectedProgramPosition].playing = true
        }
    }

    withContext(Dispatchers.Main) {
        programs.clear()
        programs.addAll(sources)
        if (isInitViewed) {
            pbProgram.visibility = View.INVISIBLE
            vgProgram.visibility = View.VISIBLE
            programItemBridgeAdapter.updateData(programs)
            vgProgram.setSelectedPosition(selectedProgramPosition)
            // When no programmes came back, the empty-state text replaces the grid.
            if (programs.isEmpty()) {
                tvProgram.visibility = View.VISIBLE
                vgProgram.visibility = View.INVISIBLE
            } else {
                tvProgram.visibility = View.INVISIBLE
                vgProgram.visibility = View.VISIBLE
            }
        }
    }
}

/**
 * Wraps each name in a CategoryBean and picks the default province. The match runs only while
 * posProvince is 0, so a province the user already chose stays selected.
 */
private suspend fun PlayerCategoryMenuDialog.doUpdateProvinceData(cacheProvinces: List<String>) {
    val sources = ArrayList<CategoryBean>()
    cacheProvinces.toList().forEach {
        sources.add(CategoryBean(it))
    }
    //匹配默认选中项
    if (selectedProvincePosition == 0) {
        val bean = channelCurrentEpgEntity
        // Prefers the province of the channel set by updateForLive, and falls back to the device's
        // province from CityUtils.
        val province = bean?.province ?: CityUtils.getInstance().province
        // Example: with sources [A, B, C] and province B, posProvince becomes 1 and B is marked
        // playing; with no match, posProvince stays 0.
        var findIndex =sources.indexOfFirst { it.title==province }
        if (findIndex!=-1){
            sources[findIndex].playing=true
            posProvince=findIndex
        }
    }
    // Marks the province at posProvince whenever it is in range, including when the match above
    // failed.
    if (posProvince in sources.indices) {
        sources[posProvince].playing = true
    }
    withContext(Dispatchers.Main) {
        provinces.clear()
        provinces.addAll(sources)
        if (isInitViewed) {
            provincesItemBridgeAdapter.updateData(provinces)
            vgProvinces.setSelectedPosition(selectedProvincePosition)
            // Loads the chosen province's channels only while the dialog is on screen.
            if (isShowing) {
                processProvinceSelect()
            }
        }
    }
}
