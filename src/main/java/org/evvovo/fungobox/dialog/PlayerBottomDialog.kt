/*
 * Shows a bottom-anchored playback control dialog over PlayerActivity, with a play/pause button
 * and, in look-back mode only, a seek bar with an elapsed/total time label. Positions are kept in
 * milliseconds in the progress and duration fields, while the seek bar works in whole seconds, so
 * values are divided by 1000 on the way in and multiplied by 1000 on the way out. Touch drags and
 * D-pad left/right presses move the position locally and report startSeek. The final position goes
 * out through seekFinish when the drag or the key press ends. The caller feeds the real playback
 * position back through updateProgressAndDuration.
 */
package org.evvovo.fungobox.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.appcompat.widget.AppCompatTextView
import com.drake.brv.R
import org.evvovo.common.dialog.BaseDialog
import org.evvovo.fungobox.activity.PlayerActivity
import org.evvovo.fungobox.databinding.DialogPlayerBottomBinding

/**
 * The activity is kept so that play/pause toggling can check isPreviewFinished before changing
 * state.
 */
class PlayerBottomDialog(private val playerActivity: PlayerActivity) :
    BaseDialog<DialogPlayerBottomBinding>(
        playerActivity,
        R.style.AlertDialog_AppCompat
    ) {

    private lateinit var imgPlayOrPause: AppCompatImageView
    private lateinit var sbProgress: AppCompatSeekBar
    private lateinit var tvDuration: AppCompatTextView

    /**
     * Every callback goes through a safe call, so no events are reported until
     * setBottomClickListener has been called.
     */
    private var bottomClickListener: BottomClickListener? = null

    /**
     * Only processPlayOrPause flips this flag, and it decides which icon is shown and which state
     * is reported.
     */
    private var isPlaying = true
    /**
     * Counts consecutive left/right key-down events. It is capped at 10 and reset to 0 on key up,
     * and forward and backward use it to pick their step size.
     */
    private var leftRightClickCount: Int = 0
    /**
     * Both progress and duration are in milliseconds. The seek bar holds the same values in
     * seconds.
     */
    private var progress: Long = 0
    private var duration: Long = 0
    /**
     * Controls whether the seek bar and time label are visible and whether left/right keys seek at
     * all.
     */
    private var inLookBackMode = false

    override fun getBinding(inflater: LayoutInflater): DialogPlayerBottomBinding {
        return DialogPlayerBottomBinding.inflate(inflater)
    }

    override fun setDialogStyle() {
        window?.attributes?.windowAnimations = org.evvovo.fungobox.R.style.player_bottom_menu_dialog_anim
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.decorView?.setPadding(0, 0, 0, 0)
        val layoutParams = window?.attributes
        layoutParams?.let {
            it.gravity = Gravity.BOTTOM
            it.width = WindowManager.LayoutParams.MATCH_PARENT
            it.height = WindowManager.LayoutParams.WRAP_CONTENT
            // Zero dim keeps the video behind the dialog from being darkened.
            it.dimAmount = 0f
        }
        // The attributes are assigned back so the window applies the changed gravity and size.
        window?.attributes = layoutParams
    }

    override fun initView() {

        imgPlayOrPause = binding.imgPlayOrPause
        sbProgress = binding.sbProgress
        tvDuration = binding.tvDuration

        sbProgress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    // Only user drags are handled here. For example, a bar value of 90 seconds is
                    // stored as 90000 ms and the label is redrawn at once.
                    this@PlayerBottomDialog.progress = progress * 1000L
                    updateProgressText(this@PlayerBottomDialog.progress / 1000, duration / 1000)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                bottomClickListener?.startSeek()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // Reports the millisecond field set during the drag, not the bar's raw seconds
                // value.
                bottomClickListener?.seekFinish(progress)
            }
        })
    }

    override fun initData() {

        setKeyListener()

        imgPlayOrPause.setOnClickListener {
           processPlayOrPause()
        }

        // Enlarges the focused button slightly so D-pad focus is visible.
        imgPlayOrPause.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                imgPlayOrPause.scaleX = 1.1f
                imgPlayOrPause.scaleY = 1.1f
            } else {
                imgPlayOrPause.scaleX = 1f
                imgPlayOrPause.scaleY = 1f
            }
        }
    }

    override fun initViewModel() {

    }

    private fun setKeyListener() {
        setOnKeyListener { _, keyCode, event ->
            if (!isShowing) return@setOnKeyListener false
            val action = event.action
            var result: Boolean
            // Key up ends a run of left/right presses. The count resets, and in look-back mode the
            // bar's seconds value is converted back to milliseconds and sent as the final seek.
            if (KeyEvent.ACTION_UP == action) {
                when (keyCode) {
                    KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_RIGHT -> {
                        leftRightClickCount = 0
                        if (inLookBackMode) bottomClickListener?.seekFinish(sbProgress.progress * 1000L)
                        // Outside look-back mode left/right are not consumed, so focus navigation
                        // still works.
                        result = inLookBackMode
                    }
                    else -> {
                        result = false
                    }
                }
            } else {
                when (keyCode) {
                    KeyEvent.KEYCODE_DPAD_LEFT -> {
                        if (inLookBackMode) {
                            // The cap keeps the counter small, and any value from 8 upward already
                            // selects the largest step.
                            if (leftRightClickCount < 10) {
                                leftRightClickCount += 1
                            }
                            backward()
                            result = true
                        } else {
                            result = false
                        }
                    }

                    KeyEvent.KEYCODE_DPAD_RIGHT -> {
                        if (inLookBackMode) {
                            if (leftRightClickCount < 10) {
                                leftRightClickCount += 1
                            }
                            forward()
                            result = true
                        } else {
                            result = false
                        }
                    }

                    KeyEvent.KEYCODE_ENTER, 23 -> {
                        // Enter toggles playback only when the button has focus, but the event is
                        // consumed either way.
                        if (imgPlayOrPause.hasFocus()) {
                            processPlayOrPause()
                        }
                        result = true
                    }

                    KeyEvent.KEYCODE_BACK -> {
                        dismiss()
                        result = true
                    }

                    else -> {
                        result = false
                    }
                }
            }
            result
        }
    }

    /**
     * Applies the current look-back flag to the seek bar and label, and moves focus to the
     * play/pause button so Enter acts on it.
     */
    override fun loadDataEveryTime() {
        if (inLookBackMode) {
            sbProgress.visibility = View.VISIBLE
            tvDuration.visibility = View.VISIBLE
        } else {
            sbProgress.visibility = View.GONE
            tvDuration.visibility = View.GONE
        }
        imgPlayOrPause.requestFocus()
    }

    fun updateLookBackMode(isLookBackMode: Boolean) {
        this.inLookBackMode = isLookBackMode
        // The flag is always stored. The views are changed only while showing; otherwise
        // loadDataEveryTime applies the flag later.
        if (isShowing) {
            if (inLookBackMode) {
                sbProgress.visibility = View.VISIBLE
                tvDuration.visibility = View.VISIBLE
            } else {
                sbProgress.visibility = View.GONE
                tvDuration.visibility = View.GONE
            }
        }
    }

    /**
     * With count 5 the step is 5000 ms. From 60000 ms with a 62000 ms duration, 65000 would
     * overshoot, so nothing happens: a step past the end is dropped rather than clamped.
     */
    private fun forward() {
        // Step grows with repeated presses: 1s, then 5s, then 10s
        var step = 1000
        if (leftRightClickCount in 0..3) {
            step = 1000
        } else if (leftRightClickCount in 4..7) {
            step = 1000 * 5
        } else {
            step = 1000 * 10
        }
        val localProgress = progress + step
        if (localProgress <= duration) {
            progress = localProgress
            updateProgressAndDuration(progress, duration)
            // startSeek fires on every step, while seekFinish fires only once, on key up.
            bottomClickListener?.startSeek()
        }
    }

    /**
     * Mirrors forward, except that a step that would go below zero is dropped.
     */
    private fun backward() {
        // Step grows with repeated presses: 1s, then 5s, then 10s
        var step = 1000
        if (leftRightClickCount in 0..3) {
            step = 1000
        } else if (leftRightClickCount in 4..7) {
            step = 1000 * 5
        } else {
            step = 1000 * 10
        }
        val localProgress = progress - step
        if (localProgress >= 0) {
            progress = localProgress
            updateProgressAndDuration(progress, duration)
            bottomClickListener?.startSeek()
        }
    }

    private fun processPlayOrPause() {
        // Once the activity reports the preview finished, presses do nothing and the icon and
        // state stay frozen.
        if (!playerActivity.isPreviewFinished()) {
            if (isPlaying) {
                isPlaying = false

                // The play icon is shown while paused, and false is reported as the new state.
                imgPlayOrPause.setImageResource(org.evvovo.fungobox.R.drawable.lb_ic_play)
                bottomClickListener?.playOrPauseClicked(false)
            } else {
                isPlaying = true

                imgPlayOrPause.setImageResource(org.evvovo.fungobox.R.drawable.lb_ic_pause)
                bottomClickListener?.playOrPauseClicked(true)
            }
        }
    }

    /**
     * The millisecond values are stored even while hidden, so later seeks start from the latest
     * position. For example, 3725000 ms becomes 3725 on the bar.
     */
    fun updateProgressAndDuration(progress: Long, duration: Long) {
        this.progress = progress
        this.duration = duration

        val progressLong = this.progress / 1000
        val durationLong = duration / 1000
        if (isShowing) {
            // The max is set before the progress because a SeekBar clamps progress to its current
            // max.
            sbProgress.max = durationLong.toInt()
            sbProgress.progress = progressLong.toInt()

            updateProgressText(progressLong, durationLong)
        }
    }

    /**
     * Takes seconds, not milliseconds, and writes both times into the label in one shared format.
     */
    private fun updateProgressText(progress: Long, duration: Long) {
        val progressText: String
        val durationText: String

        // Both times use mm:ss when the duration is under an hour and the progress is at most an
        // hour; otherwise both use hh:mm:ss. For example, 125 and 600 give "02:05 / 10:00", and
        // 3725 and 7200 give "01:02:05 / 02:00:00".
        if (3600 > duration &&  3600 >= progress) { // mm:ss
            // 00:00 格式
            val text1 = String.format("%02d", progress % 3600 / 60)
            val text2 = String.format("%02d", progress % 3600 % 60)
            val time = "$text1:$text2"

            val text3 = String.format("%02d", duration % 3600 / 60)
            val text4 = String.format("%02d", duration % 3600 % 60)
            val durationTime = "$text3:$text4"

            progressText = time
            durationText = durationTime

        } else { // hh:mm:ss
            // 00:00:00 格式
            val text1 = String.format("%02d", progress / 3600)
            val text2 = String.format("%02d", progress % 3600 / 60)
            val text3 = String.format("%02d", progress % 3600 % 60)
            val time = "$text1:$text2:$text3"

            val text4 = String.format("%02d", duration / 3600)
            val text5 = String.format("%02d", duration % 3600 / 60)
            val text6 = String.format("%02d", duration % 3600 % 60)
            val durationTime = "$text4:$text5:$text6"

            progressText = time
            durationText = durationTime
        }
        tvDuration.text = "$progressText / $durationText"
    }

    /**
     * Replaces any earlier listener. Only one is held.
     */
    fun setBottomClickListener(bottomClickListener: BottomClickListener) {
        this.bottomClickListener = bottomClickListener
    }

    /**
     * playOrPauseClicked passes true for play and false for pause. startSeek signals a position
     * change in progress, and seekFinish passes the target in milliseconds.
     */
    interface BottomClickListener {

        fun playOrPauseClicked(isPlay: Boolean)

        fun startSeek()

        fun seekFinish(progress: Long)
    }
}
