/*
 * Opens the player's channel guide with the OK key and walks it by key commands: categories,
 * provinces and their channels, live rooms, recently watched and favourites, entries that open
 * other screens, and the look-back dates and programmes. Each check pairs a key sequence with
 * evidence from the GET requests the server received (asked, sourceRequests), the visible texts of
 * the showing dialog (dialogTexts), and the player's state, such as the playing channel and
 * look-back mode. Key counts pick entries by their place in each list, so a change to the order of
 * the server's categories or channels changes the sequences the tests need.
 */
package org.evvovo.fungobox

import android.widget.TextView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import org.evvovo.fungobox.activity.EnjoyCardActivity
import org.evvovo.fungobox.activity.FeedbackActivity
import org.evvovo.fungobox.activity.PlayerActivity
import org.evvovo.fungobox.activity.WebActivity
import org.evvovo.fungobox.bean.DateBean
import org.evvovo.fungobox.dialog.PlayerCategoryMenuDialog
import org.evvovo.fungobox.dialog.PlayerSettingMenuDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.util.ReflectionHelpers

/** Jobs 8-11: the channel guide (OK key), its pages, favourites and look-back, from the start. */
@RunWith(RobolectricTestRunner::class)
class PlayerGuideTest : AppTest() {
    private val player get() = activity as PlayerActivity
    private val video get() = player.binding.videoView

    /**
     * True when any received GET starts with the path and contains every param anywhere in the
     * line; with no params, the path alone decides.
     */
    private fun asked(path: String, vararg params: String) =
        server.received().any { r -> r.startsWith("GET $path") && params.all { r.contains(it) } }

    /**
     * Counts source lookups so a test can show that a key press asked for no new stream.
     */
    private fun sourceRequests() = server.received().count { it.startsWith("GET /channel/get_channel_source") }

    private fun bootPlaying(channel: String? = null) {
        boot(channel)
        assertTrue(waitFor(20.0) { activity is PlayerActivity && video.isPlaying })
        assertTrue(waitFor(5.0) { player.binding.tvTvName.text.isNotEmpty() }) // the EPG banner: the guide knows the channel
        run("wait 0.5")
    }

