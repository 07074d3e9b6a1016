package org.evvovo.fungobox

import android.app.Dialog
import android.view.View
import java.time.LocalDate
import okhttp3.WebSocket
import org.evvovo.common.CommonCache
import org.evvovo.fungobox.activity.PlayerActivity
import org.evvovo.fungobox.dialog.NeedRechargeEnjoyCardDialog
import org.evvovo.fungobox.dialog.PreviewFinishedDialog
import org.evvovo.fungobox.dialog.RechargeEnjoyCardSuccessDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import stubserver.StubServer

/** Job 17: the enjoy card's gate on the player, against the replacement server; only this test's server may sell a card. */
@RunWith(RobolectricTestRunner::class)
class VipGateTest : AppTest() {
    /** The replacement server, started instead of the shared one; its card is the stand-in's unpaid one until [paidUntil]. */
    class CardServer : StubServer() {
        @Volatile var paidUntil: LocalDate? = null

        override fun due(serial: String): String = paidUntil?.toString() ?: super.due(serial)

        /** What the server says when a card's due date changes (the stand-in itself never does). */
        fun pushDueChange() = ReflectionHelpers.getField<Set<WebSocket>>(this, "sockets")
            .forEach { it.send("""{"msgType":"user_tb_tv_due_change"}""") }

        /** The watch experience the server keeps for every account (record_watch_v2, get_user_info answer it). */
        fun exp(exp: Int) = ReflectionHelpers.getField<Map<String, Any>>(this, "users").values
            .forEach { ReflectionHelpers.setField(it, "exp", exp) }
    }

    companion object {
        val card: CardServer by lazy { CardServer().listen(80) as CardServer }
    }

    private val player get() = activity as PlayerActivity

    private fun bootPlayer() {
        card.base()
        System.clearProperty("vasdolly.channel")
        CommonCache.marketName = "blank"
        device.boot()
        assertNull(device.error)
        assertTrue(waitFor(20.0) { activity is PlayerActivity && player.binding.videoView.isPlaying })
    }

    private inline fun <reified T : Dialog> showing() = ShadowDialog.getShownDialogs().any { it is T && it.isShowing }

    /** Zaps to the next channel, which records the watch time and checks the card against the server's time. */
    private fun zapAndCheck() {
        val times = card.received().count { it.startsWith("GET /time") }
        if (device.dialog() != null) run("key BACK") // the daily lag dialog after CCTV-2's dead first source
        run("wait 2", "key DPAD_DOWN")
        assertTrue(waitFor(5.0) { card.received().count { it.startsWith("GET /time") } > times })
        run("wait 0.5")
    }

    @Test
    fun unpaidCardPreviewsUntilTheExpLimit() {
        card.paidUntil = null
        card.exp(0)
        bootPlayer()
        assertTrue(waitFor(5.0) { card.received().any { it.startsWith("GET /v3/tv/get_tbtv_due") } })
        assertEquals(View.VISIBLE, player.binding.sllPreview.visibility)
        assertEquals("试看中", player.binding.tvPreviewTips.text.toString())

        // one below the server's previewMaxExp (200): the preview goes on
        card.exp(199)
        card.push("""{"msgType":"user_block_status_update"}""")
        assertTrue(waitFor(5.0) { card.received().any { it.startsWith("GET /get_user_info") } })
        zapAndCheck()
        assertFalse(showing<PreviewFinishedDialog>())
        assertTrue(waitFor(5.0) { player.binding.videoView.isPlaying })

        // at the limit: playback stops, the preview-finished dialog shows
        card.exp(200)
        val infos = card.received().count { it.startsWith("GET /get_user_info") }
        card.push("""{"msgType":"user_block_status_update"}""")
        assertTrue(waitFor(5.0) { card.received().count { it.startsWith("GET /get_user_info") } > infos })
        zapAndCheck()
        assertTrue(showing<PreviewFinishedDialog>())
        assertFalse(player.binding.videoView.isPlaying)
        assertEquals("试看已结束", player.binding.tvPreviewTips.text.toString())
    }

    @Test
    fun paidCardRemindsNearItsEndAndGreetsARecharge() {
        card.paidUntil = LocalDate.now().plusDays(9)
        bootPlayer()
        assertTrue(waitFor(5.0) { player.binding.sllPreview.visibility == View.GONE })
        assertFalse(showing<NeedRechargeEnjoyCardDialog>())

        // the card now runs out in 5 days (at most 7 left): the server tells the app of the change
        card.paidUntil = LocalDate.now().plusDays(5)
        card.pushDueChange()
        assertTrue(waitFor(5.0) { showing<RechargeEnjoyCardSuccessDialog>() && showing<NeedRechargeEnjoyCardDialog>() })
        assertTrue(waitFor(5.0) { player.binding.videoView.isPlaying }) // the due change parses the source again
    }

    @Test
    fun reminderNamesTheDaysLeft() {
        card.paidUntil = LocalDate.now().plusDays(2)
        bootPlayer()
        assertTrue(waitFor(5.0) { ShadowDialog.getShownDialogs().filterIsInstance<NeedRechargeEnjoyCardDialog>()
            .any { it.binding.tvRemainingDayTitle.text.toString() == "畅享卡剩余2天到期" } })
    }
}
