package org.evvovo.fungobox

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.gson.JsonArray
import org.evvovo.common.util.MMKVUtils
import org.evvovo.fungobox.activity.AppUpgradeActivity
import org.evvovo.fungobox.activity.DeviceTestActivity
import org.evvovo.fungobox.activity.HomeActivity
import org.evvovo.fungobox.activity.NetworkCheckerActivity
import org.evvovo.fungobox.activity.NetworkSpeedTestActivity
import org.evvovo.fungobox.activity.PlayerActivity
import org.evvovo.fungobox.activity.WatchListActivity
import org.evvovo.fungobox.utils.AppUpdateHelper
import org.evvovo.fungobox.utils.NetworkUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Jobs 29-33: app update, network checker, network speed test, device check, watch list. */
@RunWith(RobolectricTestRunner::class)
class SupportScreensTest : AppTest() {
    /** The system's package installer: where the install intent (VIEW of an APK) goes. */
    class Installer : Activity()

    private val app get() = RuntimeEnvironment.getApplication()

    private fun text(id: Int) = activity!!.findViewById<TextView>(id).text.toString()

    private fun visible(id: Int) = activity!!.findViewById<View>(id).visibility == View.VISIBLE

    private fun texts(v: View?): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun got(prefix: String) = server.received().any { it.startsWith(prefix) }

    @Before
    fun installerAndFreshUpdateState() {
        val c = ComponentName(app, Installer::class.java)
        shadowOf(app.packageManager).addActivityIfNotPresent(c)
        shadowOf(app.packageManager).addIntentFilterForActivity(c,
            IntentFilter(Intent.ACTION_VIEW).apply { addDataType("application/vnd.android.package-archive") })
        MMKVUtils.instance.removeKeys("ignoreVersionCode", "app_update_showed", "app_update_show_time")
        server.received().clear()
    }

    @After
    fun noUpdate() {
        server.updateMode = null
    }

    /** Job 29, mode 1 (forced) at the player's check: no cancel or ignore, BACK kept, upgrade downloads with progress and asks to install. */
    @Test
    fun forcedUpdateDownloadsAndAsksToInstall() {
        server.updateMode = 1
        boot()
        assertTrue(waitFor(20.0) { activity is AppUpgradeActivity })
        assertEquals("V7.1.2", text(R.id.tvVersion))
        assertEquals("本地更新包\r\n修复已知问题", text(R.id.tvUpgradeDesc))
        assertFalse(visible(R.id.tvCancel) || visible(R.id.tvIgnore))
        run("key BACK")
        assertTrue(activity is AppUpgradeActivity)
        run("click tvConfirm")
        assertTrue(waitFor(5.0) { activity is Installer })
        assertTrue(got("GET /app/update.apk"))
        val install = activity!!.intent
        assertEquals("application/vnd.android.package-archive", install.type)
        assertTrue(install.data.toString().endsWith("tvbox_7.1.2.apk"))
        device.end(device.top(), true)
        assertEquals(100, (activity as AppUpgradeActivity).binding.pbDownLoading.progress)
        assertFalse(visible(R.id.clDownloadProgress))
    }

    /** Job 29, mode 2 on a manual check from Home's settings tab: the screen with cancel; ignore stores the version, so the next check offers nothing. */
    @Test
    fun manualCheckOffersAndIgnoreStoresTheVersion() {
        boot("mkhezi")
        assertTrue(waitFor(15.0) { activity is HomeActivity })
        server.updateMode = 2
        run("key DPAD_RIGHT", "key DPAD_RIGHT", "key DPAD_DOWN", "key DPAD_CENTER")
        assertTrue(waitFor(3.0) { activity is AppUpgradeActivity })
        assertTrue(visible(R.id.tvCancel))
        run("click tvIgnore")
        assertTrue(activity is HomeActivity)
        assertEquals(71200, MMKVUtils.instance.getInt("ignoreVersionCode", -1))
        server.received().clear()
        run("key DPAD_CENTER")
        assertTrue(waitFor(3.0) { got("GET /conf/check_update_new.json") })
        run("wait 0.5")
        assertTrue(activity is HomeActivity)
    }

