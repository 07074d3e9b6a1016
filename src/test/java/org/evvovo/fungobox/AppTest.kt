package org.evvovo.fungobox

import android.app.Activity
import android.content.Intent
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import org.junit.After
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import stubserver.StubServer
import java.time.Duration

/** Runs the app from its start against the replacement server (stubs/server) on this machine. */
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
abstract class AppTest {
    companion object {
        val server: StubServer by lazy { StubServer.start(80) }
    }

    private val started = ArrayList<ActivityController<out Activity>>()

    fun launch(intent: Intent): Activity {
        server.base()
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        val c = Robolectric.buildActivity(cls, intent).setup()
        started += c
        return c.get()
    }

    /** The next activity that the app asked to start, if any. */
    fun nextStarted(): Intent? =
        shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /** Lets real time pass, running the main looper, until [done] or [seconds] are up. */
    fun waitFor(seconds: Double, done: () -> Boolean): Boolean {
        val end = System.nanoTime() + (seconds * 1e9).toLong()
        while (System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return true
            Thread.sleep(20)
        }
        return false
    }

    @After
    fun closeActivities() {
        started.reversed().forEach { runCatching { it.pause().stop().destroy() } }
    }
}
