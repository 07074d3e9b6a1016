package org.evvovo.fungobox.activity

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer

import com.blankj.utilcode.util.ActivityUtils
import com.jeremyliao.liveeventbus.LiveEventBus

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.evvovo.common.CommonCache
import org.evvovo.common.account.BlockHelper
import org.evvovo.common.activity.BaseActivity
import org.evvovo.common.bean.video.BaseVideoInfo
import org.evvovo.common.bean.video.SourceItem.SourceLabelsBean
import org.evvovo.common.enums.VideoContentType
import org.evvovo.common.event.BlockChangeEvent
import org.evvovo.common.event.EnjoyCardDueChangeEvent
import org.evvovo.common.event.RedoWebSocketEvent
import org.evvovo.common.network.bean.ChannelCurrentEpgEntity
import org.evvovo.common.network.host.ServiceHostManager
import org.evvovo.common.network.http.HttpUtils
import org.evvovo.common.util.AppUtils
import org.evvovo.common.util.DateUtil
import org.evvovo.common.util.JSONUtils
import org.evvovo.common.util.MMKVUtils
import org.evvovo.common.util.UserSp
import org.evvovo.common.util.Utils
import org.evvovo.common.util.YuntuUtils
import org.evvovo.common.util.getGson
import org.evvovo.common.util.report.EventReportManager
import org.evvovo.common.util.report.FeedBackItem
import org.evvovo.common.websocket.RealtimeConnectCallback
import org.evvovo.common.websocket.WebSocketHandler
import org.evvovo.feature_jsparser.UrlParser
import org.evvovo.fungobox.R
import org.evvovo.fungobox.api.NetworkTime
import org.evvovo.fungobox.application.EvvovoApplication
import org.evvovo.fungobox.bean.CategoryBean
import org.evvovo.fungobox.bean.EnterAppTipsBean
import org.evvovo.fungobox.bean.ProgramBean
import org.evvovo.fungobox.bean.ProgramItem
import org.evvovo.fungobox.databinding.ActivityPlayerBinding
import org.evvovo.fungobox.dialog.EnterAppTipsDialog
import org.evvovo.fungobox.dialog.NeedRechargeEnjoyCardDialog
import org.evvovo.fungobox.dialog.PlaybackLagDialog
import org.evvovo.fungobox.dialog.PlayerBottomDialog
import org.evvovo.fungobox.dialog.PlayerCategoryMenuDialog
import org.evvovo.fungobox.dialog.PlayerExitDialog
import org.evvovo.fungobox.dialog.PlayerSettingMenuDialog
import org.evvovo.fungobox.dialog.PreviewFinishedDialog
import org.evvovo.fungobox.dialog.RechargeEnjoyCardSuccessDialog
import org.evvovo.fungobox.event.ExpChangeEvent
import org.evvovo.fungobox.event.NetworkChangeEvent
import org.evvovo.fungobox.event.RefreshEnjoyCardDueEvent
import org.evvovo.fungobox.event.ReportUpdateDownloadEvent
import org.evvovo.fungobox.utils.AppUpdateHelper
import org.evvovo.fungobox.utils.startAlphaInAni
import org.evvovo.fungobox.utils.startAlphaOutAni
import org.evvovo.fungobox.viewmodel.CategoryViewModel
import org.evvovo.fungobox.viewmodel.EnjoyCardViewModel
import org.evvovo.fungobox.viewmodel.PlayerViewModel
import org.evvovo.fungobox.viewmodel.RecentlyWatchedViewModel
import org.evvovo.player.widget.CustomDKVideoView
import org.evvovo.tvbus.TvBus
import org.evvovo.tvbus.TvBusCallBack

import timber.log.Timber

/**
 * Coroutine timers here wait on Dispatchers.Default but hop to Dispatchers.Main before touching
 * any field or view, so all state below is read and written on the main thread.
 */
class PlayerActivity : BaseActivity<ActivityPlayerBinding>() {

    /**
     * Each view model is fetched from vmp on first use, and every later read returns that same
     * instance.
     */
    val playerViewModel by lazy { vmp.get(PlayerViewModel::class.java) }
    val categoryViewModel by lazy { vmp.get(CategoryViewModel::class.java) }
    private val enjoyCardViewModel by lazy { vmp.get(EnjoyCardViewModel::class.java) }
    private val recentlyWatchedViewModel by lazy { vmp.get(RecentlyWatchedViewModel::class.java) }
    /**
     * Holds the category, province, channel and program lists and the playing position.
     * playPreChannel and playNextChannel return the neighbouring channel id, or -1 when there is
     * none, and every zap path here checks for -1.
     */
    private val playerCategoryDialog by lazy { PlayerCategoryMenuDialog(this) }
    private val playerSettingDialog by lazy { PlayerSettingMenuDialog(this) }
    val playerBottomDialog by lazy { PlayerBottomDialog(this) }

    /**
     * Name waiting for an id lookup; the channelId observer clears it once the id arrives.
     */
    private var tvName = ""
    /**
     * Id of the channel being played. Every zap sets it before calling getSource, and the block
     * checks, the EPG filter and the reports all read it.
     */
    private var currentTvId = ""
    /**
     * Lines of the current channel, or a single line in look-back and for the menu-URL case;
     * currentSourceIndex points into it.
     */
    private val sources = arrayListOf<SourceLabelsBean>()

    /**
     * Last EPG put on the banner. Its tvId is what recordWatchTime reports, so watch time goes to
     * the channel whose EPG was shown last.
     */
    private var channelCurrentEpgEntity: ChannelCurrentEpgEntity.DataBean? = null
    /**
     * Set by the backUrl observer once a back-play URL is in place, and reset to false by
     * getSource on its live path.
     */
    private var inLookBackMode = false
    /**
     * Program chosen for look-back; its st, et, pid and t build the back URL and feed the
     * back-play block check.
     */
    private var programItem: ProgramItem? = null

    /**
     * Set at start-up and after a lookup by name; the next live EPG reloads the category list once
     * and then clears it.
     */
    private var needResetCategoryPos = false

    /**
     * True from the bottom bar's startSeek until onSeekComplete; seekFinish only seeks while it is
     * set.
     */
    internal var inSeeking = false
    /**
     * Set by checkEnjoyCard. While true, the player is not resumed, watch time is not recorded,
     * lines are not probed and onPostResume does not restart playback.
     */
    internal var previewFinished = false
    private var previewFinishedDialog: PreviewFinishedDialog? = null
    /**
     * Limits the near-expiry dialog to once per activity instance.
     */
    private var showEnjoyCardDayCountDowned = false

    private var viewLeft: View? = null

    /**
     * Created on the first parseSource. Its lambda passes a start time from the parser to the
     * video view, and parseSource sets that time back to -1 before each parse.
     */
    private val urlParser by lazy {
        UrlParser(FrameLayout(this), PlayerActivityUrlParseCallback(this@PlayerActivity)) {
            binding.videoView.setStartTime(it)
        }
    }

    /**
     * Readable from outside but set only here. parseSource wraps it to 0 when it points past the
     * end of sources.
     */
    var currentSourceIndex = 0
        private set
    private var currentTagStr: String = ""

    /**
     * Start of the span not yet reported; recordWatchTime sends the seconds since it and then
     * moves it to now.
     */
    private var startTime: Date = Date()

    /**
     * True while a due-date request is pending; the ExpChangeEvent observer skips its check in
     * that time, so it never works from a date that is being replaced.
     */
    private var enjoyCardDueLoading = true

    private var recordWatchJob: Job? = null
    private var sourceProbeJob: Job? = null

