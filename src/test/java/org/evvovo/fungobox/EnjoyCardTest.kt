/*
 * Drives the enjoy-card screens with remote keys, starting from the player's guide. Each test
 * checks both what the screens show and which requests reach the server that AppTest starts.
 * openCard is the shared entry: every test calls it first, and it returns only once the card
 * screen has loaded its status text and pay QR. The helpers read visible text off the view tree,
 * follow the focus upward, and count logged GET lines by path. Tests that repoint
 * ServiceHostManager.install.user_service put the old host back afterwards, because that field is
 * global and later steps rely on it.
 */
package org.evvovo.fungobox

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.evvovo.common.network.host.ServiceHostManager
import org.evvovo.common.util.MMKVUtils
import org.evvovo.common.util.UserSp
import org.evvovo.fungobox.activity.AboutUsActivity
import org.evvovo.fungobox.activity.EnjoyCardActivationCodeActivity
import org.evvovo.fungobox.activity.EnjoyCardActivity
import org.evvovo.fungobox.activity.EnjoyCardAgreementActivity
import org.evvovo.fungobox.activity.HomeActivity
import org.evvovo.fungobox.activity.PlayerActivity
import org.evvovo.fungobox.dialog.EnjoyCardExitDialog
import org.evvovo.fungobox.dialog.RechargeEnjoyCardSuccessDialog
import org.evvovo.fungobox.dialog.UserInfoDialog
import org.evvovo.fungobox.utils.SelectedEnjoyCardPriceUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer

/** Jobs 24-28: the enjoy card (VIP) screens from the player's guide, against the stand-ins (unpaid, code refused). */
@RunWith(RobolectricTestRunner::class)
class EnjoyCardTest : AppTest() {

