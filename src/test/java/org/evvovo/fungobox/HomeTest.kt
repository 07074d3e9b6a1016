package org.evvovo.fungobox

import com.google.gson.JsonArray
import com.zhpan.bannerview.BannerViewPager
import org.evvovo.fungobox.activity.HomeActivity
import org.evvovo.fungobox.activity.PlayerActivity
import org.evvovo.fungobox.activity.WatchListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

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
}
