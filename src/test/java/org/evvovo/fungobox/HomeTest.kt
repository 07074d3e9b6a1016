package org.evvovo.fungobox

import android.widget.TextView
import com.google.gson.JsonArray
import com.zhpan.bannerview.BannerViewPager
import org.evvovo.fungobox.activity.AboutUsActivity
import org.evvovo.fungobox.activity.FeedbackActivity
import org.evvovo.fungobox.activity.HomeActivity
import org.evvovo.fungobox.activity.NetworkCheckerActivity
import org.evvovo.fungobox.activity.PrivacyAgreementActivity
import org.evvovo.fungobox.activity.PlayerActivity
import org.evvovo.fungobox.activity.WatchListActivity
import org.evvovo.fungobox.dialog.AppLatestVersionTipsDialog
import org.evvovo.fungobox.dialog.CleanCacheFinishedTipsDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** Jobs 18-21: the home screen of the MK channels (hot channels, all channels, settings, clean cache). */
@RunWith(RobolectricTestRunner::class)
class HomeTest : AppTest() {
    private fun home() {
        server.received().clear()
        boot("mkhezi")
        assertTrue(waitFor(15.0) { activity is HomeActivity })
    }

    private fun sources() = server.received().filter { it.startsWith("GET /channel/get_channel_source") }
        .map { Regex("tvId=(\\d+)").find(it)!!.groupValues[1] }

    private fun focused() = activity!!.window.decorView.findFocus()

    /** Job 18: banner, hot cells, the preview plays the cell the focus stops on, the recently-watched cell. */
    @Test
    fun hotChannels() {
        home()
        assertTrue(waitFor(5.0) { sources().isNotEmpty() })
        val got = server.received()
        assertTrue(got.any { it.startsWith("GET /navigation/home") })
        assertTrue(got.any { it.startsWith("GET /module_rec/page_module?") && it.contains("tagId=8") })
        assertEquals(listOf("50661"), sources())
        run("key DPAD_DOWN", "key DPAD_DOWN") // the player, then the recently-watched cell
        run("key DPAD_RIGHT", "key DPAD_RIGHT", "key DPAD_RIGHT", "wait 0.7") // three cells quickly: only the last plays
        assertEquals(listOf("50661", "50666"), sources())
        run("key DPAD_LEFT", "key DPAD_LEFT", "key DPAD_LEFT", "key DPAD_CENTER")
        assertTrue(activity is WatchListActivity)
    }

    /** Job 18: the banner turns every 5 s; OK on a typ 9 banner opens the player on its channel. */
    @Test
    fun bannerTurnsAndOpensThePlayer() {
        home()
        val banner = activity!!.findViewById<BannerViewPager<*>>(R.id.bvpBanner)
        assertTrue(waitFor(8.0) { banner.currentItem == 1 })
        run("key DPAD_DOWN", "key DPAD_RIGHT")
        assertEquals(R.id.clBanner, focused().id)
        run("key DPAD_CENTER")
        assertTrue(activity is PlayerActivity)
        assertEquals("50666", activity!!.intent.getStringExtra("tvId"))
    }

    /** Job 18: a blocked hot channel is skipped with a tip; the preview goes on to the next cell. */
    @Test
    fun blockedHotChannelIsSkipped() {
        server.conf.add("blockTvIds", JsonArray().apply { add("50664") })
        try {
            home()
            assertTrue(waitFor(5.0) { sources().isNotEmpty() })
            run("key DPAD_DOWN", "key DPAD_DOWN", "key DPAD_RIGHT", "key DPAD_RIGHT", "wait 0.7")
            assertFalse(sources().contains("50664"))
            assertEquals("50666", sources().last())
            assertTrue(toasts().any { it.contains(activity!!.getString(R.string.this_video_cannot_play_back_by_copyright)) })
        } finally {
            server.conf.add("blockTvIds", JsonArray())
        }
    }

    /** Job 19: all channels: a category tab, its 4-column grid (RIGHT at a row's end goes on to the next row), the player. */
    @Test
    fun allChannels() {
        home()
        run("key DPAD_RIGHT") // the tab 全部频道
        assertTrue(waitFor(5.0) { server.received().any { it.startsWith("GET /v3/conf/app_page_cate") } })
        run("wait 0.5", "key DPAD_DOWN", "key DPAD_RIGHT", "wait 1") // the category tabs, then 央视
        run("key DPAD_DOWN", "key DPAD_RIGHT", "key DPAD_RIGHT", "key DPAD_RIGHT", "key DPAD_RIGHT", "key DPAD_CENTER")
        assertTrue(activity is PlayerActivity)
        assertEquals("50665", activity!!.intent.getStringExtra("tvId")) // CCTV-13, the first of the second row
        assertEquals("央视", activity!!.intent.getStringExtra("tagStr"))
    }

    /** Job 20: the settings tab: upgrade (no newer version: the latest-version tip), then each entry opens its screen. */
    @Test
    fun settingsEntriesOpen() {
        home()
        run("key DPAD_RIGHT", "key DPAD_RIGHT", "key DPAD_DOWN")
        assertEquals(R.id.clAppUpgrade, focused().id)
        server.received().clear()
        run("key DPAD_CENTER")
        assertTrue(waitFor(3.0) { device.dialog() is AppLatestVersionTipsDialog })
        assertTrue(server.received().any { it.startsWith("GET /conf/check_update_new.json") })
        for ((id, screen) in listOf("clNetworkChecker" to NetworkCheckerActivity::class, "clOpinionFeedback" to FeedbackActivity::class,
            "clAboutUs" to AboutUsActivity::class, "clPrivacyAgreement" to PrivacyAgreementActivity::class)) {
            run("click $id")
            assertEquals(id, screen.java, activity!!.javaClass)
            device.end(device.top(), true)
            assertTrue(activity is HomeActivity)
        }
    }

    /** Job 21: clean cache: the size of both cache folders shown, their contents deleted, the tip, the size again. */
    @Test
    fun cleanCache() {
        val app = RuntimeEnvironment.getApplication()
        File(app.cacheDir, "a/b").mkdirs()
        File(app.cacheDir, "a/b/c.bin").writeBytes(ByteArray(5 shl 20)) // MBs, so that the app's own cache files don't show
        File(app.externalCacheDir, "d.bin").writeBytes(ByteArray(1 shl 20))
        home()
        run("key DPAD_RIGHT", "key DPAD_RIGHT") // the settings tab
        val size = activity!!.findViewById<TextView>(R.id.tvCleanCacheDesc)
        assertTrue(waitFor(3.0) { size.text.isNotEmpty() })
        assertEquals("6.0MB", size.text.toString())
        run("click clCleanCache")
        assertTrue(waitFor(3.0) { device.dialog() is CleanCacheFinishedTipsDialog })
        assertFalse(File(app.cacheDir, "a").exists())
        assertFalse(File(app.externalCacheDir, "d.bin").exists())
        assertTrue(waitFor(2.0) { !size.text.endsWith("MB") }) // measured again
        assertTrue(app.cacheDir.exists())
    }
}