    /**
     * Reloads of the same line caused by frequent buffering; set back to 0 when the line changes
     * or when no line is left.
     */
    private var currentSourceReloadTimes = 0
    /**
     * Time of the last buffer start in ms. While it is 0, the first buffering can never count as
     * frequent.
     */
    private var lastBufferStartTime = 0L

    private var enterAppTipsDialog: EnterAppTipsDialog? = null
    private var playerExitDialog: PlayerExitDialog? = null
    private var needRechargeEnjoyCardDialog: NeedRechargeEnjoyCardDialog? = null

    /**
     * Position poller, run only in look-back.
     */
    private var currentTimeCheckerJob: Job? = null
    /**
     * Player position in ms, copied by the poller or set by a seek; read together with duration by
     * the bottom bar.
     */
    internal var currentPosition = 0L
    internal var duration = 0L

    private val lagDialog by lazy { PlaybackLagDialog(this) }

    override fun getViewBinding() = ActivityPlayerBinding.inflate(layoutInflater)

    /**
     * Handles remote actions sent to the running activity: step back or forward in the menu's
     * channel order, or play by name, which gets an id through the channelId observer.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        when (intent?.action) {
            "org.evvovo.fungobox.PreChannel" -> {
                // -1 means there is no channel before this one, so playback is left unchanged.
                val toPre = playerCategoryDialog.playPreChannel()
                if (-1 != toPre) {
                    currentTvId = toPre.toString()
                    getSource()
                }
            }

            "org.evvovo.fungobox.NextChannel" -> {
                val toNext = playerCategoryDialog.playNextChannel()
                if (-1 != toNext) {
                    currentTvId = toNext.toString()
                    getSource()
                }
            }

            "org.evvovo.fungobox.PlayChannel" -> {
                // A blank or missing name is ignored, and the current channel keeps playing.
                tvName = intent.getStringExtra("tvName") ?: ""
                if (tvName.isNotBlank()) {
                    getTvIdByName()
                }
            }
        }
    }

    /**
     * Wires the LiveData and bus observers to this activity's lifecycle. The two observeForever
     * registrations sit in bindEvent and initData instead, and onDestroy removes them.
     */
    override fun initViewModel() {
        playerViewModel.sourceList.observe(this) {
            if (it.isNotEmpty()) {
                sources.clear()
                sources.addAll(it)
                playerSettingDialog.updateSourceList(sources)

                // Reset before parseSource so every new channel starts on its first line, even if
                // the previous channel had moved on to a backup.
                currentSourceIndex = 0

                parseSource()
            } else {
                showLagDialog()
                val toNext = playerCategoryDialog.playNextChannel()
                if (-1 != toNext) {
                    currentTvId = toNext.toString()
                    getSource()
                } else {
                    showMsg(R.string.player_error_switch_channel_by_human)
                }
            }
        }

        // Only the playing channel's EPG is shown: a late answer for a channel zapped past would put
        // its name on the banner and the guide's playing place back on it.
        playerViewModel.channelEpg.observe(this) {
            if (currentTvId == it.tvId) processEpgInfo(it)
        }

        // Answers getBackUrl for a chosen program. A non-blank answer becomes the only line unless
        // the channel or the program is blocked. A blank answer shows a hint and falls back to
        // live.
        playerViewModel.backUrl.observe(this) {
            if (!it.isNullOrBlank()) {
                if (!BlockHelper.getInstance()
                        .hasBlock(currentTvId) && !BlockHelper.getInstance()
                        .isBlockBackChannel(currentTvId, programItem?.t)
                ) {
                    binding.clXiaoai.visibility = View.GONE
                    binding.llBlock.visibility = View.GONE

                    // For a base B with st 100 and et 200 the line is B?start=100&end=200. The
                    // yuntulunbo marker instead builds a lunbolbk line from the program's pid.
                    val lookBackUrl = if ("yuntulunbo" == it) {
                        "lunbolbk://${programItem?.pid}"
                    } else {
                        "$it?start=${programItem?.st}&end=${programItem?.et}"
                    }
                    // Set before parseSource, so that parseSource takes its look-back branch and
                    // fills the banner from the program list.
                    inLookBackMode = true
                    playerBottomDialog.updateLookBackMode(inLookBackMode)
                    val list = arrayListOf<SourceLabelsBean>().apply {
                        this.add(SourceLabelsBean(lookBackUrl))
                    }
                    sources.clear()
                    sources.addAll(list)
                    playerSettingDialog.updateSourceList(list)
                    parseSource()
                } else {
                    binding.clXiaoai.visibility = View.GONE
                    binding.videoView.pause()
                    TvBus.getInstance().stopPlay()
                    binding.llBlock.visibility = View.VISIBLE
                    binding.tvBlock.text =
                        getString(R.string.this_video_cannot_play_back_by_copyright)
                }
            } else {
                showMsg(
                    getString(
                        R.string.player_switch_program_to_live_tips_format,
                        getString(
                            R.string.player_this_channel_cannot_lookback
                        )
                    )
                )
                // getSource also sets inLookBackMode back to false, so the live line is requested.
                getSource()
            }
        }

        playerViewModel.channelId.observe(this) { tvId ->
            tvName = ""
            // Falls back to a fixed default id when none is returned. tvName is cleared because
            // the lookup by name is done, and the category reload is due.
            needResetCategoryPos = true
            currentTvId = if (tvId.isNullOrBlank()) "50661" else tvId
            getSource()
        }

        playerViewModel.favChangedData.observe(this) {
            playerSettingDialog.refreshFav()
        }

        // Category tabs, including local ones, go straight to the menu.
        categoryViewModel.homeTabListContainLocal.observe(this) {
            playerCategoryDialog.updateCategoryData(
                it
            )
        }

        categoryViewModel.provinces.observe(this) {
            playerCategoryDialog.updateProvinceData(
                it
            )
        }

        // The first condition keeps the selected index inside categorys before it is used. Tag 14
        // matches on the selected province's title, any other tag matches on the category's
        // tagName, and tag 0 can also match on its title. The province list is read only when the
        // tag is 14.
        categoryViewModel.channels.observe(this) {
            //过滤不是当前选中分类/地区的数据
            if (playerCategoryDialog.selectedCategoryPosition <= (categorys.size - 1)
                && it.tagId == categorys.get(playerCategoryDialog.selectedCategoryPosition).categoryId
                && ((it.tagId == 14
                        && it.tagName == provinces.get(playerCategoryDialog.selectedProvincePosition).title)
                        || (it.tagId != 14
                        && it.tagName == categorys.get(playerCategoryDialog.selectedCategoryPosition).tagName)
                        || (it.tagId == 0
                        && it.tagName == categorys.get(playerCategoryDialog.selectedCategoryPosition).title))
            ) {
                val baseInfoList: ArrayList<BaseVideoInfo> = ArrayList()
                it.channels?.let { channels ->
                    baseInfoList.addAll(channels)
                }
                playerCategoryDialog.updateChannelData(
                    baseInfoList
                )
            }
            // Runs for every answer, whether or not it passed the filter.
            playerSettingDialog.refreshFav()
        }

        categoryViewModel.programs.observe(this) {
            playerCategoryDialog.updateProgramsData(
                it
            )
        }

        // Each room becomes a channel entry, with its nickname as the name and its hls address as
        // the play URL. An empty or null room list leaves the channel list as it was.
        categoryViewModel.xiaoaiLiveRooms.observe(this) {
            if (!it.rooms.isNullOrEmpty()) {
                val list = arrayListOf<BaseVideoInfo>()
                it.rooms?.forEach { roomItem ->
                    list.add(BaseVideoInfo().apply {
                        tvName = roomItem.nickname
                        playUrl = roomItem.hls
                    })
                }
                playerCategoryDialog.updateChannelData(
                    list
                )
            }

        }

        // Each recent item becomes a live entry with cover, title and name, and its contentId goes
        // through toInt. A null or empty list leaves the menu unchanged.
        recentlyWatchedViewModel.recentlyWatchLiveData.observe(this) {
            if (!it.data.isNullOrEmpty()) {
                if (it.data?.isNotEmpty() == true) {
                    val list = arrayListOf<BaseVideoInfo>()
                    it.data?.forEach { dataItem ->
                        list.add(BaseVideoInfo().apply {
                            coverUrl = dataItem.coverUrl
                            title = dataItem.title
                            tvName = dataItem.tvName
                            isH5 = false
                            contentId = dataItem.contentId.toInt()
                            contentType = VideoContentType.live
                        })
                    }
                    playerCategoryDialog.updateChannelData(list)
                }
            }
        }

        // Stores the new due date. It restarts the current line, so a finished preview can play
        // again after a recharge. Then it clears the loading flag and posts ExpChangeEvent, whose
        // observer fetches server time for the check.
        enjoyCardViewModel.enjoyCardDue.observe(this) {
            // The ExpChangeEvent observer reads this cached value, not the answer itself.
            MMKVUtils.getInstance().putString("enjoyCardDue", it.due)
            if (it.needShowDialog) {
                RechargeEnjoyCardSuccessDialog(this).show()
            }
            previewFinishedDialog?.dismiss()
            if (sources.isNotEmpty()) {
                parseSource()
            }
            enjoyCardDueLoading = false
            LiveEventBus.get(ExpChangeEvent::class.java).post(ExpChangeEvent())
        }

        // Any experience change starts an enjoy-card check, but only once no due-date request is
        // pending.
        LiveEventBus.get(ExpChangeEvent::class.java).observe(this) {
            if (!enjoyCardDueLoading) {
                val enjoyCardDue =
                    MMKVUtils.getInstance().getString("enjoyCardDue", "2020-01-01")

                // Server time is fetched so that expiry is not judged by the device clock; the
                // listener is given the due date read just above.
                HttpUtils.getInstance()
                    .doGet(this, NetworkTime(), PlayerActivityNetworkTimeListener(this, enjoyCardDue))
            }
        }

        // Same steps as the due-date answer, but without storing a date or showing the recharge
        // dialog.
        LiveEventBus.get(RefreshEnjoyCardDueEvent::class.java).observe(this) {
            previewFinishedDialog?.dismiss()
            if (sources.isNotEmpty()) {
                parseSource()
            }
            enjoyCardDueLoading = false
            LiveEventBus.get(ExpChangeEvent::class.java).post(ExpChangeEvent())
        }

        // Rebuilds the connection on request; the network-change observer does the same on its own
        // event.
        LiveEventBus.get(RedoWebSocketEvent::class.java).observe(this) {
            webSocket.disconnect()
            webSocket.reconnect()
        }

    }