    /** The texts of the showing dialog, as the screen shows them. */
    private fun dialogTexts(): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: android.view.View) {
            // A hidden or fully transparent view is skipped with its whole subtree, so texts of
            // faded-out panes do not count.
            if (v.visibility != android.view.View.VISIBLE || v.alpha == 0f) return
            if (v is TextView && v.text.isNotEmpty()) out.add(v.text.toString())
            // Depth-first in child order, so the list follows the layout and index 0 is the first
            // visible text.
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        // Starts at the dialog window's root; throws if no dialog shows.
        walk(device.dialog()!!.window!!.decorView)
        return out
    }

    /**
     * Request lines hold query values URL-encoded, so Chinese names are encoded before matching.
     */
    private fun enc(s: String) = java.net.URLEncoder.encode(s, "UTF-8")

    @Test
    fun guideListsCategoriesProvincesAndChannelsAndPlaysThePick() {
        bootPlaying()
        run("key DPAD_CENTER", "wait 1")
        assertTrue(device.dialog() is PlayerCategoryMenuDialog)
        assertTrue(asked("/v3/conf/app_page_cate"))
        // All seven categories and the first and last 央视 channels must be visible at once.
        assertTrue(dialogTexts().containsAll(listOf("最近观看", "我的收藏", "推荐", "央视", "卫视", "地方", "直播间", "CCTV-1", "CCTV-13")))
        // 地方: provinces, then a province's channels
        run("key DPAD_DOWN", "key DPAD_DOWN", "wait 1")
        assertTrue(asked("/channel/get_all_province"))
        assertTrue(dialogTexts().containsAll(listOf("北京", "广东", "上海", "北京新闻")))
        // RIGHT enters the province column at 北京; one step down is 广东, whose channels are then
        // asked for by name.
        run("key DPAD_RIGHT", "key DPAD_DOWN", "wait 1")
        assertTrue(asked("/channel/get_df_channel_by_province", "province=" + enc("广东")))
        assertTrue(dialogTexts().containsAll(listOf("广东珠江", "深圳卫视")))
        // One step down from 广东珠江 is 深圳卫视, 50671; picking it closes the guide.
        run("key DPAD_RIGHT", "key DPAD_DOWN", "key DPAD_CENTER")
        assertTrue(playing("50671"))
        assertTrue(device.dialog() == null)
    }

    @Test
    fun guideShowsFavouritesRecentlyWatchedAndLiveRooms() {
        bootPlaying()
        // live rooms (tab 32) play their own stream
        run("key DPAD_CENTER", "wait 1", "key DPAD_DOWN", "key DPAD_DOWN", "key DPAD_DOWN", "wait 1")
        assertTrue(asked("/cgi-bin/get_live_rooms"))
        assertTrue(dialogTexts().containsAll(listOf("房间1", "房间2")))
        // The second room plays its own m3u8 rather than a channel source.
        run("key DPAD_RIGHT", "key DPAD_DOWN", "key DPAD_CENTER")
        assertTrue(waitFor(10.0) { asked("/live/room2.m3u8") && video.isPlaying })
        // recently watched: the channel watched at the start
        run("key DPAD_CENTER", "wait 1", "key DPAD_LEFT", "key DPAD_UP", "key DPAD_UP", "key DPAD_UP", "key DPAD_UP",
            "key DPAD_UP", "key DPAD_UP", "wait 1")
        assertTrue(asked("/channel/channel_watch_history"))
        assertTrue(dialogTexts().containsAll(listOf("最近观看", "CCTV-1")))
        // The first recent entry is CCTV-1, 50661.
        run("key DPAD_RIGHT", "key DPAD_CENTER")
        assertTrue(playing("50661"))
    }

    @Test
    fun guideOpensFeedbackEnjoyCardAndWebPages() {
        bootPlaying()
        // Four steps down from 央视 pass 直播间 and reach the entry that opens FeedbackActivity.
        run("key DPAD_CENTER", "wait 1", "key DPAD_DOWN", "key DPAD_DOWN", "key DPAD_DOWN", "key DPAD_DOWN", "key DPAD_CENTER")
        assertTrue(activity is FeedbackActivity)
        // Five steps down, one past feedback, reach the entry that opens EnjoyCardActivity.
        run("key BACK", "wait 1", "key DPAD_CENTER", "wait 1", "key DPAD_LEFT", "key DPAD_DOWN", "key DPAD_DOWN", "key DPAD_DOWN",
            "key DPAD_DOWN", "key DPAD_DOWN", "key DPAD_CENTER")
        assertTrue(activity is EnjoyCardActivity)
        run("key BACK", "wait 1", "key DPAD_CENTER", "wait 1")
        assertTrue(activity is PlayerActivity)
        // Six steps down reach the entry that opens WebActivity with the server's h5 index.
        run("key DPAD_CENTER", "wait 1", "key DPAD_LEFT", "key DPAD_DOWN", "key DPAD_DOWN", "key DPAD_DOWN", "key DPAD_DOWN",
            "key DPAD_DOWN", "key DPAD_DOWN", "key DPAD_CENTER")
        assertTrue(activity is WebActivity)
        assertEquals(server.base() + "/h5/index.html", activity!!.intent.getStringExtra("url"))
        // an h5 channel (推荐: CCTV-1, CCTV-5, 湖南卫视, 网页直播) opens its page too
        run("key BACK", "wait 1", "key DPAD_CENTER", "wait 1", "key DPAD_LEFT", "key DPAD_UP", "wait 1", "key DPAD_RIGHT",
            "key DPAD_DOWN", "key DPAD_DOWN", "key DPAD_DOWN", "key DPAD_CENTER")
        assertTrue(activity is WebActivity)
        assertEquals(server.base() + "/h5/50673.html", activity!!.intent.getStringExtra("url"))
    }

    @Test
    fun favouritesFromTheMenuAndByLongPressShowInTheGuide() {
        bootPlaying()
        run("key MENU", "wait 0.5")
        assertTrue(device.dialog() is PlayerSettingMenuDialog)
        // The menu's first visible text is the favourite toggle; its label flips after each save
        // or delete.
        assertEquals("收藏频道", dialogTexts()[0])
        run("key DPAD_CENTER", "wait 1")
        assertTrue(asked("/user/favorite/save", "tvIds=50661"))
        assertEquals("收藏成功", toasts().last())
        assertEquals("取消收藏", dialogTexts()[0])
        run("key DPAD_CENTER", "wait 1")
        assertTrue(asked("/user/favorite/del", "tvIds=50661"))
        assertEquals("取消收藏成功", toasts().last())
        assertEquals("收藏频道", dialogTexts()[0])
        // long press on CCTV-2 in the guide, then 我的收藏 lists it alone
        run("key BACK", "key DPAD_CENTER", "wait 1", "key DPAD_RIGHT", "key DPAD_DOWN", "longkey DPAD_CENTER", "wait 1")
        assertTrue(asked("/user/favorite/save", "tvIds=50662"))
        assertEquals("收藏成功", toasts().last())
        // LEFT and two steps up from 央视 reach 我的收藏, which fetches the favourites.
        run("key DPAD_LEFT", "key DPAD_UP", "key DPAD_UP", "wait 1")
        assertTrue(asked("/user/favorite/get"))
        val texts = dialogTexts()
        assertTrue(texts.contains("CCTV-2"))
        // CCTV-1 was deleted from the favourites above, so only CCTV-2 remains.
        assertFalse(texts.contains("CCTV-1"))
    }

    @Test
    fun guideOpenedAtOnceAfterAPlayShowsItsCategories() {
        bootPlaying("test")
        // OK right after the intent opens the guide, possibly before the new channel's category
        // has loaded.
        run("intent org.evvovo.fungobox.PlayChannel tvName=浙江卫视", "key DPAD_CENTER")
        assertTrue(playing("50667"))
        // The categories must still appear once loading ends.
        assertTrue(waitFor(5.0) { dialogTexts().containsAll(listOf("央视", "卫视")) })
    }

    /** Look-back: the 14 dates; a channel without a back URL toasts and stays live; a past programme plays from its back URL. */
    @Test
    fun lookBackGoesLiveWithoutBackUrlAndPlaysAPastProgramme() {
        bootPlaying()
        // CCTV-3 (two below CCTV-1 in 央视), today's programmes, then yesterday's (all past), the one in focus
        run("key DPAD_CENTER", "wait 1", "key DPAD_RIGHT", "key DPAD_DOWN", "key DPAD_DOWN", "wait 0.5", "key DPAD_RIGHT", "wait 1")
        val dates = ReflectionHelpers.getField<List<DateBean>>(device.dialog(), "dates").map { it.data.lbkDate }
        val day = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
        // Fourteen dates run from seven days back to six days ahead, so index i is today plus (i −
        // 7): dates[7] is today and dates[6] is yesterday.
        assertEquals(14, dates.size)
        assertEquals(day.format(Calendar.getInstance().apply { add(Calendar.DATE, -7) }.time), dates.first())
        assertEquals(day.format(Calendar.getInstance().apply { add(Calendar.DATE, 6) }.time), dates.last())
        // CCTV-3's (50663) programme list is asked for today first.
        assertTrue(asked("/program_v3.php", "tv_id=50663", "date=" + dates[7]))
        // UP moves to yesterday, and RIGHT moves into its programmes.
        run("key DPAD_UP", "wait 1", "key DPAD_RIGHT", "wait 0.5")
        assertTrue(asked("/program_v3.php", "tv_id=50663", "date=" + dates[6]))
        // the scrambled list came through DecodeUtils: yesterday's programmes all offer look-back
        assertTrue(dialogTexts().count { it == "回看" } >= 3)
        // CCTV-3 has no back URL, so OK on a past programme shows a toast and plays the channel
        // live.
        run("key DPAD_CENTER")
        assertTrue(waitFor(5.0) { toasts().lastOrNull() == "该频道不支持回看，已为您切换到直播" })
        assertTrue(playing("50663"))
        assertFalse(player.inLookBackMode())

        // CCTV-1, yesterday: its back URL with the programme's start and end
        run("key DPAD_CENTER", "wait 1", "key DPAD_UP", "key DPAD_UP", "wait 0.5", "key DPAD_RIGHT", "wait 1", "key DPAD_UP",
            "wait 1", "key DPAD_RIGHT", "wait 0.5", "key DPAD_CENTER")
        assertTrue(waitFor(10.0) { player.inLookBackMode() && playing("50661") && asked("/lookback/50661", "start=", "end=") })
        assertTrue(player.binding.tvCurrentTvInfo.text.startsWith("正在播放"))
    }

    /** Look-back states: a programme to come is ignored; a carousel channel's past programme plays lunbolbk://. */
    @Test
    fun lookBackIgnoresFutureAndPlaysCarousel() {
        bootPlaying()
        // 地方, 广东, 深圳卫视, tomorrow: every programme is to come, OK does nothing
        run("key DPAD_CENTER", "wait 1", "key DPAD_DOWN", "key DPAD_DOWN", "wait 1", "key DPAD_RIGHT", "key DPAD_DOWN", "wait 1",
            "key DPAD_RIGHT", "key DPAD_DOWN", "key DPAD_RIGHT", "wait 1", "key DPAD_DOWN", "wait 1", "key DPAD_RIGHT", "wait 0.5")
        // Tomorrow's programmes of 深圳卫视 (50671) are loaded; a future programme shows 预约 rather
        // than 回看.
        assertTrue(asked("/program_v3.php", "tv_id=50671"))
        assertTrue(dialogTexts().contains("预约"))
        // The source-lookup count before OK must equal the count after, showing that OK on a
        // future programme played nothing.
        val asked = sourceRequests()
        run("key DPAD_CENTER", "wait 1")
        assertEquals(asked, sourceRequests())
        // The guide stays open and live play continues.
        assertTrue(device.dialog() is PlayerCategoryMenuDialog)
        assertFalse(player.inLookBackMode())

        // yesterday: the carousel's look-back, lunbolbk://<programme id>
        run("key DPAD_LEFT", "key DPAD_UP", "key DPAD_UP", "wait 1", "key DPAD_RIGHT", "wait 0.5", "key DPAD_CENTER")
        // The request's pid joins the tvId and the programme id with a dash.
        assertTrue(waitFor(10.0) { player.inLookBackMode() && asked("/p/get_carousel_video", "pid=50671-") && video.isPlaying })
        // Look-back keeps the channel as the player's tvId.
        assertEquals("50671", player.tvId)
    }
}
