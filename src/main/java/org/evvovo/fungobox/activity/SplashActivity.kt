/*
 * Runs the launch sequence. It sets the global video player configuration, deletes a stale
 * downloaded installer, and asks for storage and phone-state permissions. After that it starts a
 * chain of asynchronous steps linked by LiveData observers: an app config result of true starts
 * account init or login, the account result requests conf, and the conf result starts navigation.
 * Navigation waits 1.5 seconds, then picks the home or player screen from the launch action and
 * the device type in CommonCache, and closes the splash.
 */
package org.evvovo.fungobox.activity

import android.content.Intent
import android.os.Environment
import com.blankj.utilcode.util.ScreenUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.evvovo.common.CommonCache
import org.evvovo.common.activity.BaseActivity
import org.evvovo.common.util.JSONUtils
import org.evvovo.common.util.loadBg
import org.evvovo.fungobox.databinding.ActivitySplashBinding
import org.evvovo.fungobox.viewmodel.SplashViewModel
import org.evvovo.fungobox.viewmodel.UserViewModel
import org.evvovo.tvbus.TvBus
import xyz.doikki.videoplayer.ijk.IjkPlayerFactory
import xyz.doikki.videoplayer.player.PlayerFactory
import xyz.doikki.videoplayer.player.VideoViewConfig
import xyz.doikki.videoplayer.player.VideoViewManager
import xyz.doikki.videoplayer.render.SurfaceRenderViewFactory
import java.io.File

class SplashActivity : BaseActivity<ActivitySplashBinding>() {

    private val splashViewModel: SplashViewModel by lazy { vmp.get(SplashViewModel::class.java) }
    private val userViewModel: UserViewModel by lazy { vmp.get(UserViewModel::class.java) }
    /**
     * Set only after a non-blank image URL has been handed to the image view, so the background is
     * loaded at most once.
     */
    private var bgLoaded: Boolean = false

    override fun getViewBinding(): ActivitySplashBinding =
        ActivitySplashBinding.inflate(layoutInflater)

    override fun initViewModel() {
        splashViewModel.appConfData.observe(this) {
            // Only a true config result moves the chain forward; on false the splash stays open
            // and navigates nowhere.
            if (it) {
                userViewModel.initAccountOrLogin()
            }
        }
        userViewModel.accountInfoData.observe(this) {
            userViewModel.getConf()
        }
        // Each conf emission schedules a navigation through toMain.
        userViewModel.confData.observe(this) {
            toMain()
        }
    }

    /**
     * The player factory and render view are set globally here, so later playback screens use
     * IjkPlayer with a SurfaceView render and logging off.
     */
    override fun initView() {
        //先设置 IjkPlayer 模式
        val playerFactory: PlayerFactory<*> = IjkPlayerFactory.create()
        VideoViewManager.setConfig(
            VideoViewConfig.newBuilder() // 设置播放核心 IjkPlayer
                .setPlayerFactory(playerFactory)
                // 设置渲染 RenderView
                .setRenderViewFactory(SurfaceRenderViewFactory.create())
                // 关闭日志
                .setLogEnabled(false)
                .build()
        )
    }
    
    override fun initData() {
        //清理已下载的安装包
        var version = "7.1.1"
        // Drops everything from the last "-": "7.1.1-beta" becomes "7.1.1", and "7.1.1" is kept
        // unchanged, giving the file name "tvbox_7.1.1.apk".
        if (version.contains("-")) {
            version = version.substring(0, version.lastIndexOf("-"))
        }
        val apkFile = File(
            getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
            , "tvbox_${version}.apk"
        )
        if(apkFile.exists()){
            apkFile.delete()
        }
        val permissions = arrayListOf<String>()
        permissions.add("android.permission.READ_EXTERNAL_STORAGE")
        permissions.add("android.permission.WRITE_EXTERNAL_STORAGE")
        permissions.add("android.permission.READ_PHONE_STATE")
        // Initialisation runs from onGranted only when every permission was granted, and from
        // onDenied regardless. The app therefore starts even without the permissions.
        XXPermissions.with(this)
            .permission(permissions)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    if (allGranted) doBaseInit()
                }

                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    super.onDenied(permissions, doNotAskAgain)
                    doBaseInit()
                }
            })
    }

    private fun doBaseInit() {
        loadBg()
        splashViewModel.refreshNetworkTime()//初始化网络时间差
        userViewModel.syncIpInfo()
        // Only starts the request; the result comes back through the appConfData observer set in
        // initViewModel.
        splashViewModel.getAppConf(this)
        //初始化 TV 总线
        TvBus.getInstance().init()
    }

    private fun loadBg() {
        if (!bgLoaded) {
            // Falls back to "" when the key is missing; a blank value leaves bgLoaded false, so a
            // later call could still try to load it.
            val s = JSONUtils.getString(CommonCache.serverConfig.splash_conf, "img_url", "")
            if (!s.isNullOrBlank()) {
                bgLoaded = true
                binding.imgBg.loadBg(s)
            }
        }
    }

    private fun toMain() {
        // The delay runs off the main thread; the nested launch switches to Main because starting
        // activities and finishing must happen there.
        scope.launch(Dispatchers.Default) {
            delay(1500)
            launch(Dispatchers.Main) {
                // Only PlayChannel is forwarded with its channel. PreChannel and NextChannel
                // launches fall into the plain else branch without their action or extra.
                if ("org.evvovo.fungobox.PlayChannel" == intent.action) {
                    //由外部拉起并指定频道
                    if (CommonCache.isMKMojing() && ScreenUtils.isPortrait()) {//魔镜竖屏
                        val intent = Intent(this@SplashActivity, HomeActivity::class.java)
                        intent.action = this@SplashActivity.intent.action
                        intent.putExtra("tvName", this@SplashActivity.intent.getStringExtra("tvName"))
                        startActivity(intent)
                    } else if (CommonCache.isMKHezi()
                        || CommonCache.isMKCanting()
                        || CommonCache.isMKJiudian()
                        || (CommonCache.isMKMojing() && ScreenUtils.isLandscape())
                    ) {
                        //先打开首页，再进入播放页
                        startActivity(Intent(this@SplashActivity, HomeActivity::class.java))
                        // Home is started first, so backing out of the player returns to home
                        // rather than leaving the app.
                        val intent = Intent(this@SplashActivity, PlayerActivity::class.java)
                        intent.action = this@SplashActivity.intent.action
                        intent.putExtra("tvName", this@SplashActivity.intent.getStringExtra("tvName"))
                        startActivity(intent)
                    } else {
                        val intent = Intent(this@SplashActivity, PlayerActivity::class.java)
                        intent.action = this@SplashActivity.intent.action
                        intent.putExtra("tvName", this@SplashActivity.intent.getStringExtra("tvName"))
                        startActivity(intent)
                    }
                } else {
                    //其他情况
                    if (CommonCache.isMK()) {
                        startActivity(Intent(this@SplashActivity, HomeActivity::class.java))
                    }else{
                        startActivity(Intent(this@SplashActivity, PlayerActivity::class.java))
                    }
                }
                // Closing the splash after starting the target keeps it out of the back stack.
                finish()
            }
        }
    }

}