    /**
     * Sets previewFinished from server time. The cutoff is the parsed due date plus one day: if
     * the date parses to midnight of day D, the card counts as valid until midnight at the start
     * of D+1, and after() is strictly later, so that midnight itself is still valid. Past the
     * cutoff, the user's experience decides whether playback stops.
     */
    internal fun checkEnjoyCard(enjoyCardDue: String, serverTime: Int) {
        // Stays null if parse returns null.
        var enjoyCardDueCalendar: Calendar? = null
        DateUtil.dateFormat.parse(enjoyCardDue)?.apply {
            enjoyCardDueCalendar = GregorianCalendar()
            enjoyCardDueCalendar?.time = this
            enjoyCardDueCalendar?.add(Calendar.DAY_OF_MONTH, 1)
        }

        // 服务器时间后于到期时间即为预览过期
        val nowDate = Date(serverTime * 1000L)


        // The !! makes a missing enjoy_card_conf throw here.
        val featureJson = CommonCache.serverConfig.enjoy_card_conf!!
        if (needCheckEnjoyCard(featureJson)) {
            if (nowDate.after(enjoyCardDueCalendar?.time)) {
                //会员过期

                val enjoyCardMaxExp = JSONUtils.getInt(featureJson, "previewMaxExp", 200)
                if (UserSp.getInstance().getEntity().exp < enjoyCardMaxExp) {
                    //经验值没达到预览过期值
                    previewFinished = false
                    binding.sllPreview.visibility = View.VISIBLE
                } else {
                    // Preview is over: the badge is hidden on isLingDongTv, the spinner goes away,
                    // both players stop and the dialog opens.
                    binding.sllPreview.visibility = if (CommonCache.isLingDongTv()) View.GONE else View.VISIBLE
                    binding.tvPreviewTips.text = "试看已结束"
                    binding.pbLoading.visibility = View.GONE

                    previewFinished = true
                    binding.videoView.pause()
                    TvBus.getInstance().stopPlay()

                    showPreviewFinishedDialog()
                }

            } else {
                // Card still valid, so preview is not over and the badge is hidden.
                previewFinished = false

                binding.sllPreview.visibility = View.GONE

                //未过期提示会员到期
                val remainingDayForShowDialog =
                    JSONUtils.getInt(featureJson, "remainingDayForShowDialog", 7)
                // Compares dayBetween with remainingDayForShowDialog (7 when that key is absent):
                // a result of 5 shows the reminder, a result of 10 does not.
                if (DateUtil.dayBetween(
                        nowDate,
                        enjoyCardDueCalendar?.time
                    ) <= remainingDayForShowDialog
                ) {//剩余天数不超过配置天数才弹框提醒
                    if (!showEnjoyCardDayCountDowned) {//如果弹过就不在本次启动中继续弹框
                        showEnjoyCardDayCountDowned = true

                        //弹框提示会员即将到期
                        needRechargeEnjoyCardDialog?.dismiss()
                        needRechargeEnjoyCardDialog = NeedRechargeEnjoyCardDialog(this).apply {
                            this.setDayBetween(DateUtil.dayBetween(nowDate, enjoyCardDueCalendar?.time))
                        }
                        needRechargeEnjoyCardDialog?.show()
                    }
                }
            }
        } else {
            // No card check for this channel, so preview never ends here.
            previewFinished = false

            binding.sllPreview.visibility = View.GONE
        }
    }

    /**
     * Heartbeat subscription; onDestroy disposes it.
     */
    private var socket: Disposable? = null
    /**
     * Heartbeat period in minutes.
     */
    private val websockRefreshTime = 3

    private var webSocket = WebSocketHandler()

    /**
     * Connects to the host's ws service and sends an echo login message every period on an io
     * thread. Observable.interval emits its first item only after one full period, so the first
     * beat comes 3 minutes after connecting.
     */
    private fun doWebSocket() {
        webSocket.setCallBack(RealtimeConnectCallback(webSocket))
        webSocket.connect(ServiceHostManager.getInstall().ws_service)
        //心跳间隔
        socket = Observable.interval(websockRefreshTime.toLong(), TimeUnit.MINUTES, Schedulers.io())
            .doOnError(PlayerActivityDoWebSocketCallback)
            .subscribe {
                webSocket.sendMessage(RealtimeConnectCallback.getSocketLoginString("echo"))
            }
    }

    /**
     * The id of the channel being played, read from outside.
     */
    val tvId: String
        get() = currentTvId

    fun inLookBackMode() = inLookBackMode

    fun isPreviewFinished() = previewFinished

