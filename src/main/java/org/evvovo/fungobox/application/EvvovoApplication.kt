/*
 * Sets up the app process at launch. It prepares key-value storage, screen-size adaptation, a
 * WebView provider made ahead of use, logging, HTTP, crash reporting, analytics, the event bus,
 * player native libraries, a network-change receiver and a per-activity density hook. onCreate
 * runs these steps in a fixed order and hands most of them to startInit. It also schedules one
 * native library load for half a second later on the main thread. The lifecycle callbacks
 * registered at the end of startup are removed in onTerminate.
 */
package org.evvovo.fungobox.application

import android.app.Activity
import android.app.Application
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.ProcessUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.mmkv.MMKV
import me.jessyan.autosize.AutoSize
import me.jessyan.autosize.AutoSizeCompat
import org.evvovo.common.CommonCache
import org.evvovo.common.analytics.AnalyticsCore
import org.evvovo.common.application.BaseApplication
import org.evvovo.common.network.http.HttpUtils
import org.evvovo.common.util.AppUtils
import org.evvovo.fungobox.receivers.NetworkConnectChangedReceiver
import timber.log.Timber
import tv.danmaku.ijk.media.player.IjkMediaPlayer

class EvvovoApplication : BaseApplication() {

    private var networkConnectChangedReceiver: NetworkConnectChangedReceiver? = null
    var startuped = false

    override fun onCreate() {
        super.onCreate()

        // Posted to the main thread rather than loaded inline, so code that uses this library in
        // the first 500 ms after onCreate finds it not yet loaded.
        Handler(Looper.getMainLooper()).postDelayed({
            System.loadLibrary("sc")
        }, 500)

        // Storage and screen sizing are ready before hookWebView and startInit run.
        MMKV.initialize(this)
        AutoSize.checkAndInit(this)

        // Runs before the rest of startup, so the provider can exist before any later step touches
        // WebView.
        hookWebView()

        startInit()
    }

    private fun startInit() {
        // Planted first so the later steps log through a tree; with ReleaseTree, though, nothing
        // is actually printed.
        initTimer()

        initNetwork()

        initBugly()

        initUmeng()

        initOtherSdk()

        initNetworkConnectChangedReceiver()

        // Registered last; onTerminate removes this same object, which is why it is held in a
        // field.
        registerActivityLifecycleCallbacks(activityLifecycleCallbacks)
    }

    override fun onTerminate() {
        super.onTerminate()

        unregisterActivityLifecycleCallbacks(activityLifecycleCallbacks)
    }

    private fun initTimer() {
        Timber.plant(ReleaseTree())
    }

    private fun initBugly() {
        val strategy = CrashReport.UserStrategy(context)
        strategy.deviceID = DeviceUtils.getMacAddress()
        strategy.deviceModel = DeviceUtils.getModel()
        strategy.appChannel = AppUtils.getChannel()
        strategy.appVersion = com.blankj.utilcode.util.AppUtils.getAppVersionName()
        val packageName = com.blankj.utilcode.util.AppUtils.getAppPackageName()
        strategy.appPackageName = packageName
        val processName = ProcessUtils.getCurrentProcessName()
        // Crash reports are uploaded only from the process whose name equals the package name; a
        // null process name also counts as that process.
        strategy.setUploadProcess(processName == null || processName == packageName)

        // The two calls differ only in the app ID passed; debug mode is off in both.
        if (CommonCache.isLingDongTv()) {
            CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID_LINGDONG", false, strategy)
        } else {
            CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", false, strategy)
        }
        CrashReport.setIsDevelopmentDevice(context, false)
    }

    private fun initNetwork() {
        HttpUtils.getInstance().init()
    }

    private fun initUmeng() {
        AnalyticsCore.getInstance().init(context, AppUtils.getChannel(), false)
    }

    private fun initOtherSdk() {
        LiveEventBus.config().enableLogger(false)

        // The player hands each native library name to this callback, which loads it with
        // System.loadLibrary.
        IjkMediaPlayer.loadLibrariesOnce { libName: String ->
            System.loadLibrary(libName)
        }
    }

