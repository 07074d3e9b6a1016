/*
 * Calls into the app the way other apps and the system do: activity intents carrying the channel
 * actions that SchemeActivity handles, package-replaced broadcasts, and the stop-self broadcast.
 * playing() reads which channel the player last asked sources for from the server's request log,
 * so channel changes are checked through requests rather than views. Each test boots its own
 * channel, because the default and mkhezi channels start on different screens and react
 * differently to a replaced package.
 */
package org.evvovo.fungobox

import android.content.Intent
import android.net.Uri
import org.evvovo.fungobox.activity.HomeActivity
import org.evvovo.fungobox.activity.PlayerActivity
import org.evvovo.fungobox.activity.SchemeActivity
import org.evvovo.fungobox.activity.SplashActivity
import org.evvovo.fungobox.receivers.ReplaceReceiver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Jobs 2-4: other apps and the system call in (SchemeActivity's channel actions, ReplaceReceiver, StopSelfReceiver). */
@RunWith(RobolectricTestRunner::class)
class OutsideCallersTest : AppTest() {
    /** The channel the player asked its sources for last. */
    private fun playing() = server.received().lastOrNull { it.startsWith("GET /channel/get_channel_source") }
        ?.let { Regex("[?&]tvId=(\\d+)").find(it)?.groupValues?.get(1) }

    @Test
    fun channelActionBeforeStartupGoesThroughTheSplash() {
        boot()
        val splash = activity
        val app = RuntimeEnvironment.getApplication()
        // Sends an action that SchemeActivity does not handle: it finishes at once, and the splash
        // stays the only activity.
        app.startActivity(Intent("org.evvovo.fungobox.Other").setClass(app, SchemeActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        run("wait 0.1")
        assertSame(splash, activity) // any other action: SchemeActivity finishes at once
        assertEquals(1, device.stack.size)

        // PlayChannel during startup opens the splash, which carries tvName on and resolves it to
        // a tvId through get_channel_id_by_name.
        run("intent org.evvovo.fungobox.PlayChannel tvName=CCTV-5")
        assertTrue(activity is SplashActivity)
        assertEquals("CCTV-5", activity!!.intent.getStringExtra("tvName"))
        assertTrue(waitFor(20.0) { activity is PlayerActivity && playing() == "50664" })
        assertTrue(server.received().any { it.startsWith("GET /channel/get_channel_id_by_name") && it.contains("name=CCTV-5") })
    }

    @Test
    fun channelActionsAfterStartupChangeTheChannelOnThePlayer() {
        boot("mkhezi")
        assertTrue(waitFor(20.0) { activity is HomeActivity })
        run("intent org.evvovo.fungobox.PlayChannel tvName=CCTV-5")
        assertTrue(waitFor(10.0) { activity is PlayerActivity && playing() == "50664" })
        // After the wait, NextChannel moves the player off 50664, and PreChannel then brings it
        // back without leaving the player.
        run("wait 1", "intent org.evvovo.fungobox.NextChannel tvName=CCTV-5")
        assertTrue(waitFor(5.0) { playing() != "50664" })
        run("intent org.evvovo.fungobox.PreChannel tvName=CCTV-5")
        assertTrue(waitFor(5.0) { playing() == "50664" })
        assertTrue(activity is PlayerActivity)
    }

    @Test
    fun packageReplacedRestartsTheAppOnMkChannelsOnly() {
        boot()
        assertTrue(waitFor(20.0) { activity is PlayerActivity })
        val player = activity
        // On the default channel, a replaced package leaves the player untouched.
        run("broadcast android.intent.action.MY_PACKAGE_REPLACED")
        assertSame(player, activity)

        closeActivities()
        boot("mkhezi")
        assertTrue(waitFor(20.0) { activity is HomeActivity })
        // On mkhezi, the same broadcast restarts the app at a lone splash.
        run("broadcast android.intent.action.MY_PACKAGE_REPLACED")
        assertTrue(activity is SplashActivity)
        assertEquals(1, device.stack.size)
        // PACKAGE_REPLACED comes with the package as data, which Robolectric's receivers from the manifest (registered
        // by their actions only) don't take: handed over as Android would
        val splash = activity
        val app = RuntimeEnvironment.getApplication()
        // Another package's replacement is ignored; only this app's own package starts a new
        // splash again.
        ReplaceReceiver().onReceive(app, Intent(Intent.ACTION_PACKAGE_REPLACED, Uri.parse("package:org.evvovo.other")))
        run("wait 0.1")
        assertSame(splash, activity)
        ReplaceReceiver().onReceive(app, Intent(Intent.ACTION_PACKAGE_REPLACED, Uri.parse("package:org.evvovo.fungobox")))
        run("wait 0.1")
        assertTrue(activity is SplashActivity)
        assertNotSame(splash, activity)
        assertEquals(1, device.stack.size)
    }

    @Test
    fun stopSelfFinishesEveryActivity() {
        boot("mkhezi")
        assertTrue(waitFor(20.0) { activity is HomeActivity })
        run("intent org.evvovo.fungobox.PlayChannel tvName=CCTV-1")
        assertTrue(activity is PlayerActivity)
        run("broadcast org.evvovo.fungobox.StopSelf")
        // StopSelf finishes all activities, so no top activity remains.
        assertNull(activity)
    }
}
