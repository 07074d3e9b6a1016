/*
 * Routes incoming play, previous or next channel requests to another screen and then closes
 * itself, so it never stays in the back stack. When the app has not finished starting up, the
 * request goes to the splash screen; otherwise the device-type checks in CommonCache and the
 * screen orientation choose between the home and player screens. The action and the "tvName" extra
 * are copied onto the new intent. onNewIntent and onPostResume apply the same action filter, and
 * any other action, or no intent, just closes the screen.
 */
package org.evvovo.fungobox.activity

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ScreenUtils
import org.evvovo.common.CommonCache
import org.evvovo.fungobox.application.EvvovoApplication

/**
 * 由外部拉起应用并传入频道
 * 根据不同的版本和配置跳转至不同页面
 */
class SchemeActivity : AppCompatActivity() {

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null) {
            when (intent.action) {
                "org.evvovo.fungobox.PlayChannel", "org.evvovo.fungobox.PreChannel", "org.evvovo.fungobox.NextChannel" -> {
                    startToOtherActivity(intent)
                }
                else -> {
                    finish()
                }
            }
        } else {
            finish()
        }
    }

    override fun onPostResume() {
        super.onPostResume()
        if (intent != null) {
            when (intent.action) {
                "org.evvovo.fungobox.PlayChannel", "org.evvovo.fungobox.PreChannel", "org.evvovo.fungobox.NextChannel" -> {
                    startToOtherActivity(intent)
                }
                else -> {
                    finish()
                }
            }
        } else {
            finish()
        }
    }

    private fun startToOtherActivity(intent:Intent){
        // When startuped is false the request is handed to SplashActivity, whose toMain repeats
        // the routing after initialisation.
        val i = if ((application as EvvovoApplication).startuped){
            if (CommonCache.isMKMojing() && ScreenUtils.isPortrait()) {//魔镜竖屏
                Intent(this, HomeActivity::class.java)
            } else if (!CommonCache.isTest() //以下几种情况之外都进入首页
                && !CommonCache.isMKHezi()
                && !CommonCache.isMKCanting()
                && !CommonCache.isMKJiudian()
                && (!CommonCache.isMKMojing() || !ScreenUtils.isLandscape())
            ) {
                Intent(this, HomeActivity::class.java)
            } else {
                Intent(this, PlayerActivity::class.java)
            }
        }else{
            Intent(this, SplashActivity::class.java)
        }
        // Keeping the original action lets the target screen tell which channel command arrived.
        i.action = intent.action
        i.putExtra("tvName", intent.getStringExtra("tvName"))
        startActivity(i)
        finish()
    }


}
