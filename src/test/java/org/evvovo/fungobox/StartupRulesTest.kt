package org.evvovo.fungobox

import org.evvovo.fungobox.activity.PlayerActivity
import org.evvovo.fungobox.activity.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 1, past the plain cold start (StartTest): the splash's failure path and the account on first and later boots. */
@RunWith(RobolectricTestRunner::class)
class StartupRulesTest : AppTest() {
    private fun since(from: Int, path: String) = server.received().drop(from).count { it.startsWith("GET $path") }

    @Test
    fun appConfFailingFourTimesKeepsTheSplash() {
        val appConf = server.conf.remove("app_conf") // the server has no app config to give: it answers 500
        try {
            val from = server.received().size
            boot()
            assertTrue(waitFor(5.0) { since(from, "/app_conf") >= 4 })
            run("wait 2")
            assertEquals(4, since(from, "/app_conf"))
            assertTrue(activity is SplashActivity)
            assertEquals(0, since(from, "/init_account") + since(from, "/get_session") + since(from, "/get_conf"))
        } finally {
            server.conf.add("app_conf", appConf)
        }
    }

    @Test
    fun firstBootMakesTheAccountLaterBootsLogIntoIt() {
        var from = server.received().size
        boot()
        assertTrue(waitFor(20.0) { activity is PlayerActivity })
        assertEquals(1, since(from, "/init_account"))
        assertEquals(0, since(from, "/get_session"))

        closeActivities() // the box is switched off and on: the stored account stays
        from = server.received().size
        boot()
        assertTrue(waitFor(20.0) { activity is PlayerActivity })
        assertEquals(0, since(from, "/init_account"))
        assertEquals(1, since(from, "/get_session"))
        assertEquals(1, since(from, "/get_user_info"))
        assertFalse(server.received().drop(from).any { it.startsWith("GET /get_user_info") && !it.contains("uid=10001") })
    }
}
