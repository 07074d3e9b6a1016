/*
 * Checks the information screens reached from the settings tab or from the player's menu: About,
 * Contact us, feedback, customer service, and the privacy and agreement pages. QR codes are read
 * back from the shown bitmaps with ZXing. The feedback URL inside them is then split apart and
 * checked against the server config and the user store. Three tests boot the mkhezi channel and
 * open the settings tab through home(); the customer-service test goes through the player's menu
 * instead. The paging test swaps each WebView's provider for a recording proxy, because
 * Robolectric's WebView has no engine that pages.
 */
package org.evvovo.fungobox

import android.graphics.drawable.BitmapDrawable
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import java.lang.reflect.Proxy
import org.evvovo.common.CommonCache
import org.evvovo.common.util.JSONUtils
import org.evvovo.common.util.UserSp
import org.evvovo.fungobox.activity.AboutUsActivity
import org.evvovo.fungobox.activity.ContactCustomerServiceActivity
import org.evvovo.fungobox.activity.ContactUsActivity
import org.evvovo.fungobox.activity.FeedbackActivity
import org.evvovo.fungobox.activity.HomeActivity
import org.evvovo.fungobox.activity.PlayerActivity
import org.evvovo.fungobox.activity.PrivacyAgreementActivity
import org.evvovo.fungobox.activity.WebActivity
import org.evvovo.fungobox.fragment.ProtocolFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

/** Jobs 34-38: about us, the contact-us and feedback QR codes, customer service, privacy/agreement pages, web page. */
@RunWith(RobolectricTestRunner::class)
class InfoScreensTest : AppTest() {

    /**
     * Appends the non-empty texts of visible TextViews under v to one shared list, in tree order;
     * a hidden view skips its whole subtree.
     */
    private fun texts(v: View, out: MutableList<String> = mutableListOf()): List<String> {
        if (v.visibility != View.VISIBLE) return out
        if (v is TextView && v.text.isNotEmpty()) out.add(v.text.toString())
        if (v is ViewGroup) for (i in 0 until v.childCount) texts(v.getChildAt(i), out)
        return out
    }

