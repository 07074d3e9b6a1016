/*
 * Drives the running app under Robolectric through the shared AppTest helpers (boot, run, waitFor,
 * device, server) and checks the player's bottom bar, settings menu, problem report, lag tip, exit
 * dialog and zapping after a play by name. Every test first boots and waits for a playing
 * PlayerActivity. It then sends key, click and intent commands through run. Results are read back
 * from views, from private fields reached through ReflectionHelpers, and from the requests and
 * toasts that the server and device record.
 */
package org.evvovo.fungobox

import android.os.SystemClock
import android.view.KeyEvent
import com.google.gson.JsonParser
import org.evvovo.common.network.host.ServiceHostManager
import org.evvovo.common.util.AESTool
import org.evvovo.fungobox.activity.ContactCustomerServiceActivity
import org.evvovo.fungobox.activity.DeviceTestActivity
import org.evvovo.fungobox.activity.HomeActivity
import org.evvovo.fungobox.activity.NetworkSpeedTestActivity
import org.evvovo.fungobox.activity.PlayerActivity
import org.evvovo.fungobox.bean.ChannelBean
import org.evvovo.fungobox.dialog.PlaybackLagDialog
import org.evvovo.fungobox.dialog.PlayerBottomDialog
import org.evvovo.fungobox.dialog.PlayerExitDialog
import org.evvovo.fungobox.dialog.PlayerSettingMenuDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.util.ReflectionHelpers
import xyz.doikki.videoplayer.player.AndroidMediaPlayerFactory

/** Jobs 12-16: the player's bottom bar, settings menu, problem report, lag checks and exit dialog, from the start; zapping after a play by name. */
@RunWith(RobolectricTestRunner::class)
class PlayerControlsTest : AppTest() {
    /**
     * Casts the current activity on every read, so it throws unless the player is on top; tests
     * read it only after waiting for PlayerActivity.
     */
    private val player get() = activity as PlayerActivity
    private val video get() = player.binding.videoView

    /**
     * The activity check runs first, so video is read only once the cast can succeed.
     */
    private fun bootPlaying() {
        boot()
        assertTrue(waitFor(20.0) { activity is PlayerActivity && video.isPlaying })
    }

    /** A held key: the first press, [repeats] auto-repeats, the release (what the remote's driver sends). */
    private fun hold(code: Int, repeats: Int) {
        // Keys go to the showing dialog rather than the activity, so the bottom bar's own key
        // handling gets them; this throws if no dialog shows.
        val d = device.dialog()!!
        val t = SystemClock.uptimeMillis()
        // r is the repeat count: 0 marks the first press and 1..repeats the auto-repeats, all with
        // the same time t, so repeats = 8 sends nine presses.
        for (r in 0..repeats) d.dispatchKeyEvent(KeyEvent(t, t, KeyEvent.ACTION_DOWN, code, r))
        d.dispatchKeyEvent(KeyEvent(t, t, KeyEvent.ACTION_UP, code, 0))
    }

    /** The bottom bar's "position / duration" text, in seconds. */
    private fun shown(): Int = (device.dialog() as PlayerBottomDialog).binding.tvDuration.text.split(" / ")[0]
        .split(":").fold(0) { s, p -> s * 60 + p.toInt() }

