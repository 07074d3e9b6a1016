package org.evvovo.fungobox

import android.app.Activity
import org.evvovo.common.CommonCache
import org.evvovo.fungobox.activity.PlayerActivity
import org.junit.After
import org.junit.Assert.assertNull
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import org.robolectric.annotation.Config
import stubhost.Start
import stubserver.StubServer

/**
 * Runs the app from its start, as the start does (stubhost.Start: the launcher's activity under Robolectric, keys and
 * intents as a remote gives them), against the replacement server (stubs/server) on this machine.
 */
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
abstract class AppTest {
    companion object {
        val server: StubServer by lazy { StubServer.start(80) }
    }

    val device = Start()

    /** Boots the app with the channel that the APK would carry (null: none, the default channel). */
    fun boot(channel: String? = null): Start {
        server.base()
        if (channel == null) System.clearProperty("vasdolly.channel") else System.setProperty("vasdolly.channel", channel)
        CommonCache.marketName = "blank" // a new process: the channel is read again
        device.boot()
        assertNull(device.error)
        return device
    }

    /** Remote commands (key NAME, click ID, intent ACTION k=v, wait SECONDS, ...); each must run without a crash. */
    fun run(vararg commands: String) = commands.forEach {
        device.exec(it)
        assertNull(it, device.error)
    }

    val activity: Activity? get() = device.top()?.get()

    /** Lets time pass, a tenth of a second at a time, until [done] or [seconds] are up. */
    fun waitFor(seconds: Double, done: () -> Boolean): Boolean {
        repeat((seconds * 10).toInt()) {
            if (done()) return true
            run("wait 0.1")
        }
        return done()
    }

    /** Waits until the player plays [tvId]: its channel, its video view's URL, and playing. */
    fun playing(tvId: String) = waitFor(10.0) {
        val video = (activity as PlayerActivity).binding.videoView
        (activity as PlayerActivity).tvId == tvId && ReflectionHelpers.getField<String?>(video, "mUrl").orEmpty().contains(tvId) && video.isPlaying
    }

    fun toasts(): List<String> = shadowOf(RuntimeEnvironment.getApplication()).shownToasts.map { Start.toastText(it) }

    @After
    fun closeActivities() {
        while (device.top() != null) device.end(device.top(), false)
    }
}
