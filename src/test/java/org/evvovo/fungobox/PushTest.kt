/*
 * Runs one session against the test server and checks each step by counting entries in
 * server.received(): WebSocket frames by their msgType, and GET requests by path. Each check takes
 * a count before an action and asserts the expected increase after it. The io scheduler is
 * replaced by a TestScheduler for the whole test, so the heartbeat's delay is skipped by moving
 * that clock instead of waiting.
 */
package org.evvovo.fungobox

import android.content.Intent
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.evvovo.fungobox.activity.EnjoyCardActivity
import org.evvovo.fungobox.activity.PlayerActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.TimeUnit

/** Job 5: the WebSocket to the server: login and echo, pushed updates, reconnects. */
@RunWith(RobolectricTestRunner::class)
class PushTest : AppTest() {
    /** The heartbeat's io clock: the test moves it on instead of waiting 3 minutes. */
    private val clock = TestScheduler()

    @Before
    fun ioClock() {
        // This is set in @Before, so any work the app schedules on Schedulers.io() after boot()
        // runs on the test clock.
        RxJavaPlugins.setIoSchedulerHandler { clock }
    }

    @After
    fun realClock() = RxJavaPlugins.reset()

    /**
     * A frame matches only if it contains the exact text "msgType":"login", with no spaces around
     * the colon.
     */
    private fun frames(type: String) = server.received().count { it.startsWith("WS ") && it.contains("\"msgType\":\"$type\"") }
    private fun gets(path: String) = server.received().count { it.startsWith("GET $path") }

    @Test
    fun pushedUpdatesAndReconnects() {
        val logins = frames("login")
        boot()
        assertTrue(waitFor(20.0) { activity is PlayerActivity && frames("login") == logins + 1 })
        // Everything due on the clock within three minutes runs at once, and exactly one echo
        // frame must follow.
        clock.advanceTimeBy(3, TimeUnit.MINUTES)
        assertTrue(waitFor(3.0) { frames("echo") == 1 })

        val conf = gets("/get_conf")
        server.push("""{"msgType":"block_conf_update"}""")
        assertTrue(waitFor(3.0) { gets("/get_conf") == conf + 1 })
        val info = gets("/get_user_info")
        server.push("""{"msgType":"user_block_status_update"}""")
        server.push("""{"msgType":"user_tv_block_update"}""")
        // Each of the two pushes must cause its own /get_user_info request, so the count must grow
        // by two.
        assertTrue(waitFor(3.0) { gets("/get_user_info") == info + 2 })

        run("broadcast android.net.conn.CONNECTIVITY_CHANGE")
        assertTrue(waitFor(3.0) { frames("login") == logins + 2 })

        val app = RuntimeEnvironment.getApplication() // log out on the enjoy-card screen, then back to the player
        app.startActivity(Intent(app, EnjoyCardActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        val init = gets("/init_account")
        run("wait 0.5", "click tvLogin")
        assertTrue(waitFor(3.0) { gets("/init_account") == init + 1 })
        run("key BACK", "wait 0.6", "click tvConfirm")
        assertTrue(waitFor(3.0) { activity is PlayerActivity && frames("login") == logins + 3 })
    }
}
