/*
 * Scales a view up by 10% over 350 ms when it gains focus and returns it to normal size with zero
 * duration when focus is lost; cancel stops any running animation and resets the scale at once.
 */
package org.evvovo.fungobox.utils

import android.animation.TimeInterpolator
import android.view.View
import androidx.interpolator.view.animation.FastOutSlowInInterpolator

class ItemAnimator(private val itemView: View) {

    companion object {
        private val focusGainInterpolator = FastOutSlowInInterpolator()
        private const val focusGainDuration = 350L
    }

    fun startFocusGainAnimation() {
        itemView.animate()
            .scaleX(1.1f)
            .scaleY(1.1f)
            .setListener(null)
            .setInterpolator(focusGainInterpolator as TimeInterpolator)
            .duration = focusGainDuration
    }

    fun startFocusLossAnimation() {
        itemView.animate()
            .scaleX(1f)
            .scaleY(1f)
            .setListener(null)
            .duration = 0
    }

    fun cancel() {
        // The listener is cleared before cancelling, so no earlier listener is called for the
        // cancellation.
        itemView.animate().setListener(null).cancel()
        itemView.scaleX = 1f
        itemView.scaleY = 1f
    }
}
