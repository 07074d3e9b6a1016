// Stand-in for StatusBar's com.drake.statusbar.setFullscreen (library not served): hides (or shows again) the
// status and navigation bars of the activity's window, content laid out behind them.
// BRV (com.drake.brv) is used only for its R class, which aapt generates (extra package com.drake.brv).
package com.drake.statusbar

import android.app.Activity
import android.view.View
import android.view.WindowManager

@Suppress("DEPRECATION")
fun setFullscreen(activity: Activity, enabled: Boolean) {
    val window = activity.window
    if (enabled) {
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
    } else {
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
    }
}