    /**
     * Throws if sources is empty or the index is past its end, so callers need a loaded list.
     */
    val currentSource: String
        get() = sources[currentSourceIndex].source
    /**
     * categorys and provinces read the dialog's lists fresh on every access, never a copy.
     */
    private val categorys: List<CategoryBean>
        get() = playerCategoryDialog.catgorys
    private val provinces: List<CategoryBean>
        get() = playerCategoryDialog.provinces

    /**
     * Registered with observeForever in initData and removed in onDestroy, both under the same
     * non-MK, non-test condition.
     */
    private val reportUpdateDownloadEventObserver = Observer<ReportUpdateDownloadEvent> {
        EventReportManager.getInstance().reportUpdateDownload(
            YuntuUtils.getDeviceId(),
            YuntuUtils.getDeviceInfoWithoutMD5(),
            YuntuUtils.getAndroidId(),
            MMKVUtils.getInstance().getString("SP_MiitId"),
            it.versionCode,
            PlayerActivityUpdateDownloadReportCallback()
        )
    }

    /**
     * NetworkChangeEvent is observed forever, so onDestroy must remove it; the other two follow
     * the lifecycle.
     */
    private fun bindEvent() {
        LiveEventBus.get(NetworkChangeEvent::class.java).observeForever(networkChangeEventObserver)
        LiveEventBus.get(EnjoyCardDueChangeEvent::class.java).observe(this) {
            // Set before the request, so the ExpChangeEvent observer waits for the new date.
            enjoyCardDueLoading = true
            enjoyCardViewModel.getEnjoyCardDue(it.isNeedDialog)
        }
        LiveEventBus.get(BlockChangeEvent::class.java).observe(this) {
            // A block-list change reruns getSource, which shows or hides the block panel for the
            // current channel.
            getSource()
        }
    }

    /**
     * Rebuilds the websocket after a network change.
     */
    private val networkChangeEventObserver = Observer<NetworkChangeEvent> {
        webSocket.disconnect()
        webSocket.reconnect()
    }

