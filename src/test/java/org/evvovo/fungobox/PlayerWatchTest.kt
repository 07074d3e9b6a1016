package org.evvovo.fungobox

import java.util.Date
import org.evvovo.common.network.bean.ChannelCurrentEpgEntity
import org.evvovo.fungobox.activity.PlayerActivity
import org.evvovo.fungobox.dialog.PlaybackLagDialog
import org.evvovo.fungobox.dialog.PlayerCategoryMenuDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.util.ReflectionHelpers

/** Jobs 6-7: watching a live channel (sources, EPG banner, reports, failover) and zapping, from the start. */
@RunWith(RobolectricTestRunner::class)
class PlayerWatchTest : AppTest() {
    private val player get() = activity as PlayerActivity
    private val video get() = player.binding.videoView

    /** A GET of [path] whose query holds every one of [params] reached the server. */
    private fun asked(path: String, vararg params: String) =
        server.received().any { r -> r.startsWith("GET $path") && params.all { r.contains(it) } }

    private fun sourceRequests() = server.received().count { it.startsWith("GET /channel/get_channel_source") }

    private fun bootPlaying(channel: String? = null) {
        boot(channel)
        assertTrue(waitFor(20.0) { activity is PlayerActivity && video.isPlaying })
        assertTrue(waitFor(5.0) { player.binding.tvTvName.text.isNotEmpty() }) // the EPG banner: the guide knows the channel
        run("wait 0.5")
    }

    private fun closeLagDialog() {
        if (device.dialog() is PlaybackLagDialog) run("key BACK")
    }

    @Test
    fun watchesTheDefaultChannelWithBannerAndReports() {
        bootPlaying()
        assertTrue(asked("/channel/get_channel_source", "tvId=50661"))
        assertTrue(asked("/stream/50661.m3u8"))
        assertTrue(waitFor(5.0) { player.binding.tvTvName.text.toString() == "CCTV-1" })
        assertTrue(player.binding.tvCurrentTvInfo.text.startsWith("正在播放"))
        assertTrue(player.binding.tvNextTvInfo.text.startsWith("下一节目"))
        assertTrue(asked("/channel/get_channel_current_epg", "tvId=50661"))
        assertTrue(waitFor(3.0) { asked("/user/watch/save", "tvIds=50661") })

        // the 30-s probe reports the source playing
        player.sourceProbe()
        assertTrue(waitFor(3.0) { asked("/probe.php", "tvid=50661", "index=0", "type=live", "sourceurl=http%3A%2F%2F127.0.0.1%2Fstream%2F50661.m3u8") })
        // two minutes watched, then a zap: the watch time goes out (more than 60 s only)
        ReflectionHelpers.setField(player, "startTime", Date(System.currentTimeMillis() - 120_000))
        run("wait 1", "key DPAD_DOWN")
        assertTrue(waitFor(3.0) { server.received().any { it.startsWith("GET /v3/action/record_watch_v2") && Regex("type=live&watchId=50661&duration=12[0-9]&").containsMatchIn(it) } })
    }

    @Test
    fun eachSourceFormResolvesToAStream() {
        bootPlaying("test")
        for ((name, stream) in listOf(
            "CCTV-5" to "/tvbus/50664", // tvbus:// through TvBus and the P2P engine
            "CCTV-13" to "/stream/50665.m3u8", // tvnow:// carousel list
            "广东珠江" to "/stream/50670.m3u8", // jsdemo:// through the JS plugins
            "深圳卫视" to "/stream/50671.m3u8?pid=50671", // lunbolbk:// carousel video
        )) {
            run("intent org.evvovo.fungobox.PlayChannel tvName=$name")
            assertTrue(name, waitFor(10.0) { asked(stream) && video.isPlaying })
        }
        assertTrue(asked("/lunbo/50665"))
        assertTrue(asked("/p/get_carousel_video", "pid=50671"))

        // sources with header text: "User-Agent" in a query, and inline headers of which one has no value
        val channels = ReflectionHelpers.getField<List<Any>>(server, "channels")
        fun sources(id: Int) = ReflectionHelpers.getField<MutableList<String>>(channels.first { ReflectionHelpers.getField<Int>(it, "id") == id }, "sources")
        sources(50662).add(0, "{base}/stream/50662.m3u8?from=User-Agent")
        sources(50663).add(0, "{base}/stream/50663.m3u8@@User-Agent=tv@Referer@@")
        try {
            run("intent org.evvovo.fungobox.PlayChannel tvName=CCTV-2")
            assertTrue(playing("50662"))
            assertEquals("http://127.0.0.1/stream/50662.m3u8?from=User-Agent", ReflectionHelpers.getField(video, "mUrl"))
            run("intent org.evvovo.fungobox.PlayChannel tvName=CCTV-3")
            assertTrue(playing("50663"))
            assertEquals("http://127.0.0.1/stream/50663.m3u8", ReflectionHelpers.getField(video, "mUrl"))
            assertEquals(mapOf("User-Agent" to "tv"), ReflectionHelpers.getField(video, "mHeaders"))
        } finally {
            sources(50662).removeAt(0)
            sources(50663).removeAt(0)
        }
    }

