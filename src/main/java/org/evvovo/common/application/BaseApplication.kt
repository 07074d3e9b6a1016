/*
 * Application base that records when the process first attached its base context, then on creation
 * publishes the application context through a static holder and initialises AppCore.
 */
package org.evvovo.common.application

import android.content.Context
import androidx.multidex.MultiDexApplication
import org.evvovo.common.util.AppCore

/**
 * 基础Application
 */

open class BaseApplication : MultiDexApplication() {

    var appStartTime: Long = 0

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // The guard keeps the first timestamp if attachBaseContext runs again.
        if(appStartTime == 0L) {
            appStartTime = System.currentTimeMillis()
        }
    }

    override fun onCreate() {
        super.onCreate()
        context = this.applicationContext
        AppCore.init(this, false)
    }

    companion object {
        /**
         * Assigned only in onCreate, so reading it earlier throws
         * UninitializedPropertyAccessException.
         */
        lateinit var context : Context
    }
}