    /** Reads the QR code that an ImageView shows, as a phone's camera would. */
    private fun qr(img: ImageView): String {
        // Copies the bitmap into ARGB ints, the form RGBLuminanceSource takes.
        val b = (img.drawable as BitmapDrawable).bitmap
        val px = IntArray(b.width * b.height).also { b.getPixels(it, 0, b.width, 0, 0, b.width, b.height) }
        // PURE_BARCODE tells the reader that the image holds only the code, so it does not search
        // for it; decode throws if no code is found.
        return QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(b.width, b.height, px))),
            mapOf(DecodeHintType.PURE_BARCODE to true)).text
    }

    /** The feedback page's URL: the configured url, this user's details in Base64 on one line, the product id. */
    private fun assertFeedbackUrl(text: String) {
        // The server's feed_back config supplies both the page's url prefix and its productId.
        val conf = CommonCache.serverConfig.feed_back
        val url = JSONUtils.getString(conf, "url", "")
        val tail = "&productId=" + JSONUtils.getString(conf, "productId", "")
        // The text must be the prefix, then the encoded user, then the productId tail, with no
        // newline anywhere, which a line-wrapping Base64 would have inserted.
        assertTrue(text, url.isNotEmpty() && text.startsWith(url) && text.endsWith(tail) && '\n' !in text)
        // The part between prefix and tail is decoded as URL-safe Base64. It must be JSON naming
        // this user's serial id as openid and android as os.
        val user = String(Base64.decode(text.substring(url.length, text.length - tail.length), Base64.URL_SAFE))
        assertTrue(user, user.contains("\"openid\":\"${UserSp.getInstance().entity.serial_id}\"") && user.contains("\"os\":\"android\""))
    }

    private fun home() {
        // The mkhezi channel boots into HomeActivity rather than the player.
        boot("mkhezi")
        assertTrue(waitFor(20.0) { activity is HomeActivity })
        run("key DPAD_RIGHT", "key DPAD_RIGHT") // the settings tab
    }

    @Test
    fun aboutUsShowsTheAppAndLinksToContactUs() {
        home()
        // The half-second wait lets the About list lay out before keys reach it.
        run("click clAboutUs", "wait 0.5")
        val about = activity as AboutUsActivity
        run("key DPAD_DOWN", "key DPAD_DOWN")
        // Two DOWNs bring the focus to the contact-us row.
        assertEquals(listOf("联系我们"), texts(device.root().findFocus()))
        val rows = texts(about.binding.drvAboutUs)
        assertTrue(rows.toString(), rows.containsAll(listOf("应用名称", "电视直播", "版本号", "v7.1.1", "联系我们", "IP地址", "MAC地址")))
        assertFalse(rows.contains("用户信息")) // channel "test" only
        run("key DPAD_CENTER", "wait 0.5")
        val contact = activity as ContactUsActivity
        // The contact text opens with two ideographic spaces (U+3000) as its first-line indent.
        assertTrue(contact.binding.tvContent.text.startsWith("\u3000\u3000电视直播"))
    }

    @Test
    fun contactUsAndFeedbackQrCodesCarryTheFeedbackPage() {
        home()
        run("click clOpinionFeedback")
        val feedback = activity as FeedbackActivity
        // The QR is made after the screen opens, hence the wait for a drawable.
        assertTrue(waitFor(5.0) { feedback.binding.imgQrCode.drawable != null })
        val fromFeedback = qr(feedback.binding.imgQrCode)
        assertFeedbackUrl(fromFeedback)

        // Goes back to settings and through About to Contact us, which must show exactly the same
        // QR.
        run("key BACK", "click clAboutUs", "wait 0.5", "key DPAD_DOWN", "key DPAD_DOWN", "key DPAD_CENTER")
        val contact = activity as ContactUsActivity
        assertTrue(waitFor(5.0) { contact.binding.imgQrCode.drawable != null })
        assertEquals(fromFeedback, qr(contact.binding.imgQrCode))
        // No request to feed_show_url was logged, so both codes were built on the device from the
        // config.
        assertFalse(server.received().any { it.contains("feed_show_url") }) // both are built on the box
    }

    /** Moves the focus with [key] to the row showing [text] (the menu keeps its last row between openings). */
    private fun focus(text: String, key: String) {
        // Returns as soon as the row is focused and otherwise presses key, at most eight times;
        // the assertion reports a row that was never reached.
        repeat(8) { if (texts(device.root().findFocus()) == listOf(text)) return else run(key) }
        assertEquals(listOf(text), texts(device.root().findFocus()))
    }

    private fun openCustomerService() {
        // MENU opens the player's menu. The steps walk to a known row, move LEFT to the other
        // column, then walk to the customer-service row.
        run("key MENU", "wait 1")
        focus("卡顿检测", "key DPAD_DOWN")
        run("key DPAD_LEFT")
        focus("联系客服", "key DPAD_DOWN")
        run("key DPAD_CENTER")
        assertTrue(activity is ContactCustomerServiceActivity)
    }

    @Test
    fun customerServiceShowsTheServersUrlAsQrAndBlankAnswerToasts() {
        boot()
        assertTrue(waitFor(20.0) { activity is PlayerActivity })
        openCustomerService()
        val service = activity as ContactCustomerServiceActivity
        assertTrue(waitFor(5.0) { service.binding.imgQrCode.drawable != null })
        // Customer service asks the server for its page and sends the page itself as url=. The
        // server answers it back, so the QR holds the same feedback URL.
        assertTrue(server.received().any { it.startsWith("GET /v3/tv/feed_show_url?") && "url=" in it })
        assertFeedbackUrl(qr(service.binding.imgQrCode)) // the stand-in server answers the page that the app sent

        // An empty feedShowUrl makes the server answer blank, and the app then toasts instead of
        // drawing a QR; setting null in finally restores the usual answer.
        server.feedShowUrl = ""
        try {
            run("key BACK")
            assertTrue(activity is PlayerActivity)
            openCustomerService()
            val blank = activity as ContactCustomerServiceActivity
            assertTrue(waitFor(5.0) { "网络连接异常，请检查网络" in toasts() })
            assertNull(blank.binding.imgQrCode.drawable)
        } finally {
            server.feedShowUrl = null
        }
    }

    /** Under Robolectric a WebView has no engine that pages; this notes each pageUp/pageDown asked of [web] (up stops at the top). */
    private fun engine(web: WebView, paged: MutableList<String>) {
        val type = Class.forName("android.webkit.WebViewProvider")
        val real = ReflectionHelpers.getField<Any>(web, "mProvider")
        // The proxy answers pageUp and pageDown itself and passes every other call to the real
        // provider, with a null argument array turned into an empty one. pageDown always succeeds
        // and is noted. pageUp succeeds, and is noted, only while more downs than ups have been
        // noted. With 2 downs and 1 up noted, an up succeeds; with 2 and 2, it returns false,
        // which the page treats as its top.
        ReflectionHelpers.setField(web, "mProvider", Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, a ->
            when (m.name) {
                "pageUp", "pageDown" -> (m.name == "pageDown" || paged.count { it == "pageDown" } > paged.count { it == "pageUp" })
                    .also { if (it) paged.add(m.name) }
                else -> m.invoke(real, *(a ?: arrayOf()))
            }
        })
    }

    @Test
    fun privacyAndAgreementTabsLoadTheirPagesAndPageWithUpDown() {
        home()
        run("click clPrivacyAgreement", "wait 0.5")
        val privacy = activity as PrivacyAgreementActivity
        assertEquals(listOf("隐私政策", "用户协议"), texts(privacy.binding.tabCategory))
        val webs = privacy.supportFragmentManager.fragments.filterIsInstance<ProtocolFragment>()
            .map { it.binding.llContainer.getChildAt(0) as WebView }
        // Only the shown tab's page loads at start, so the second has no URL yet.
        assertEquals("https://docs.example/tv/app/privacy.html", shadowOf(webs[0]).lastLoadedUrl)
        assertNull(shadowOf(webs[1]).lastLoadedUrl) // only the shown page loads

        val paged = listOf(mutableListOf<String>(), mutableListOf())
        // The proxies go in after the first load, and each WebView gets its own list.
        webs.forEachIndexed { i, w -> engine(w, paged[i]) }
        run("key DPAD_DOWN", "key DPAD_DOWN") // the tabs, then the page
        assertFalse(privacy.binding.tabCategory.hasFocus())
        // Inside the page, two DOWNs and an UP become pageDown, pageDown, pageUp.
        run("key DPAD_DOWN", "key DPAD_DOWN", "key DPAD_UP")
        assertEquals(listOf("pageDown", "pageDown", "pageUp"), paged[0])

        // The first UP here is a noted pageUp (2 downs against 1 up). The second is refused (2
        // against 2), so the focus leaves the page for the tabs.
        run("key DPAD_UP", "key DPAD_UP")
        assertTrue(privacy.binding.tabCategory.hasFocus()) // at the top of the page UP goes back to the tabs
        run("key DPAD_RIGHT", "key DPAD_CENTER", "wait 0.5")
        assertEquals(1, (privacy.binding.vpContent as androidx.viewpager.widget.ViewPager).currentItem)
        assertEquals("https://docs.example/tv/app/user_agreement.html", shadowOf(webs[1]).lastLoadedUrl)
        // Only one pageDown is noted, because the first DOWN moves the focus from the tabs into
        // the page.
        run("key DPAD_DOWN", "key DPAD_DOWN")
        assertEquals(listOf("pageDown"), paged[1])
    }
}