    /** A source that fails moves to the channel's next source, then to the next channel, at the list's end to the guide. */
    @Test
    fun failoverGoesToNextSourceThenNextChannelThenTheGuide() {
        bootPlaying()
        // CCTV-2 from the guide (央视: CCTV-1, 2, 3, 5, 13): its first source is dead
        run("key DPAD_CENTER", "wait 1", "key DPAD_RIGHT", "key DPAD_DOWN", "key DPAD_CENTER")
        assertTrue(playing("50662"))
        assertEquals(1, player.currentSourceIndex)
        assertTrue(asked("/dead/50662.m3u8") && asked("/stream/50662.m3u8"))
        closeLagDialog()

        video.onError() // the last source fails too
        assertTrue(waitFor(1.0) { toasts().lastOrNull() == "该频道暂无信号，已为您切换频道" })
        assertTrue(playing("50663"))

        run("key DPAD_DOWN", "key DPAD_DOWN")
        assertTrue(playing("50665"))
        // the EPG of a channel zapped past comes in late: the banner and the guide's place stay on CCTV-13
        assertTrue(waitFor(3.0) { player.binding.tvTvName.text.toString() == "CCTV-13" })
        player.playerViewModel.channelEpg.postValue(ChannelCurrentEpgEntity.DataBean().apply { tvId = "50663"; tvName = "CCTV-3" })
        run("wait 0.5")
        assertEquals("CCTV-13", player.binding.tvTvName.text.toString())
        video.onError()
        assertTrue(waitFor(1.0) { toasts().lastOrNull() == "播放失败，请手动切换频道" })
        assertTrue(device.dialog() is PlayerCategoryMenuDialog)
    }

    @Test
    fun zapsWithKeysAndIntentsAndStopsAtTheListEnds() {
        bootPlaying("test")
        // 湖南卫视 from the guide (卫视: 湖南, 浙江, 东方, 江苏 with only a dead source, 深圳)
        run("key DPAD_CENTER", "wait 1", "key DPAD_DOWN", "wait 1", "key DPAD_RIGHT", "key DPAD_CENTER")
        assertTrue(playing("50666"))
        val asked = sourceRequests()
        run("key DPAD_UP", "wait 0.5")
        assertEquals(asked, sourceRequests())
        assertEquals("50666", player.tvId)

        for ((command, tvId) in listOf("key DPAD_DOWN" to "50667", "key CHANNEL_UP" to "50668", "key CHANNEL_DOWN" to "50667",
            "intent org.evvovo.fungobox.NextChannel" to "50668", "intent org.evvovo.fungobox.PreChannel" to "50667",
            "key DPAD_DOWN" to "50668", "key DPAD_DOWN" to "50671")) {
            run(command)
            assertTrue(command, playing(tvId))
        }
        // the list's end: no other channel is asked for (the failover from 江苏卫视 may still ask 深圳卫视 again)
        val seen = server.received().size
        run("key DPAD_DOWN", "intent org.evvovo.fungobox.NextChannel", "wait 0.5")
        assertTrue(server.received().drop(seen).none { it.startsWith("GET /channel/get_channel_source") && !it.contains("tvId=50671&") })
        assertEquals("50671", player.tvId)
    }
}
