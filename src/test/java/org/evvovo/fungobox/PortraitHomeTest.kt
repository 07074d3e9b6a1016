package org.evvovo.fungobox

import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import org.evvovo.common.network.bean.ChannelCurrentEpgEntity
import org.evvovo.common.util.UserSp
import org.evvovo.fungobox.activity.AboutUsActivity
import org.evvovo.fungobox.activity.HomeActivity
import org.evvovo.fungobox.activity.NetworkCheckerActivity
import org.evvovo.fungobox.activity.PrivacyAgreementActivity
import org.evvovo.fungobox.dialog.CleanCacheFinishedTipsDialog
import org.evvovo.fungobox.dialog.MenuPortDialog
import org.evvovo.fungobox.fragment.VerticalHomeFragment
import org.evvovo.fungobox.viewmodel.PlayerViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubhost.Start
import java.util.Base64

/** Jobs 22-23: the portrait home of the MK mirror channel (mkmuojing) on an upright screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w540dp-h960dp-port-xhdpi")
class PortraitHomeTest : AppTest() {
    private fun home() {
        server.received().clear()
        boot("mkmuojing")
        assertTrue(waitFor(15.0) { activity is HomeActivity })
        assertTrue((activity as AppCompatActivity).supportFragmentManager.findFragmentByTag("home") is VerticalHomeFragment)
    }

    private fun sources() = server.received().filter { it.startsWith("GET /channel/get_channel_source") }
        .map { Regex("tvId=(\\d+)").find(it)!!.groupValues[1] }

    private fun playing(tvId: String, name: String) {
        assertTrue("$tvId ${sources()}", waitFor(3.0) { sources().lastOrNull() == tvId })
        assertTrue(name, waitFor(3.0) { activity!!.findViewById<TextView>(R.id.tvTvName).text == name })
    }

    /** Clicks a channel's card once the shown tab's grid holds it: a tab asks for its channels when it first shows. */
    private fun clickCard(name: String) {
        val home = (activity as AppCompatActivity).supportFragmentManager.findFragmentByTag("home")!!
        assertTrue(name, waitFor(3.0) { home.childFragmentManager.fragments.any { it.isResumed && Start.find(it.view, name) != null } })
        run("click \"$name\"")
    }

    /** Job 22: the first channel plays inline, its programme's tag picks the tab; clicks and Pre/Next/PlayChannel zap. */
    @Test
    fun portraitHome() {
        home()
        playing("50661", "CCTV-1")
        assertTrue(server.received().any { it.startsWith("GET /channel/get_tag_list") })
        val tabs = activity!!.findViewById<ViewPager>(R.id.vpChannel)
        assertEquals(1, tabs.currentItem) // CCTV-1's first tag: 央视
        clickCard("CCTV-5")
        playing("50664", "CCTV-5")

        run("intent org.evvovo.fungobox.NextChannel")
        assertTrue(activity is HomeActivity)
        playing("50665", "CCTV-13")
        run("intent org.evvovo.fungobox.NextChannel")
        assertEquals("已经是最后一个频道，无法切换至下一频道", toasts().last())
        run("intent org.evvovo.fungobox.PlayChannel tvName=湖南卫视")
        assertTrue(server.received().any { it.startsWith("GET /channel/get_channel_id_by_name") })
        playing("50666", "湖南卫视")
        assertEquals(2, tabs.currentItem) // 卫视
        run("intent org.evvovo.fungobox.PreChannel")
        assertEquals("已经是第一个频道，无法切换至上一频道", toasts().last())

        run("click \"地方\"") // the province tabs of LocalChannelPortFragment, their channels
        assertTrue(waitFor(3.0) { server.received().any { it.startsWith("GET /channel/get_df_channel_by_province") } })
        playing("50669", "北京新闻")
        run("intent org.evvovo.fungobox.NextChannel")
        assertEquals("已经是最后一个频道，无法切换至下一频道", toasts().last())
    }

    /** Pre/Next step from the channel clicked in the grid, or played by name into a tab not shown yet, which keeps it. */
    @Test
    fun zapsFromTheChannelClickedOrPlayedByName() {
        home()
        playing("50661", "CCTV-1")
        clickCard("CCTV-3")
        playing("50663", "CCTV-3")
        run("intent org.evvovo.fungobox.NextChannel")
        playing("50664", "CCTV-5")
        // a late EPG of the channel zapped past leaves the banner on CCTV-5
        val home = (activity as AppCompatActivity).supportFragmentManager.findFragmentByTag("home") as VerticalHomeFragment
        home.vmp.get(PlayerViewModel::class.java).channelEpg.postValue(ChannelCurrentEpgEntity.DataBean().apply { tvId = "50663"; tvName = "CCTV-3" })
        run("wait 0.5")
        assertEquals("CCTV-5", activity!!.findViewById<TextView>(R.id.tvTvName).text.toString())

        run("intent org.evvovo.fungobox.PlayChannel tvName=浙江卫视")
        playing("50667", "浙江卫视")
        val tabs = activity!!.findViewById<ViewPager>(R.id.vpChannel)
        assertTrue(waitFor(3.0) { tabs.currentItem == 2 }) // 卫视, shown for the first time
        run("wait 2")
        assertEquals("50667", sources().last()) // not 卫视's first channel
        run("intent org.evvovo.fungobox.NextChannel")
        playing("50668", "东方卫视")
        run("intent org.evvovo.fungobox.PreChannel")
        playing("50667", "浙江卫视")
    }

    /** Job 23: the side menu: its feedback QR carries this device's account; each entry opens its screen or tip. */
    @Test
    fun sideMenu() {
        home()
        run("click imgMenu")
        assertTrue(device.dialog() is MenuPortDialog)
        val qr = device.dialog()!!.findViewById<ImageView>(R.id.imgQrCode)
        assertTrue(waitFor(3.0) { qr.drawable is BitmapDrawable })
        val bmp = (qr.drawable as BitmapDrawable).bitmap
        val px = IntArray(bmp.width * bmp.height).also { bmp.getPixels(it, 0, bmp.width, 0, 0, bmp.width, bmp.height) }
        val text = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bmp.width, bmp.height, px)))).text
        val payload = String(Base64.getUrlDecoder().decode(text.substringAfter("data=").substringBefore("&").filterNot { it.isWhitespace() }))
        assertTrue(payload, payload.contains(UserSp.getInstance().entity.serial_id))

        for ((id, screen) in listOf("clNetworkChecker" to NetworkCheckerActivity::class, "clAboutUs" to AboutUsActivity::class,
            "clPrivacyAgreement" to PrivacyAgreementActivity::class)) {
            run("click $id")
            assertEquals(id, screen.java, activity!!.javaClass)
            device.end(device.top(), true)
        }
        run("click llCleanCache")
        assertTrue(waitFor(3.0) { device.dialog() is CleanCacheFinishedTipsDialog })
    }
}