    /** Job 29 on an MK channel: mode 0 is offered once on the main screen; mode 1 downloads without the screen (silent install path). */
    @Test
    fun mkChannelModeZeroOnceAndForcedSilentDownload() {
        server.updateMode = 0
        boot("mkhezi")
        assertTrue(waitFor(15.0) { activity is AppUpgradeActivity })
        run("click tvCancel")
        assertTrue(activity is HomeActivity)
        server.received().clear()
        AppUpdateHelper.getInstance().checkUpdate(true)
        assertTrue(waitFor(3.0) { got("GET /conf/check_update_new.json") })
        run("wait 0.5")
        assertTrue(activity is HomeActivity)

        server.updateMode = 1
        AppUpdateHelper.getInstance().checkUpdate(true)
        val apk = File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "tvbox_7.1.2.apk")
        assertTrue(waitFor(5.0) { got("GET /app/update.apk") && apk.length() > 0 })
        run("wait 0.5")
        // the stand-in package is not this app signed alike: it is dropped, nothing is installed
        assertTrue(activity is HomeActivity)
        assertNull(device.dialog())
    }

    /** Job 30: network checker from the settings tab: router, DNS, server (/time) pass; retry runs again, buttons idle meanwhile. */
    @Test
    fun networkChecker() {
        boot("mkhezi")
        assertTrue(waitFor(15.0) { activity is HomeActivity })
        run("key DPAD_RIGHT", "key DPAD_RIGHT", "key DPAD_DOWN", "key DPAD_RIGHT", "key DPAD_CENTER")
        assertTrue(activity is NetworkCheckerActivity)
        server.received().clear()
        assertTrue(waitFor(8.0) { text(R.id.tvNetworkStatus) == "网络状态良好！" })
        assertTrue(got("GET /time"))
        assertTrue(visible(R.id.imgStatusRouter) && visible(R.id.imgStatusDns) && visible(R.id.imgStatusServer))
        assertEquals(listOf("返回", "重新检测"), listOf(text(R.id.tvConfirm), text(R.id.tvCancel)))
        run("click tvCancel")
        assertEquals("", text(R.id.tvNetworkStatus))
        assertFalse(visible(R.id.llBottom))
        run("click tvConfirm") // ignored while checking
        assertTrue(activity is NetworkCheckerActivity)
    }

    private fun lagTest(row: Int) {
        boot()
        assertTrue(waitFor(20.0) { activity is PlayerActivity })
        run("key MENU", "wait 0.5")
        repeat(5) { run("key DPAD_DOWN") } // the category 卡顿检测
        run("wait 0.5", "key DPAD_LEFT")
        repeat(row) { run("key DPAD_DOWN") }
        run("key DPAD_CENTER")
    }

    /** Job 31: speed test from the player's menu: addresses, live speed during the download, then the verdict and the pointer. */
    @Test
    fun networkSpeedTest() {
        lagTest(0)
        assertTrue(activity is NetworkSpeedTestActivity)
        assertEquals("DNS地址：" + NetworkUtil.getDns(app), text(R.id.tvDns))
        assertEquals("网关地址：" + NetworkUtil.getGateWay(), text(R.id.tvGateway))
        assertTrue(waitFor(3.0) { text(R.id.tvSpeedTestStatus) == "测速中…" && text(R.id.tvSpeedUnit).endsWith("B/S") })
        assertTrue(waitFor(5.0) { text(R.id.tvSpeedTestStatus) == "测速完成" })
        assertTrue(got("GET /brower_upload_test/100M"))
        assertTrue(text(R.id.tvSpeed), Regex("您的网速正常，平均网速为：1\\.\\d\\dMb/s，可以流畅观看直播").matches(text(R.id.tvSpeed)))
        run("wait 0.6")
        val pointer = activity!!.findViewById<View>(R.id.imgPointer).rotation
        assertTrue("$pointer", pointer > -128f && pointer < -64f) // about 1.7 MB/s of the dial's 10 MB/s
    }

    /** Job 31 on a blocked start channel: no source is loaded, and the speed test opens without one. */
    @Test
    fun speedTestFromABlockedChannel() {
        server.conf.add("blockTvIds", JsonArray().apply { add("50661") })
        try {
            lagTest(0)
            assertTrue(activity is NetworkSpeedTestActivity)
            assertEquals("", activity!!.intent.getStringExtra("source"))
        } finally {
            server.conf.add("blockTvIds", JsonArray())
        }
    }

    /** Job 32: device check from the player's menu: this device's figures beside the recommended ones. */
    @Test
    fun deviceTest() {
        lagTest(1)
        assertTrue(activity is DeviceTestActivity)
        assertEquals("核心数: " + Runtime.getRuntime().availableProcessors(), text(R.id.tvCoreCountCurrent))
        assertTrue(Regex("频率: (\\d+\\.\\d\\dGHz|读取错误)").matches(text(R.id.tvCpuFrequencyCurrent)))
        assertTrue(Regex("内存总计: \\d+\\.\\d\\d[MG]B").matches(text(R.id.tvTotalMemCurrent)))
        assertEquals("网络类型: 2G", text(R.id.tvNetworkTypeCurrent)) // Robolectric's device is on a mobile EDGE network
        assertEquals(listOf("核心数: 4", "内存总计: 2GB", "网络类型: 有线"),
            listOf(text(R.id.tvCoreCountSuggest), text(R.id.tvTotalMemSuggest), text(R.id.tvNetworkTypeSuggest)))
    }

    /** Job 33: watch list from Home's recently-watched cell: recommendations, a click plays; then the played channel is recently watched. */
    @Test
    fun watchList() {
        boot("mkhezi")
        assertTrue(waitFor(15.0) { activity is HomeActivity })
        run("key DPAD_DOWN", "key DPAD_DOWN", "key DPAD_CENTER")
        assertTrue(activity is WatchListActivity)
        assertTrue(waitFor(3.0) { got("GET /channel/channel_watch_history") && got("GET /module_rec/page_module") })
        run("wait 0.5", "key DPAD_RIGHT", "key DPAD_CENTER") // the second recommendation: CCTV-5
        assertTrue(activity is PlayerActivity)
        assertEquals("50664", activity!!.intent.getStringExtra("tvId"))
        assertTrue(waitFor(5.0) { got("GET /user/watch/save") })
        run("key BACK", "wait 0.5", "key BACK")
        assertTrue(activity is HomeActivity)
        run("key DPAD_CENTER")
        assertTrue(activity is WatchListActivity)
        assertTrue(waitFor(3.0) { texts(device.root()!!.findFocus()) == listOf("CCTV-5", "体育") })
    }
}
