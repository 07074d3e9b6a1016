/*
 * A click listener that drops repeat clicks: a click reaches onSingleClick only when more than
 * timeInterval milliseconds have passed since the last click it let through.
 */
package org.evvovo.common.util

import android.view.View

abstract class CustomClickListener constructor(private var timeInterval: Long = 1000L) : View.OnClickListener {
    private var mLastClickTime = 0L

    override fun onClick(v: View?) {
        val currentTimeMillis = System.currentTimeMillis()
        val timeSpace = currentTimeMillis - mLastClickTime
        // The time is reset only when a click passes, so with 1000 ms a pass at 5000 blocks a
        // click at 5800, but one at 6001 passes.
        if (timeSpace > timeInterval) {
            // 单次点击事件
            onSingleClick(v)
            mLastClickTime = currentTimeMillis
        }
    }

    protected abstract fun onSingleClick(view: View?)
}