    @Test
    fun pauseResumeAndSteppedSeekInLookBack() {
        bootPlaying()
        run("key DPAD_RIGHT", "wait 0.6") // a dialog takes its keys and clicks half a second after it shows
        assertTrue(device.dialog() is PlayerBottomDialog)
        run("key DPAD_CENTER")
        assertFalse(video.isPlaying)
        run("key DPAD_CENTER")
        assertTrue(video.isPlaying)
        // BACK closes the bottom bar, so the next OK opens the guide instead of pausing.
        run("key BACK")

        // guide: channel, yesterday (at any hour a past day), a programme of it
        run("key DPAD_CENTER", "wait 1", "key DPAD_RIGHT", "wait 0.5", "key DPAD_RIGHT", "wait 1", "key DPAD_UP", "wait 1",
            "key DPAD_RIGHT", "wait 0.5", "key DPAD_CENTER")
        // A programme from yesterday is wholly past, so the player enters look-back with the
        // programme's length of 7 200 000 ms, two hours.
        assertTrue(waitFor(10.0) { player.inLookBackMode() && video.duration == 7_200_000L })
        run("key DPAD_RIGHT", "wait 0.6")
        // Waits for text first, because shown() throws on an empty string.
        assertTrue(waitFor(3.0) { (device.dialog() as? PlayerBottomDialog)?.binding?.tvDuration?.text?.isNotEmpty() == true })
        val start = shown()
        // presses 1-3 step 1 s, 4-7 step 5 s, later ones 10 s
        hold(KeyEvent.KEYCODE_DPAD_RIGHT, 8)
        // Nine presses: 3 × 1 s + 4 × 5 s + 2 × 10 s = 43 s ahead of start.
        assertEquals(start + 43, shown())
        // The range allows up to two more seconds of play after the seek lands.
        assertTrue(waitFor(3.0) { video.currentPosition / 1000 in (start + 43)..(start + 45) })
        // the release starts the steps again at 1 s; backwards likewise
        run("wait 1")
        val next = shown()
        hold(KeyEvent.KEYCODE_DPAD_LEFT, 4)
        // Five presses back: 3 × 1 s + 2 × 5 s = 13 s.
        assertEquals(next - 13, shown())
    }

    @Test
    fun settingsMenuSwitchesLineCoreAndAspect() {
        bootPlaying()
        run("key MENU", "wait 0.5", "key DPAD_DOWN", "key DPAD_LEFT", "key DPAD_DOWN", "key DPAD_CENTER")
        assertTrue(waitFor(5.0) { server.received().any { it.startsWith("GET /stream/50661.m3u8?line=2") } && video.isPlaying })

        // Counts the line=2 requests so far; the next pick must open the stream again on the same
        // line to go above this count.
        val opened = server.received().count { it.contains("line=2") }
        run("key MENU", "wait 0.5", "key DPAD_RIGHT", "key DPAD_DOWN", "key DPAD_LEFT", "key DPAD_DOWN", "key DPAD_CENTER")
        // After this pick the video view holds the platform MediaPlayer factory.
        assertTrue(ReflectionHelpers.getField<Any>(video, "mPlayerFactory") is AndroidMediaPlayerFactory)
        assertTrue(waitFor(5.0) { server.received().count { it.contains("line=2") } > opened && video.isPlaying })

        run("key MENU", "wait 0.5", "key DPAD_RIGHT", "key DPAD_DOWN", "key DPAD_LEFT", "key DPAD_DOWN", "key DPAD_CENTER")
        // The third pick sets the view's screen scale type to 1.
        assertEquals(1, ReflectionHelpers.getField<Int>(video, "mCurrentScreenScaleType"))
        assertTrue(waitFor(5.0) { video.isPlaying })
    }

    @Test
    fun reportedProblemReachesTheServer() {
        bootPlaying()
        // Focus moves to the report entry; OK sends it.
        run("key MENU", "wait 0.5", "key DPAD_DOWN", "key DPAD_DOWN", "key DPAD_DOWN", "key DPAD_DOWN", "key DPAD_LEFT")
        assertTrue(device.dialog() is PlayerSettingMenuDialog)
        run("key DPAD_CENTER")
        assertTrue(waitFor(5.0) { toasts().contains("反馈成功，感谢您的支持") })
        val post = server.received().last { it.startsWith("POST /event_probe") }
        // Each received record is method, path and body separated by spaces, so dropping
        // everything up to the second space leaves the JSON body, whose data field is ciphertext.
        val data = JsonParser.parseString(post.substringAfter(' ').substringAfter(' ')).asJsonObject["data"].asString
        val sent = AESTool.decrypt("REPLACE_AES_KEY_", "REPLACE_AES_IV__", data)
        // The decrypted report must name user_fed and the playing channel 50661; on failure the
        // message is the decrypted text.
        assertTrue(sent, sent.contains("user_fed") && sent.contains("50661"))

        // the report service down: the failure tip
        ServiceHostManager.getInstall().probe_service = "http://127.0.0.1:9"
        run("key MENU", "wait 0.5", "key DPAD_CENTER")
        assertTrue(waitFor(5.0) { toasts().contains("反馈失败，请稍后再试") })
    }