    /**
     * Called from onPostResume on every resume, so the scale goes back to 0 and the callback is
     * set again each time.
     */
    private fun initPlayer() {
        binding.videoView.let {
            it.setScale(0)
            it.setEventCallBack(object : CustomDKVideoView.EventCallBack {

                // Resumes only while the activity is at least STARTED; a prepare that finishes
                // after onPause leaves the player paused. When preview has finished, it stops both
                // players and shows the dialog instead.
                override fun onPrepared() {
                    if (!previewFinished) {
                        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                            binding.videoView.resume()
                        } else binding.videoView.pause()
                    } else {
                        showPreviewFinishedDialog()
                        TvBus.getInstance().stopPlay()
                        binding.videoView.pause()
                    }

                    binding.pbLoading.visibility = View.GONE

                    // The position poller runs only in look-back; live cancels any leftover
                    // poller.
                    if (inLookBackMode) {
                        startCurrentTimeChecker()
                    } else {
                        currentTimeCheckerJob?.cancel()
                        currentTimeCheckerJob = null
                    }
                }

                // A look-back source list holds one line, so a failed back-play has no backup and
                // moves straight to the next channel. Live tries the next line first through
                // processParseOrPlayError.
                override fun onPlayError() {
                    if (inLookBackMode) {
                        val toNext = playerCategoryDialog.playNextChannel()
                        if (-1 != toNext) {
                            currentTvId = toNext.toString()
                            getSource()
                        } else {
                            showMsg(R.string.player_error_switch_channel_by_human)
                        }
                    } else {
                        processParseOrPlayError()
                    }
                    showLagDialog()
                }

                // When a look-back program ends, the menu's next program plays, and live takes
                // over when none is left. The end of live playback is ignored.
                override fun onPlayComplete() {
                    if (inLookBackMode) {
                        if (playerCategoryDialog.playNextProgram()) {
                            programItem = playerCategoryDialog.playingProgram?.data
                            toNextProgram()
                        } else getSource()
                    }
                }

                override fun onSeekComplete() {
                    inSeeking = false
                    binding.pbLoading.visibility = View.GONE
                    if (inLookBackMode) {
                        startCurrentTimeChecker()
                    }
                }

                // A buffer start counts when it comes within getFrequentBufferingInterval seconds
                // of the last one. With an interval of 10 and a count of 2, the 2nd and 3rd close
                // starts reload the same line, and the 4th moves to the next line and resets the
                // count. On the last line only a hint shows.
                override fun onBufferStart() {
                    if (0L != lastBufferStartTime && CommonCache.getFrequentBufferingInterval() * 1000
                        >= System.currentTimeMillis() - lastBufferStartTime
                    ) {
                        //缓冲间隔小于配置的间隔才处理
                        if (currentSourceReloadTimes < CommonCache.getFrequentBufferingCountToAutoNextSource()) {
                            currentSourceReloadTimes++
                            showMsg("播放卡顿，正在重新播放")
                            parseSource()
                        } else {
                            if (currentSourceIndex < (sources.size - 1)) {
                                //已有备用源，换源播放
                                currentSourceReloadTimes = 0
                                showMsg("播放卡顿，正在切换下一条源")
                                processParseOrPlayError()
                            } else {
                                //无备用源，无需再换源
                                currentSourceReloadTimes = 0
                                showMsg("播放卡顿，建议切换到其他频道进行观看")
                            }
                        }
                        showLagDialog()
                    }
                    // Updated on every start, counted or not, so the gap is always measured from
                    // the latest start.
                    lastBufferStartTime = System.currentTimeMillis()
                }

                // Acts only while the tip is fully hidden at alpha 0, so repeated lag events
                // neither restart the fade nor report again. The tip fades out after
                // lagTipsShowDuration seconds.
                override fun onLag() {
                    if (0F == binding.clLagTips.alpha) {
                        val source = sources[currentSourceIndex].source
                        EventReportManager.getInstance().reportPlayerCheck(
                            currentTvId,
                            inLookBackMode,
                            source,
                            currentSourceIndex,
                            "show_toast"
                        )
                        binding.clLagTips.startAlphaInAni(400)
                        binding.clLagTips.removeCallbacks(lagTipsAlphaOutRunnable)
                        binding.clLagTips.postDelayed(
                            lagTipsAlphaOutRunnable,
                            (CommonCache.lagTipsShowDuration() * 1000).toLong()
                        )
                    }
                }

            })
        }
    }

    /**
     * The time of the last show is kept in MMKV under LagDialogShowTime, and the dialog opens only
     * when that time is not today. The time is stored only when a line can be reported; with no
     * line the dialog still opens, but the date is not updated.
     */
    private fun showLagDialog() {
        if (CommonCache.lagCheckOpen()) {
            if (!lagDialog.isShowing) {
                val currentShowDate = Date(
                    MMKVUtils.getInstance()
                        .getLong("LagDialogShowTime", 0L)
                )
                val today = Date(System.currentTimeMillis())
                if (!DateUtil.isSameDay(currentShowDate, today)) {
                    try {
                        // Guards the index, since callers include the empty-source path and a
                        // failed play.
                        if (sources.isNotEmpty() && currentSourceIndex < sources.size) {
                            val source = sources[currentSourceIndex].source
                            EventReportManager.getInstance().reportPlayerCheck(
                                currentTvId,
                                inLookBackMode,
                                source,
                                currentSourceIndex,
                                "show_check"
                            )
                            MMKVUtils.getInstance().putLong(
                                "LagDialogShowTime",
                                System.currentTimeMillis()
                            )
                        }
                    } catch (e: Exception) {
                        Timber.e(e)
                    }
                    lagDialog.show()
                }
            }
        }
    }

    /**
     * timeby chooses how the chosen program plays: 0 asks for a back URL, 1 plays live, and 2, any
     * other value or no program leaves playback as it is.
     */
    private fun toNextProgram() {
        when (playerCategoryDialog.playingProgram?.data?.timeby) {
            0 -> {
                playerViewModel.getBackUrl(currentTvId)
            }
            1 -> {
                getSource()
            }
            2 -> {
                //不做处理
            }
        }
    }

    private fun getTvIdByName() {
        playerViewModel.getChannelIdByName(tvName)
    }

    /**
     * Main entry for playing currentTvId. When the playing category id is 32, the playing
     * channel's playUrl is the only line. Otherwise a blocked channel stops playback and shows
     * why, and an open channel leaves look-back and requests its lines, which arrive in the
     * sourceList observer.
     */
    private fun getSource() {
        if (categorys.isNotEmpty() && 32 == playerCategoryDialog.playingCategoryId) {
            //对小爱分类做特殊处理
            binding.clXiaoai.visibility = View.VISIBLE
            val list = arrayListOf<SourceLabelsBean>().apply {
                this.add(SourceLabelsBean(playerCategoryDialog.playingChannel.data.playUrl))
            }
            sources.clear()
            sources.addAll(list)
            playerSettingDialog.updateSourceList(list)
            parseSource()
            // Set after parseSource has run; with one line in the list, parseSource has already
            // wrapped any larger index to 0.
            currentSourceIndex = 0

            recordWatchTime()
            playerSettingDialog.refreshFav()
            playerCategoryDialog.updateForXiaoai()
        } else {
            binding.clXiaoai.visibility = View.GONE
            //判断当前频道是否被屏蔽
            if (BlockHelper.getInstance().hasBlock(currentTvId)
            ) {
                binding.videoView.pause()
                TvBus.getInstance().stopPlay()
                binding.llBlock.visibility = View.VISIBLE
                binding.tvBlock.text =
                    if (UserSp.getInstance().getEntity().isBlockUser())
                        getString(R.string.block_is_black_user)
                    else getString(R.string.this_video_cannot_play_back_by_copyright)
            } else {
                binding.llBlock.visibility = View.GONE

                // The elapsed time is flushed before inLookBackMode is reset and under the playing
                // channel's EPG id, so the type and channel sent are those that were playing.
                recordWatchTime()

                inLookBackMode = false
                playerBottomDialog.updateLookBackMode(inLookBackMode)
                playerViewModel.getChannelSource(currentTvId)
            }
        }
    }

    /**
     * A non-numeric id sends no request, so the banner keeps its last text.
     */
    private fun getChannelCurrentEpg() {
        if (currentTvId.toIntOrNull() != null) {
            playerViewModel.getChannelCurrentEpg(currentTvId)
        }
    }

    private val changeChannelAlphaOutRunnable = Runnable {
        binding.clChangeChannelTips.startAlphaOutAni(400)
    }

    /**
     * Applies a live EPG answer: adds the recently watched item, refreshes both menus, reloads the
     * categories once after a pick made from outside the menu, fills the banner and fades it out
     * after 3 s.
     */
    private fun processEpgInfo(channelCurrentEpgEntity: ChannelCurrentEpgEntity.DataBean) {
        this.channelCurrentEpgEntity = channelCurrentEpgEntity

        playerViewModel.addRecWatchItem(currentTvId, channelCurrentEpgEntity)
        playerSettingDialog.refreshFav()
        playerCategoryDialog.updateForLive(channelCurrentEpgEntity)

        if (needResetCategoryPos) {
            needResetCategoryPos = false
            categoryViewModel.getHomeTabListContainLocal_2()
        }

        binding.tvTvName.text = channelCurrentEpgEntity.tvName
        // st and nst are in seconds, hence the multiplication by 1000L; a null title shows the
        // fixed fallback text.
        binding.tvCurrentTvInfo.text =
            "正在播放　${DateUtil.simpleTime.format(Date(channelCurrentEpgEntity.st * 1000L))}　${channelCurrentEpgEntity.t
                ?: "精彩节目"}"
        binding.tvNextTvInfo.text =
            "下一节目　${DateUtil.simpleTime.format(Date(channelCurrentEpgEntity.nst * 1000L))}　${channelCurrentEpgEntity.nt
                ?: "精彩节目"}"

        binding.clChangeChannelTips.startAlphaInAni(400)
        binding.clChangeChannelTips.removeCallbacks(changeChannelAlphaOutRunnable)
        binding.clChangeChannelTips.postDelayed(changeChannelAlphaOutRunnable, 3000L)
    }

    /**
     * Look-back banner. It builds an EPG entity from the menu's playing and next programs, using 0
     * for missing times, and stores it so that recordWatchTime reports under currentTvId. It stays
     * on screen for 5 s instead of 3.
     */
    private fun processEpgInfo(
        currentProgramItem: ProgramItem?,
        nextProgramItem: ProgramItem?,
    ) {
        val epgEntity = ChannelCurrentEpgEntity.DataBean().apply {
            tvName = playerCategoryDialog.playingChannel.data.tvName
            st = (currentProgramItem?.st?.toLong() ?: 0L)
            et = (currentProgramItem?.et?.toLong() ?: 0L)
            t = currentProgramItem?.t
            nt = nextProgramItem?.t
            nst = (nextProgramItem?.st?.toLong() ?: 0L)
            net = (nextProgramItem?.et?.toLong() ?: 0L)
            tvId = currentTvId
        }
        channelCurrentEpgEntity = epgEntity

        playerViewModel.addRecWatchItem(currentTvId, epgEntity)
        playerSettingDialog.refreshFav()
        playerCategoryDialog.updateForLookBack()

        binding.tvTvName.text = playerCategoryDialog.playingChannel.data.tvName
        if (currentProgramItem != null) {
            binding.tvCurrentTvInfo.text =
                "正在播放　${DateUtil.simpleTime
                    .format(Date(currentProgramItem.st?.toLong()!! * 1000))}　${currentProgramItem.t
                    ?: "精彩节目"}"
        } else {
            binding.tvCurrentTvInfo.text = "正在播放　精彩节目"
        }
        if (nextProgramItem != null) {
            binding.tvNextTvInfo.text =
                "下一节目　${DateUtil.simpleTime
                    .format(Date(nextProgramItem.st?.toLong() as Long * 1000))}　${nextProgramItem.t
                    ?: "精彩节目"}"
        } else {
            binding.tvNextTvInfo.text = "下一节目　精彩节目"
        }

        binding.clChangeChannelTips.startAlphaInAni(400)
        binding.clChangeChannelTips.removeCallbacks(changeChannelAlphaOutRunnable)
        binding.clChangeChannelTips.postDelayed(changeChannelAlphaOutRunnable, 5000L)
    }

    /**
     * Starts the line at currentSourceIndex. It clears the parser start time and refreshes the
     * banner, from the program list in look-back or from the server in live. It then stops TvBus
     * and shows the spinner before picking a player. Every line change, retry, resume and card
     * refresh comes through here.
     */
    private fun parseSource() {
        binding.videoView.setStartTime(-1L)
        if (inLookBackMode) {
            processEpgInfo(
                playerCategoryDialog.playingProgram?.data,
                playerCategoryDialog.nextProgram?.data
            )
        } else {
            getChannelCurrentEpg()
        }

        TvBus.getInstance().stopPlay()
        binding.pbLoading.visibility = View.VISIBLE
        if (currentSourceIndex >= sources.size) {
            currentSourceIndex = 0
        }
        playerSettingDialog.updateSourcePosition(currentSourceIndex)

        // The !! makes a line with a null source throw.
        val url = sources[currentSourceIndex].source!!
        if (url.startsWith("tvbus://")) {
            TvBus.getInstance().startPlay(url, onP2pUrlCallBack)
        } else {
            urlParser.parse(Utils.encodeUri(url))
        }
    }

    /**
     * Tries the next line of the same channel first, then the next channel in the menu, then a
     * hint plus the category menu. With 3 lines and the index at 2 there is no backup left, so the
     * channel changes.
     */
    internal fun processParseOrPlayError() {
        if (currentSourceIndex < (sources.size - 1)) {
            //当前频道有新的备用源
            currentSourceIndex += 1
            parseSource()
        } else {
            //已无备用源，尝试换台
            val toNext = playerCategoryDialog.playNextChannel()
            if (-1 != toNext) {
                showMsg(
                    getString(
                        R.string.player_switch_channel_tips_format,
                        getString(R.string.player_this_channel_not_have_source)
                    )
                )
                currentTvId = toNext.toString()
                getSource()
            } else {
                //无法自动换台，提示手动切换
                showMsg(R.string.player_error_switch_channel_by_human)
                if (!playerCategoryDialog.isShowing) showCategoryMenuDialog()
            }
        }
    }

    /**
     * Sends the seconds since startTime and moves startTime to now, so no span is sent twice; a
     * start of 12:00:00 and a call at 12:05:30 send 330. When preview is finished or the channel
     * is blocked, nothing is sent and startTime stays, so that span goes into the next report.
     */
    internal fun recordWatchTime() {
        if (!previewFinished && !BlockHelper.getInstance().hasBlock(currentTvId)) {
            val endTime = Date()
            val seconds = ((endTime.time - startTime.time) / 1000).toInt()
            startTime = endTime
            playerViewModel.recordWatchTime(
                if (inLookBackMode) "lookBack" else "live",
                channelCurrentEpgEntity?.tvId,
                seconds
            )
        }
    }

    /**
     * Flushes watch time every 300000 ms (5 minutes) on the main thread. The inner launch is a
     * child of the outer job, so cancelling recordWatchJob stops both.
     */
    private fun startRecordWatchInterval() {
        recordWatchJob?.cancel()
        recordWatchJob = null

        recordWatchJob = scope.launch(Dispatchers.Default) {
            repeat(Integer.MAX_VALUE) {
                delay(300000L)

                launch(Dispatchers.Main) {
                    recordWatchTime()
                }
            }
        }
    }

    /**
     * Reports the current line, its index and the mode for probing; the index check keeps an empty
     * or shorter list from throwing.
     */
    internal fun sourceProbe() {
        if (!previewFinished &&
            !BlockHelper.getInstance().hasBlock(currentTvId)
            && currentSourceIndex <= (sources.size - 1)
        ) {
            playerViewModel.sourceProbe(
                currentTvId,
                sources[currentSourceIndex].source,
                currentSourceIndex,
                if (inLookBackMode) "lookBack" else "live",
            )
        }
    }

    /**
     * Probes every 30 s until cancelled, with each probe running on the main thread.
     */
    private fun startSourceProbeInterval() {
        sourceProbeJob?.cancel()
        sourceProbeJob = null

        sourceProbeJob = scope.launch(Dispatchers.Default) {
            repeat(Integer.MAX_VALUE) {
                delay(30000L)

                launch(Dispatchers.Main) {
                    sourceProbe()
                }
            }
        }
    }

    /**
     * Builds the exit dialog and the menu listeners. startuped is set here and reset in onDestroy
     * only outside MK and test builds.
     */
    override fun initView() {
        (application as EvvovoApplication).startuped = true
        playerExitDialog = PlayerExitDialog(this).apply {
            this.setPlayerExitClickListener(object : PlayerExitDialog.PlayerExitClickListener {
                override fun onConfirm() {
                    finish()
                }
            })
        }

        playerCategoryDialog.setCanceledOnTouchOutside(true)
        playerCategoryDialog.setCategoryClickListener(object :
            PlayerCategoryMenuDialog.CategoryClickListener {
            override fun channelClick(
                tvId: String,
                categoryPosition: Int,
                provincePosition: Int,
                channelPosition: Int,
            ) {
                // A menu pick starts on the channel's first line.
                currentSourceIndex = 0
                currentTagStr = playerCategoryDialog.catgorys[categoryPosition].title
                currentTvId = tvId
                getSource()
            }

            override fun programClick(
                tvId: String,
                programs: MutableList<ProgramBean>,
                categoryPosition: Int,
                provincePosition: Int,
                channelPosition: Int,
                datePosition: Int,
                programPosition: Int,
            ) {
                // On isLingDongTv with preview finished, look-back is refused with a message.
                // Otherwise the menu's playing program becomes programItem, and toNextProgram
                // chooses how it plays.
                if (previewFinished && CommonCache.isLingDongTv()) showMsg("VIP可回看") else {
                    currentSourceIndex = 0

                    currentTvId = tvId
                    currentTagStr = playerCategoryDialog.catgorys[categoryPosition].title
                    programItem = playerCategoryDialog.playingProgram?.data
                    toNextProgram()
                }
            }
        })

        playerSettingDialog.setCanceledOnTouchOutside(true)
        playerSettingDialog.setSettingClickListener(object :
            PlayerSettingMenuDialog.SettingClickListener {
            // Reads the favourite state from the favTvids array in MMKV and flips it;
            // favChangedData then refreshes the menu.
            override fun favClick() {
                if (MMKVUtils.getInstance()
                        .getStringArray("favTvids", arrayListOf())
                        .contains(currentTvId)
                ) {
                    playerViewModel.removeFav(currentTvId)
                } else {
                    playerViewModel.addFav(currentTvId)
                }
            }

            // Ignored while the block panel shows, so picking a line cannot start a blocked
            // channel.
            override fun lineClick(position: Int) {
                if (binding.llBlock.visibility != View.VISIBLE) {
                    currentSourceIndex = position
                    parseSource()
                }
            }

            // Swaps the player engine: the old one is stopped and released before setPlayer, and
            // then the current line is parsed again.
            override fun playerCoreClick(position: Int) {
                binding.pbLoading.visibility = View.VISIBLE

                binding.videoView.stopPlayBack()
                binding.videoView.release()
                binding.videoView.setPlayer(position)
                parseSource()
            }

            // Changes the scale and replays the current stream without parsing it again.
            override fun scaleTypeClick(position: Int) {
                binding.pbLoading.visibility = View.VISIBLE

                binding.videoView.setScale(position)
                binding.videoView.replay(false)
            }

            // which is 0-based and is sent as which + 1. currentTvId.toInt() throws on a
            // non-numeric id.
            override fun feedbackClick(which: Int) {
                if (currentSourceIndex <= (sources.size - 1)) {
                    EventReportManager.getInstance().reportUserFed(
                        getGson().toJson(
                            FeedBackItem(
                                which.inc(),
                                currentTvId.toInt(),
                                sources[currentSourceIndex].source
                            )
                        ),
                        PlayerActivityFeedbackReportCallback(this@PlayerActivity)
                    )
                } else {
                    showMsg(R.string.feedback_fail_tips)
                }
            }

            // Each choice reports its own action name before opening its screen; getOrNull gives
            // an empty line when the index is out of range.
            override fun lagTestClick(which: Int) {
                val currentSource = sources.getOrNull(currentSourceIndex)?.source ?: ""
                when (which) {
                    0 -> {
                        EventReportManager.getInstance().reportPlayerCheck(
                            currentTvId,
                            inLookBackMode,
                            currentSource,
                            currentSourceIndex,
                            "net_click"
                        )
                        startActivity(
                            Intent(
                                this@PlayerActivity,
                                NetworkSpeedTestActivity::class.java
                            ).apply {
                                putExtra("tvId", currentTvId)
                                putExtra("isLookBack", inLookBackMode)
                                putExtra("source", currentSource)
                                putExtra("sourceIndex", currentSourceIndex)
                            })
                    }
                    1 -> {
                        EventReportManager.getInstance().reportPlayerCheck(
                            currentTvId,
                            inLookBackMode,
                            currentSource,
                            currentSourceIndex,
                            "device_click"
                        )
                        startActivity(Intent(this@PlayerActivity, DeviceTestActivity::class.java).apply {
                            putExtra("tvId", currentTvId)
                            putExtra("isLookBack", inLookBackMode)
                            putExtra("source", currentSource)
                            putExtra("sourceIndex", currentSourceIndex)
                        })
                    }
                    else -> {
                        EventReportManager.getInstance().reportPlayerCheck(
                            currentTvId,
                            inLookBackMode,
                            currentSource,
                            currentSourceIndex,
                            "contact_click"
                        )
                        startActivity(
                            Intent(
                                this@PlayerActivity,
                                ContactCustomerServiceActivity::class.java
                            )
                        )
                    }
                }
            }
        })

        playerBottomDialog.setCanceledOnTouchOutside(true)
        playerBottomDialog.setBottomClickListener(object :
            PlayerBottomDialog.BottomClickListener {

            // Stops the poller so it does not overwrite the dragged position; onSeekComplete
            // restarts it in look-back.
            override fun startSeek() {
                inSeeking = true
                currentTimeCheckerJob?.cancel()
            }

            // Ignored unless startSeek came first.
            override fun seekFinish(progress: Long) {
                if (inSeeking) {
                    binding.pbLoading.visibility = View.VISIBLE
                    currentPosition = progress
                    binding.videoView.seekTo(currentPosition)
                }
            }

            // Ignored while the block panel shows or preview has finished.
            override fun playOrPauseClicked(isPlay: Boolean) {
                if (binding.llBlock.visibility != View.VISIBLE && !previewFinished) {
                    if (isPlay) {
                        binding.videoView.resume()
                    } else {
                        binding.videoView.pause()
                    }
                }
            }

        })

        // The preview text comes from the card config, with a fixed default.
        val featureJson = CommonCache.serverConfig.enjoy_card_conf
        binding.tvPreviewTips.text = JSONUtils.getString(featureJson, "previewTips", "试看中")

        viewLeft = binding.viewLeft
        binding.viewLeft.setOnClickListener(onClickListener)
        binding.viewCenter.setOnClickListener(onClickListener)
        binding.viewRight.setOnClickListener(onClickListener)

        // If the tips dialog is already showing, its confirm button requests focus for viewLeft
        // later instead.
        if (enterAppTipsDialog == null || enterAppTipsDialog?.isShowing == false) {
            binding.viewLeft.requestFocus()
        }

        // The lag tip shows the same duration in seconds that onLag waits before fading it out.
        binding.tvAutoHideTips.text = "${CommonCache.lagTipsShowDuration()}s后关闭"
    }

    /**
     * Three touch zones. The left one opens the category menu, or, while the lag tip is visible,
     * hides it, reports and opens the lag dialog. The centre one opens the bottom bar and the
     * right one opens settings. onKeyDown maps remote keys to the same actions.
     */
    private val onClickListener by lazy {
        View.OnClickListener {
            when (it.id) {
                R.id.viewLeft -> {
                    if (0F == binding.clLagTips.alpha) {
                        showCategoryMenuDialog()
                    } else {
                        binding.clLagTips.removeCallbacks(lagTipsAlphaOutRunnable)
                        binding.clLagTips.post(lagTipsAlphaOutRunnable)

                        val source = sources[currentSourceIndex].source
                        EventReportManager.getInstance().reportPlayerCheck(
                            currentTvId,
                            inLookBackMode,
                            source,
                            currentSourceIndex,
                            "show_check"
                        )
                        lagDialog.show()
                    }
                }
                R.id.viewCenter -> showPlayerBottomMenuDialog()
                R.id.viewRight -> showSettingMenuDialog()
            }
        }
    }

    private fun showCategoryMenuDialog() {
        playerCategoryDialog.show()
    }

    private fun showPlayerBottomMenuDialog() {
        playerBottomDialog.show()
    }

    private fun showSettingMenuDialog() {
        playerSettingDialog.show()
    }

    private val lagTipsAlphaOutRunnable = Runnable {
        binding.clLagTips.startAlphaOutAni(400)
    }

    /**
     * Every 500 ms, on the main thread, copies the player position once a duration is known and
     * calls updateCurrentTime. If preview has finished in the meantime, it reopens the dialog and
     * stops both players on every tick.
     */
    private fun startCurrentTimeChecker() {
        currentTimeCheckerJob?.cancel()
        currentTimeCheckerJob = null

        currentTimeCheckerJob = scope.launch(Dispatchers.Default) {
            repeat(Integer.MAX_VALUE) {
                delay(500)

                launch(Dispatchers.Main) {
                    if (binding.videoView.duration != 0L) {
                        currentPosition = binding.videoView.currentPosition
                        updateCurrentTime()
                    }

                    if (previewFinished) {
                        previewFinishedDialog?.dismiss()
                        showPreviewFinishedDialog()
                        TvBus.getInstance().stopPlay()
                        binding.videoView.pause()
                    }
                }
            }
        }
    }

    /**
     * Replaces any earlier dialog. Confirm opens EnjoyCardActivity. Cancel opens the category menu
     * on isLingDongTv; otherwise it finishes the top activity, or the last one in the list when
     * there is no top activity.
     */
    internal fun showPreviewFinishedDialog() {
        previewFinishedDialog?.dismiss()
        previewFinishedDialog = PreviewFinishedDialog(this).apply {
            this.setPreviewFinishCallback(object : PreviewFinishedDialog.PreviewFinishCallback {
                override fun confirmClick() {
                    startActivity(Intent(this@PlayerActivity, EnjoyCardActivity::class.java))
                }

                override fun cancelClick() {
                    if (CommonCache.isLingDongTv()) {
                        showCategoryMenuDialog()
                    } else {
                        if (ActivityUtils.getTopActivity() != null) {
                            ActivityUtils.getTopActivity().finish()
                        } else if (ActivityUtils.getActivityList().size > 0) {
                            ActivityUtils.getActivityList()[ActivityUtils.getActivityList().size - 1].finish()
                        }
                    }
                }
            })
        }
        previewFinishedDialog?.show()
    }

    /**
     * Returns true for handled keys. The channel keys return false at either end of the list, so
     * the system handles them there.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {

            KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_ENTER -> {
                if (0F == binding.clLagTips.alpha) {
                    showCategoryMenuDialog()
                } else {
                    binding.clLagTips.removeCallbacks(lagTipsAlphaOutRunnable)
                    binding.clLagTips.post(lagTipsAlphaOutRunnable)
                    val source = sources[currentSourceIndex].source
                    EventReportManager.getInstance().reportPlayerCheck(
                        currentTvId,
                        inLookBackMode,
                        source,
                        currentSourceIndex,
                        "show_check"
                    )
                    lagDialog.show()
                }
                return true
            }

            KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_RIGHT -> {
                showPlayerBottomMenuDialog()
                return true
            }

            // Up and channel-down both go to the previous channel in the menu's order.
            KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_CHANNEL_DOWN -> {
                val toPre = playerCategoryDialog.playPreChannel()
                if (-1 != toPre) {
                    currentTvId = toPre.toString()
                    getSource()
                    return true
                } else {
                    return false
                }
            }

            // Down and channel-up both go to the next channel.
            KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_CHANNEL_UP -> {
                val toNext = playerCategoryDialog.playNextChannel()
                if (-1 != toNext) {
                    currentTvId = toNext.toString()
                    getSource()
                    return true
                } else {
                    return false
                }
            }

            // Back closes the category menu first. Otherwise isMK finishes at once, and other
            // builds ask for confirmation.
            KeyEvent.KEYCODE_BACK -> {
                if (playerCategoryDialog.isShowing) {
                    playerCategoryDialog.dismiss()
                } else {
                    if (CommonCache.isMK()) {
                        finish()
                    } else {
                        playerExitDialog?.show()
                    }
                }
                return true
            }

            // Menu, F6 and Del all open the settings dialog.
            KeyEvent.KEYCODE_MENU, KeyEvent.KEYCODE_F6, KeyEvent.KEYCODE_DEL -> {
                showSettingMenuDialog()
                return true
            }

            else -> {
                return super.onKeyDown(keyCode, event)
            }
        }
    }

    /**
     * A null URL is ignored, and the video view keeps its current state.
     */
    private val onP2pUrlCallBack = object : TvBusCallBack {
        override fun onPlayableUrl(playableUrl: String?) {
            if (playableUrl != null) {
                binding.videoView.play(playableUrl)
            }
        }
    }

    /**
     * Checks can be turned off only on isLingDongTv, when lingdongTvConf has open set to 1 and the
     * current id is not in its comma-separated tvId list. With tvId "1,2", channel 3 gives false
     * and channel 2 gives true. A missing conf keeps the check on.
     */
    private fun needCheckEnjoyCard(featureJson: String): Boolean {
        var needCehck = true
        if (CommonCache.isLingDongTv()) {
            val lingdongTvConf = JSONUtils.getJSONObject(featureJson, "lingdongTvConf", null)
            if (lingdongTvConf != null) {
                val open = JSONUtils.getInt(lingdongTvConf, "open", 0)
                val tvIds = JSONUtils.getString(lingdongTvConf, "tvId", "")
                val tvIdArray = tvIds.split(",")
                if (1 == open && !tvIdArray.contains(currentTvId)) {
                    needCehck = false
                }
            }
        }

        return needCehck
    }

    /**
     * Stops both players and flushes watch time up to the pause.
     */
    override fun onPause() {
        super.onPause()

        binding.videoView.pause()
        TvBus.getInstance().stopPlay()

        recordWatchTime()
    }

    /**
     * Sets the callback again and restarts the current line unless preview has finished. While
     * sources is still empty, playback waits for the sourceList observer.
     */
    override fun onPostResume() {
        super.onPostResume()

        initPlayer()

        if (!previewFinished && sources.isNotEmpty()) {
            parseSource()
        }

    }

    /**
     * Start-up order: the native library after 500 ms, an optional tips dialog, the due-date
     * request, reports and the update check outside MK and test builds, the websocket, event
     * binding, the category and province requests, then the first channel and the two timers.
     */
    override fun initData() {
        Handler(Looper.getMainLooper()).postDelayed({
            System.loadLibrary("sc")
        }, 500L)

        val enterAppTipsJson = CommonCache.serverConfig.enter_app_tips
        if (!enterAppTipsJson.isNullOrBlank()) {
            val enterAppTipsBean = getGson().fromJson(enterAppTipsJson, EnterAppTipsBean::class.java)
            if (enterAppTipsBean != null && 1 == enterAppTipsBean.open) {
                val channel = enterAppTipsBean.channel
                // Shown only when the configured channel text contains this app's channel,
                // ignoring case.
                if (!channel.isNullOrBlank() && channel.contains(AppUtils.getChannel(), true)) {
                    enterAppTipsDialog = EnterAppTipsDialog(this)
                    enterAppTipsDialog?.setEnterAppTipsBean(enterAppTipsBean)
                    enterAppTipsDialog?.setEnterAppTipsCallback(object : EnterAppTipsDialog.EnterAppTipsCallback {
                        override fun confirmClick() {
                            binding.viewLeft.requestFocus()
                        }
                    })
                    enterAppTipsDialog?.show()
                }
            }
        }

        enjoyCardDueLoading = true
        enjoyCardViewModel.getEnjoyCardDue()


        if (!CommonCache.isMK() && !CommonCache.isTest()) {
            // The default of true means the report runs only when the flag was stored as false.
            if (!MMKVUtils.getInstance().getBoolean("update_active_reported", true)) {
                //活跃上报
                EventReportManager.getInstance().reportUpdateActive(
                    YuntuUtils.getDeviceId(),
                    YuntuUtils.getDeviceInfoWithoutMD5(),
                    YuntuUtils.getAndroidId(),
                    MMKVUtils.getInstance().getString("SP_MiitId", ""),
                    PlayerActivityInitDataReportCallback()
                )
            }

            LiveEventBus.get(ReportUpdateDownloadEvent::class.java).observeForever(reportUpdateDownloadEventObserver)

            AppUpdateHelper.getInstance().checkUpdate(true)
        }

        if (!CommonCache.isMKMojing()) doWebSocket()

        bindEvent()

        categoryViewModel.getHomeTabListContainLocal_2()

        categoryViewModel.getProvincesList()

        // Set before the first channel plays, so its first EPG reloads the categories.
        needResetCategoryPos = true

        // A missing tvId extra falls back to the same id the channelId observer uses.
        currentTvId = intent.getStringExtra("tvId") ?: "50661"
        currentTagStr = (intent.getStringExtra("tagStr") ?: "")
        if ("org.evvovo.fungobox.PlayChannel" == intent?.action) {
            // A missing name falls back to a fixed channel name, which is then looked up like any
            // other.
            tvName = intent.getStringExtra("tvName") ?: "CCTV-1"
            getTvIdByName()
        } else {
            getSource()
        }

        // Both timers start only after the first getSource or lookup has been sent.
        startRecordWatchInterval()
        startSourceProbeInterval()
    }

    /**
     * Cancels all three timers so no tick touches the binding after destroy. It also releases the
     * video view, releases TvBus and the download observer outside MK and test builds, removes the
     * network observer, and closes the websocket and heartbeat when they were started.
     */
    override fun onDestroy() {
        super.onDestroy()

        playerCategoryDialog.cancelAllRunner()

        if (!CommonCache.isMK() && !CommonCache.isTest()) {
            (application as EvvovoApplication).startuped = false
        }

        binding.clChangeChannelTips.removeCallbacks(changeChannelAlphaOutRunnable)
        binding.clChangeChannelTips.clearAnimation()

        recordWatchJob?.cancel()
        recordWatchJob = null
        sourceProbeJob?.cancel()
        sourceProbeJob = null
        currentTimeCheckerJob?.cancel()
        currentTimeCheckerJob = null

        binding.videoView.release()

        if (!CommonCache.isMK() && !CommonCache.isTest()) {
            TvBus.getInstance().release()
            LiveEventBus.get(ReportUpdateDownloadEvent::class.java).removeObserver(reportUpdateDownloadEventObserver)
        }

        LiveEventBus.get(NetworkChangeEvent::class.java).removeObserver(networkChangeEventObserver)
        if (!CommonCache.isMKMojing()) {
            webSocket.disconnect()
            try {
                // Disposal errors are logged and do not stop teardown.
                socket?.dispose()
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

}