    /**
     * isLoggable always returns false, so every log call returns early and nothing reaches logcat,
     * including the Timber.i and Timber.e calls in hookWebView.
     */
    private class ReleaseTree : ThreadAwareDebugTree() {
        override fun isLoggable(tag: String?, priority: Int): Boolean {
            return false
        }

        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            if (!isLoggable(tag, priority)) {
                return
            }
            super.log(priority, tag, message, t)
        }
    }

    /**
     * Creates the WebView provider instance through reflection if it hasn't been created yet.
     */
    private fun hookWebView() {
        val sdkInt = Build.VERSION.SDK_INT
        try {
            val factoryClass = Class.forName("android.webkit.WebViewFactory")
            val field = factoryClass.getDeclaredField("sProviderInstance")
            field.isAccessible = true
            // Reads the static field with a null receiver; a non-null value means a provider
            // already exists, so nothing more is done.
            var sProviderInstance = field[null]
            if (sProviderInstance != null) {
                Timber.i("sProviderInstance isn't null")
                return
            }
            // Above API 22 the provider class comes from getProviderClass and on API 22 from
            // getFactoryClass; older releases skip the whole step.
            val getProviderClassMethod = when {
                sdkInt > 22 -> factoryClass.getDeclaredMethod("getProviderClass")
                sdkInt == 22 -> factoryClass.getDeclaredMethod("getFactoryClass")
                else -> {
                    Timber.i("Don't need to Hook WebView")
                    return
                }
            }
            getProviderClassMethod.isAccessible = true
            // The method is static, so the receiver passed to invoke is ignored.
            val providerClass = getProviderClassMethod.invoke(factoryClass) as Class<*>
            val delegateClass = Class.forName("android.webkit.WebViewDelegate")
            val delegateConstructor = delegateClass.getDeclaredConstructor()
            delegateConstructor.isAccessible = true
            // Below API 26 the provider is built through its constructor that takes a
            // WebViewDelegate; from API 26 on, the name of the static factory method is read from
            // CHROMIUM_WEBVIEW_FACTORY_METHOD and that method is called with a new delegate.
            if (sdkInt < 26) {
                val providerConstructor = providerClass.getConstructor(delegateClass)
                if (providerConstructor != null) {
                    providerConstructor.isAccessible = true
                    sProviderInstance = providerConstructor.newInstance(delegateConstructor.newInstance())
                }
            } else {
                val create = factoryClass.getDeclaredField("CHROMIUM_WEBVIEW_FACTORY_METHOD")
                create.isAccessible = true
                val chromiumMethodName = create[null] as String
                val staticFactory = providerClass.getMethod(chromiumMethodName, delegateClass)
                if (staticFactory != null) {
                    sProviderInstance = staticFactory.invoke(null, delegateConstructor.newInstance())
                }
            }
            // The created instance is written back into the static field, so later reads of
            // sProviderInstance find it.
            if (sProviderInstance != null) {
                field["sProviderInstance"] = sProviderInstance
                Timber.i("Hook success!")
            } else {
                Timber.i("Hook failed!")
            }
        } catch (e: Throwable) {
            Timber.e(e)
        }
    }

    private fun initNetworkConnectChangedReceiver() {
        networkConnectChangedReceiver = NetworkConnectChangedReceiver()
        // Kept in a field so the instance stays reachable; it registers against the application
        // context, not an activity.
        networkConnectChangedReceiver?.register(applicationContext, networkConnectChangedReceiver)
    }

    private val activityLifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            // Reapplies AutoSize density to the global resources each time an activity is created;
            // all other callbacks do nothing.
            AutoSizeCompat.autoConvertDensityOfGlobal(activity.resources)
        }

        override fun onActivityStarted(activity: Activity) {
        }

        override fun onActivityResumed(activity: Activity) {
        }

        override fun onActivityPaused(activity: Activity) {
        }

        override fun onActivityStopped(activity: Activity) {
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        }

        override fun onActivityDestroyed(activity: Activity) {
        }
    }

    private open class ThreadAwareDebugTree : Timber.DebugTree() {

        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            super.log(priority, tag, message, t)
        }

        override fun createStackElementTag(element: StackTraceElement): String? {
            return super.createStackElementTag(element) + "(Line " + element.lineNumber.toString() + ")"
        }
    }
}
