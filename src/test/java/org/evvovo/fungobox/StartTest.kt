/*
 * Checks a cold start from end to end. The launcher intent, limited to the app's own package, must
 * resolve to SplashActivity. After boot(), the splash must give way to PlayerActivity, and the
 * server must have seen /app_conf, an account request and /get_conf.
 */
package org.evvovo.fungobox

import android.content.Intent
import org.evvovo.fungobox.activity.PlayerActivity
import org.evvovo.fungobox.activity.SplashActivity
import org.evvovo.fungobox.application.EvvovoApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 1: the manifest's launcher starts the real application and SplashActivity, which reaches the player. */
@RunWith(RobolectricTestRunner::class)
class StartTest : AppTest() {
    @Test
    fun coldStartReachesThePlayer() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is EvvovoApplication)
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // resolveActivity gives null when nothing matches, and !! then fails the test with a
        // NullPointerException.
        assertEquals(SplashActivity::class.java.name, app.packageManager.resolveActivity(launcher, 0)!!.activityInfo.name)

        boot()
        assertTrue(activity is SplashActivity)
        assertTrue(waitFor(20.0) { activity is PlayerActivity })
        val got = server.received()
        assertTrue(got.any { it.startsWith("GET /app_conf") })
        // Either request passes the check, so the test passes whether or not an account was
        // already stored.
        assertTrue(got.any { it.startsWith("GET /init_account") || it.startsWith("GET /get_session") })
        assertTrue(got.any { it.startsWith("GET /get_conf") })
    }
}
