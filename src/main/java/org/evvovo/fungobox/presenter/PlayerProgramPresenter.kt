/*
 * Binds programme rows showing a start time, a title, a fixed status label chosen by timeby, and a
 * playing marker plus right-hand icon. The marker and icon appear only for the playing programme.
 * The start time arrives as a string of seconds and is formatted through DateUtil.simpleTime. With
 * a click listener, the bean is tagged on the content view under R.id.tag_data, and the same
 * listener serves both the content view and the right icon.
 */
package org.evvovo.fungobox.presenter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.leanback.widget.Presenter
import java.util.Date
import org.evvovo.common.util.DateUtil
import org.evvovo.fungobox.R
import org.evvovo.fungobox.bean.ProgramBean

class PlayerProgramPresenter(private val onClickListener: View.OnClickListener? = null) : Presenter() {

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_player_program, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(
        viewHolder: ViewHolder,
        item: Any?
    ) {
        if (item == null || item !is ProgramBean) {
            return
        }
        val clContent = viewHolder.view?.findViewById<ConstraintLayout>(R.id.clContent)
        val tvTime = viewHolder.view?.findViewById<AppCompatTextView>(R.id.tvTime)
        val tvTitle = viewHolder.view?.findViewById<AppCompatTextView>(R.id.tvTitle)
        val tvDesc = viewHolder.view?.findViewById<AppCompatTextView>(R.id.tvDesc)
        val llRightIcon = viewHolder.view?.findViewById<LinearLayoutCompat>(R.id.llRightIcon)
        val viewPlaying = viewHolder.view?.findViewById<View>(R.id.viewPlaying)

        var startTime = 0L
        // A value that fails to parse leaves startTime at 0, which skips setting the time text
        // below.
        try {
            startTime = item.data.st.toLong()
        } catch (e: Exception) {
            e.message
        }
        if (startTime != 0L) {
            // st is in seconds while Date takes milliseconds; for example, st "90" becomes 90000
            // ms.
            val time = DateUtil.simpleTime.format(Date(startTime * 1000))
            tvTime?.setText(time)
        }

        tvTitle?.setText(item.data.t)
        // There are three fixed labels for timeby 0, 1 and 2; any other value sets no text.
        when (item.data.timeby) {
            0 -> {
                tvDesc?.setText("回看")
            }

            1 -> {
                tvDesc?.setText("直播中")
            }

            2 -> {
                tvDesc?.setText("预约")
            }
        }
        // The icon and the marker share the playing flag, so they always appear together.
        llRightIcon?.setVisibility(if (item.playing) View.VISIBLE else View.GONE)
        viewPlaying?.setVisibility(if (item.playing) View.VISIBLE else View.GONE)

        if (onClickListener != null) {
            clContent?.setTag(R.id.tag_data, item)
            clContent?.setOnClickListener(onClickListener)
            llRightIcon?.setOnClickListener(onClickListener)
        }
    }

    private fun setTextColor(
        tvTime: AppCompatTextView?,
        tvTitle: AppCompatTextView?,
        tvDesc: AppCompatTextView?,
        whiteColor: Boolean
    ) {
        tvTime?.setTextColor(Color.parseColor(if (whiteColor) "#F6F6F6" else "#FF0000"))
        tvTitle?.setTextColor(Color.parseColor(if (whiteColor) "#F6F6F6" else "#FF0000"))
        tvDesc?.setTextColor(Color.parseColor(if (whiteColor) "#F6F6F6" else "#FF0000"))
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder) {

    }
}
