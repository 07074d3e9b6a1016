/*
 * Extension helpers that scale a view between 1.0 and 1.05 around its centre over 100 ms, or fade
 * its alpha fully out or in over the given duration. Each call builds and starts a new AnimatorSet
 * and does not cancel animations already running.
 */
package org.evvovo.fungobox.utils

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View

fun View.startScaleBigAni() {
    val animators = AnimatorSet()
    // The pivot comes from the current width and height, so before layout, when the size is 0,
    // scaling is anchored at the top-left corner.
    this.pivotX = (this.width / 2).toFloat()
    this.pivotY = (this.height / 2).toFloat()
    animators.playTogether(
        ObjectAnimator.ofFloat(this, "scaleX", 1.0.toFloat(), 1.05.toFloat()).setDuration(100),
        ObjectAnimator.ofFloat(this, "scaleY", 1.0.toFloat(), 1.05.toFloat()).setDuration(100)
    )
    animators.start()
}

fun View.startScaleSmallAni() {
    val animators = AnimatorSet()
    this.pivotX = (this.width / 2).toFloat()
    this.pivotY = (this.height / 2).toFloat()
    animators.playTogether(
        ObjectAnimator.ofFloat(this, "scaleX", 1.05.toFloat(), 1.0.toFloat()).setDuration(100),
        ObjectAnimator.ofFloat(this, "scaleY", 1.05.toFloat(), 1.0.toFloat()).setDuration(100)
    )
    animators.start()
}

fun View.startAlphaOutAni( duration:Long) {
    val animators = AnimatorSet()
    animators.playTogether(
        ObjectAnimator.ofFloat(this, "alpha", 1.0.toFloat(), 0.0.toFloat()).setDuration(duration)
    )
    animators.start()
}

fun View.startAlphaInAni( duration:Long) {
    val animators = AnimatorSet()
    animators.playTogether(
        ObjectAnimator.ofFloat(this, "alpha", 0.0.toFloat(), 1.0.toFloat()).setDuration(duration)
    )
    animators.start()
}