    /**
     * Collects the text of every visible TextView under v, depth first in child order. A hidden
     * view cuts off its whole subtree, and a null view gives an empty list, so focused() is empty
     * when nothing has the focus.
     */
    private fun texts(v: View?): List<String> = when {
        v == null || v.visibility != View.VISIBLE -> emptyList()
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * The texts of the focused view. Tests compare this with a one-element list to tell which row
     * holds the focus, for example listOf("畅享卡") for the card category.
     */
    private fun focused() = texts(device.root()?.findFocus())

    /**
     * True when the focused view or any of its ancestors has this id. generateSequence climbs
     * parent links until a parent is not a View, so focus anywhere inside a container such as
     * R.id.vgCategory counts.
     */
    private fun focusIn(id: Int) = generateSequence(device.root()?.findFocus()) { it.parent as? View }.any { it.id == id }

    /**
     * Looks the view up in the top activity and throws when no activity is shown. The cast to T is
     * unchecked, so a wrong type fails only where the result is used.
     */
    private fun <T : View> view(id: Int): T = activity!!.findViewById(id)

    private fun text(id: Int) = view<TextView>(id).text.toString()

    /**
     * Counts logged lines that start with "GET " plus path, so the path is matched as a prefix and
     * also counts longer paths that begin with it.
     */
    private fun requests(path: String) = server.received().count { it.startsWith("GET $path") }

    /** Player -> OK (guide) -> down to the enjoy-card category -> OK, as a remote does it. */
    private fun openCard() {
        // Boots on the default channel, which the next line expects to reach the player.
        boot()
        assertTrue(waitFor(20.0) { activity is PlayerActivity })
        // the guide takes its keys half a second after it shows; it may open on the playing channel's list: LEFT
        run("key DPAD_CENTER", "wait 0.6")
        // If the focus is not in the category column within 2 s, the guide opened on the channel
        // list, and one LEFT moves it over to the categories.
        if (!waitFor(2.0) { focusIn(R.id.vgCategory) }) run("key DPAD_LEFT")
        assertTrue(waitFor(2.0) { focusIn(R.id.vgCategory) })
        // Steps down at most 12 times and stops as soon as the card category has the focus; the
        // assertion below fails if 12 steps were not enough.
        repeat(12) { if (focused() != listOf("畅享卡")) run("key DPAD_DOWN") }
        assertEquals(listOf("畅享卡"), focused())
        run("key DPAD_CENTER")
        assertTrue(activity is EnjoyCardActivity)
        // The screen counts as ready only when the status text is set and the pay QR has a
        // drawable, and the tests below rely on both.
        assertTrue(waitFor(5.0) { text(R.id.tvEnjoyCardStatus).isNotEmpty() && view<ImageView>(R.id.imgPayQrCode).drawable != null })
    }

    @Test
    fun cardScreenShowsTheUnpaidStatusPricesAndPayQr() {
        openCard()
        // The guest account's serial id from the shared user store names both the account id row
        // and the nickname.
        val serial = UserSp.getInstance().entity.serial_id
        assertEquals("账号ID：$serial", text(R.id.tvUserId))
        assertEquals("游客$serial", text(R.id.tvNikeName))
        // The due date that the app stored under enjoyCardDue from the server's answer; the status
        // text checked next follows from it.
        assertEquals("2020-01-01", MMKVUtils.getInstance().getString("enjoyCardDue", ""))
        assertEquals("畅享卡已失效", text(R.id.tvEnjoyCardStatus))
        assertEquals(2, view<RecyclerView>(R.id.drvEnjoyCard).adapter!!.itemCount)
        // The first plan's QR is fetched as soon as the screen opens, with priceId=1 in the query.
        assertTrue(server.received().any { it.startsWith("GET /v3/tv/get_pay_qrcode") && it.contains("priceId=1") })
        assertTrue(view<ImageView>(R.id.imgPayQrCode).drawable is BitmapDrawable)
        assertFalse(view<View>(R.id.tvQrcodeLoadFail).isShown)

        // the second plan's QR cannot be had (the user service unreachable): the load-failed text instead
        val host = ServiceHostManager.install.user_service
        // Points the user service at an address where the QR request cannot succeed, so the
        // load-failed text must appear; the old host is put back right after.
        ServiceHostManager.install.user_service = "http://127.0.0.1:9"
        // The first DOWN reaches the month plan and the second reaches the year plan, whose texts
        // are checked next.
        run("key DPAD_DOWN", "key DPAD_DOWN")
        assertEquals(listOf("年卡", "365天", "120元", "原价240元"), focused())
        assertTrue(waitFor(5.0) { view<View>(R.id.tvQrcodeLoadFail).isShown })
        ServiceHostManager.install.user_service = host

        // BACK on the card screen first shows the exit dialog; after the wait, OK confirms it and
        // the player is on top again.
        run("key BACK")
        assertTrue(device.dialog() is EnjoyCardExitDialog)
        run("wait 0.6", "key DPAD_CENTER")
        assertTrue(activity is PlayerActivity)
    }

    @Test
    fun aLateQrOfAnotherPriceStaysOffTheSelectedOne() {
        openCard()
        run("key DPAD_DOWN")
        // One DOWN selects the month plan, and its bean already holds the QR content the server
        // gave for price 1.
        val monthly = SelectedEnjoyCardPriceUtil.getInstance().selectedPriceBean!!
        assertEquals("stand-in: no payment for price 1", monthly.qrcodeContent)

        // the year card's QR comes late: the user is back on the month card when it does
        val late = MockWebServer()
        // The late server holds its headers for one second before sending a QR for price 2, so the
        // answer only arrives after the focus has gone back to the month plan.
        late.enqueue(MockResponse().setBody("""{"error_code":1,"data":{"qrcode":"price 2","support":""}}""").setHeadersDelay(1, TimeUnit.SECONDS))
        late.start()
        val host = ServiceHostManager.install.user_service
        // url("") ends with a slash, which is trimmed off here. The finally block restores the
        // host and stops the server even when an assertion fails.
        ServiceHostManager.install.user_service = late.url("").toString().trimEnd('/')
        try {
            // DOWN selects the year plan and starts its QR request; UP goes straight back, so the
            // selected bean must be the same month-plan object.
            run("key DPAD_DOWN", "key DPAD_UP")
            assertSame(monthly, SelectedEnjoyCardPriceUtil.getInstance().selectedPriceBean)
            assertTrue(waitFor(5.0) { late.requestCount == 1 })
            // Two seconds outlast the one-second delay, so the late answer has arrived by now. It
            // must neither overwrite the month plan's QR content nor leave the loading spinner
            // shown.
            run("wait 2")
            assertEquals("stand-in: no payment for price 1", monthly.qrcodeContent)
            assertFalse(view<View>(R.id.pbLoading).isShown)
        } finally {
            ServiceHostManager.install.user_service = host
            late.shutdown()
        }
        // the year card asks again, and keeps its own QR
        run("key DPAD_DOWN")
        // With the usual host back, selecting the year plan fetches again and stores the QR
        // content on the year plan's own bean.
        assertTrue(waitFor(5.0) { SelectedEnjoyCardPriceUtil.getInstance().selectedPriceBean!!.qrcodeContent == "stand-in: no payment for price 2" })
    }

    @Test
    fun activationCodeIsSentAtEightDigitsAndRefused() {
        openCard()
        // Steps down at most four times, to the activation-code row.
        repeat(4) { if (focused() != listOf("激活码兑换")) run("key DPAD_DOWN") }
        run("key DPAD_CENTER")
        assertTrue(activity is EnjoyCardActivationCodeActivity)
        // The delete key clears the entry, and the two OKs on the focused digit key type "11".
        // Confirm with only two digits gives the eight-digit tip and sends no request.
        run("click imgDelete", "key DPAD_CENTER", "key DPAD_CENTER", "click stvConfirm")
        assertEquals("11", text(R.id.stvCode))
        assertEquals("请输入8位激活码", toasts().last())
        assertEquals(0, requests("/v3/tv/exchange_code"))

        // Five more digits make seven, still without a request.
        run("click stvTwo", "click stvThree", "click stvFour", "click stvFive", "click stvSix")
        assertEquals(0, requests("/v3/tv/exchange_code"))
        // The eighth digit sends the code by itself, with no confirm press, and the server refuses
        // it.
        run("click stvSeven")
        assertTrue(waitFor(5.0) { toasts().last() == "兑换码无效" })
        assertEquals(1, requests("/v3/tv/exchange_code"))
        // The code travels as the exchangeCode query parameter between other parameters, hence the
        // & on both sides.
        assertTrue(server.received().any { it.startsWith("GET /v3/tv/exchange_code") && it.contains("&exchangeCode=11234567&") })
        assertFalse(device.dialog() is RechargeEnjoyCardSuccessDialog)
        // A refused code leaves the stored due date unchanged and keeps the code screen open.
        assertEquals("2020-01-01", MMKVUtils.getInstance().getString("enjoyCardDue", ""))
        assertTrue(activity is EnjoyCardActivationCodeActivity)
    }

    @Test
    fun agreementLinkLoadsTheCardAgreement() {
        openCard()
        repeat(4) { if (focused() != listOf("激活码兑换")) run("key DPAD_DOWN") }
        // LEFT from the activation-code row reaches the agreement link, and while it has the focus
        // the pay area is hidden.
        run("key DPAD_LEFT")
        assertEquals(listOf("畅享卡协议"), focused())
        assertFalse(view<View>(R.id.sclPay).isShown)
        run("key DPAD_CENTER")
        assertTrue(activity is EnjoyCardAgreementActivity)
        // The agreement WebView is the first child of llContainer, and Robolectric's shadow
        // records the last URL it was asked to load.
        val web = view<ViewGroup>(R.id.llContainer).getChildAt(0) as WebView
        assertEquals("https://agreement.example/tv/privacy_card.html", shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun logoutResetsToTheDeviceAccountAndRedoesTheWebSocket() {
        openCard()
        // The logout row holds the focus when the card screen opens.
        assertEquals(listOf("退出登录"), focused())
        // These counts are taken before logout, so the checks below see exactly the requests that
        // logout adds.
        val inits = requests("/init_account")
        val dues = requests("/v3/tv/get_tbtv_due")
        val logins = server.received().count { it.startsWith("WS ") && it.contains("login") }
        run("key DPAD_CENTER")
        // Logout counts as done once a new WebSocket login line is logged. By then init_account
        // and the due request must each have gone out exactly once more.
        assertTrue(waitFor(5.0) { server.received().count { it.startsWith("WS ") && it.contains("login") } > logins })
        assertEquals(inits + 1, requests("/init_account"))
        assertEquals(dues + 1, requests("/v3/tv/get_tbtv_due"))
        val serial = UserSp.getInstance().entity.serial_id
        assertNotNull(serial)
        assertEquals("账号ID：$serial", text(R.id.tvUserId))
        assertEquals("畅享卡已失效", text(R.id.tvEnjoyCardStatus))
    }

    @Test
    fun hiddenUserInfoDialogOnTheTenthRightAndInAboutOnChannelTest() {
        openCard()
        run("key DPAD_DOWN")
        // Nine RIGHTs on the month plan row show nothing, and the tenth opens the hidden user-info
        // dialog.
        repeat(9) { run("key DPAD_RIGHT") }
        assertFalse(device.dialog() is UserInfoDialog)
        run("key DPAD_RIGHT")
        assertTrue(device.dialog() is UserInfoDialog)
        // The dialog's only visible text starts with a sessionId line holding the serial id.
        assertTrue(texts(device.root()).single().startsWith("sessionId = ${UserSp.getInstance().entity.serial_id}\n"))
        run("wait 0.6", "key DPAD_CENTER")
        assertNull(device.dialog())
        // Closes every activity, so the second boot starts from an empty stack.
        closeActivities()

        // channel test: Home as Splash starts it, settings tab, About, the user-info row
        boot("test")
        assertTrue(waitFor(20.0) { activity is PlayerActivity })
        // On the test channel Home is started by hand here, as the comment above says Splash does;
        // the two RIGHTs after it reach the settings tab.
        activity!!.startActivity(Intent(activity, HomeActivity::class.java))
        run("wait 1", "key DPAD_RIGHT", "key DPAD_RIGHT")
        assertTrue(waitFor(5.0) { "关于我们" in texts(device.root()) })
        run("click \"关于我们\"")
        assertTrue(activity is AboutUsActivity)
        // Steps down at most eight times, to the user-info row that About shows on this channel.
        repeat(8) { if (focused() != listOf("用户信息")) run("key DPAD_DOWN") }
        run("key DPAD_CENTER")
        assertTrue(device.dialog() is UserInfoDialog)
        // The dialog reports the market taken from the boot channel.
        assertTrue(texts(device.root()).single().contains("market = test\n"))
    }
}