    @Test
    fun lagTipOpensTheLagDialogAndItsThreeWaysOut() {
        // the server's player settings: every frame rate counts as lag, checked each second
        val app = server.conf.getAsJsonObject("app_conf")
        // Set on the server's conf before boot so the app reads it at start; the finally block
        // removes it so the setting does not outlive this test.
        app.add("player_conf", JsonParser.parseString("""{"lagCheckPeriod":1,"fpsLagThreshold":60,"fpsLagCheckCount":1}"""))
        try {
            bootPlaying()
            // The tip fades in, so any alpha above zero means it has shown.
            assertTrue(waitFor(5.0) { player.binding.clLagTips.alpha > 0f })
            run("key DPAD_CENTER", "wait 0.6")
            assertTrue(device.dialog() is PlaybackLagDialog)
            // Each button must open its screen, and finishing that screen must bring back the
            // player with the lag dialog still open.
            for ((id, screen) in listOf("llNetSpeedTest" to NetworkSpeedTestActivity::class, "llDeviceTest" to DeviceTestActivity::class,
                    "llContactCustomerService" to ContactCustomerServiceActivity::class)) {
                run("click $id")
                assertTrue(id, screen.isInstance(activity))
                activity!!.finish() // the user leaves the screen (BACK would reach the player's dialog first in the start)
                assertTrue(waitFor(2.0) { activity is PlayerActivity && device.dialog() is PlaybackLagDialog })
            }
        } finally {
            app.remove("player_conf")
        }
    }

    @Test
    fun backAsksBeforeLeavingPlayerAndHome() {
        bootPlaying()
        run("key BACK", "wait 0.6")
        assertTrue(device.dialog() is PlayerExitDialog)
        // Cancel dismisses the dialog and keeps the player.
        run("click tvCancel")
        assertTrue(activity is PlayerActivity && device.dialog() == null)
        // OK on the exit dialog's focused button leaves the player.
        run("key BACK", "wait 0.6", "key DPAD_CENTER")
        assertTrue(activity !is PlayerActivity)

        // The mkhezi channel boots to HomeActivity, whose BACK shows the same exit dialog.
        boot("mkhezi")
        assertTrue(waitFor(20.0) { activity is HomeActivity })
        run("key BACK", "wait 0.6")
        assertTrue(device.dialog() is PlayerExitDialog)
        run("click tvConfirm")
        assertTrue(activity !is HomeActivity)
    }

    /** PlayChannel by name; the guide then loads that channel's category, the list that Pre/Next step in. */
    private fun playByName(name: String, tvId: String) {
        run("intent org.evvovo.fungobox.PlayChannel tvName=$name")
        assertTrue(name, playing(tvId))
        // Kotlin keeps a by-lazy property in a field named with $delegate; reading value creates
        // the guide dialog if it does not exist yet.
        val guide = ReflectionHelpers.getField<Lazy<Any>>(player, "playerCategoryDialog\$delegate").value
        assertTrue(name, waitFor(5.0) {
            // Waits until the guide's playing list holds the channel, so Pre/Next step within that
            // list.
            ReflectionHelpers.getField<List<ChannelBean>>(guide, "playingChannels").any { it.data.contentId.toString() == tvId }
        })
    }

    @Test
    fun zapsFromAChannelPlayedByName() {
        boot("test")
        assertTrue(waitFor(20.0) { activity is PlayerActivity && video.isPlaying })
        playByName("浙江卫视", "50667")
        run("intent org.evvovo.fungobox.NextChannel")
        // Next and Pre step 50667 → 50668 → 50667.
        assertTrue(playing("50668"))
        run("intent org.evvovo.fungobox.PreChannel")
        assertTrue(playing("50667"))
        playByName("CCTV-3", "50663")
        // DPAD_DOWN zaps like Next, from CCTV-3 (50663) to CCTV-5 (50664).
        run("key DPAD_DOWN")
        assertTrue(playing("50664"))
    }
}
