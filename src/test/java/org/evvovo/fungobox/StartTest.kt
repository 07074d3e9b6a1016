package org.evvovo.fungobox

import android.content.Intent
import org.robolectric.RuntimeEnvironment
import org.evvovo.fungobox.activity.PlayerActivity
import org.evvovo.fungobox.activity.SplashActivity
import org.evvovo.fungobox.application.EvvovoApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 1: the manifest's launcher starts the real application and SplashActivity, which reaches the player. */
@RunWith(RobolectricTestRunner::class)
class StartTest : AppTest() {
    @Test
    fun coldStartReachesThePlayer() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is EvvovoApplication)
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val info = app.packageManager.queryIntentActivities(launcher, 0).single().activityInfo
        assertEquals(SplashActivity::class.java.name, info.name)

        launch(launcher.setClassName(app, info.name))
        assertTrue(waitFor(20.0) { nextStarted()?.component?.className == PlayerActivity::class.java.name })
        assertTrue(server.received().any { it.startsWith("GET /app_conf") })
        assertTrue(server.received().any { it.startsWith("GET /init_account") || it.startsWith("GET /get_session") })
    }
}
