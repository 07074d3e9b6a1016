/*
 * Binds date rows for the player's date list. Each DateBean shows its dayOfWeek and date text,
 * with a marker visible only on the date flagged as playing. When a click listener is given, the
 * content view holds the bean under R.id.tag_data and forwards clicks to that listener, so the
 * handler reads the chosen date from the tag. Items that are not a DateBean are ignored.
 */
package org.evvovo.fungobox.presenter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.leanback.widget.Presenter
import org.evvovo.fungobox.R
import org.evvovo.fungobox.bean.DateBean

class PlayerDateNaviPresenter(private val onClickListener: View.OnClickListener? = null) : Presenter() {

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_player_date, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(
        viewHolder: ViewHolder,
        item: Any?
    ) {
        if (item == null || item !is DateBean) {
            return
        }
        val clContent = viewHolder.view?.findViewById<ConstraintLayout>(R.id.clContent)
        val tvTitle = viewHolder.view?.findViewById<AppCompatTextView>(R.id.tvTitle)
        val tvDesc = viewHolder.view?.findViewById<AppCompatTextView>(R.id.tvDesc)
        val viewPlaying = viewHolder.view?.findViewById<View>(R.id.viewPlaying)

        tvTitle?.setText(item.data.dayOfWeek)
        tvDesc?.setText(item.data.date)
        // GONE rather than INVISIBLE, so rows that are not playing reserve no space for the
        // marker.
        viewPlaying?.setVisibility(if (item.playing) View.VISIBLE else View.GONE)
        if (onClickListener != null) {
            clContent?.setTag(R.id.tag_data, item)
            // Without a listener, neither the tag nor a click handler is set, leaving the row
            // display-only.
            clContent?.setOnClickListener(onClickListener)
        }
    }

    private fun setTextColor(
        tvTitle: AppCompatTextView?,
        tvDesc: AppCompatTextView?,
        whiteColor: Boolean
    ) {
        tvTitle?.setTextColor(Color.parseColor(if (whiteColor) "#F6F6F6" else "#FF0000"))
        tvDesc?.setTextColor(Color.parseColor(if (whiteColor) "#F6F6F6" else "#FF0000"))
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder) {

    }


}
