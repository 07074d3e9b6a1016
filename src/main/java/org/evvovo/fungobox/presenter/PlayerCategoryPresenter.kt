/*
 * Binds category rows for a Leanback list. Each row shows a CategoryBean's title and a marker that
 * is visible only while that category is playing. The text color singles out the category whose
 * title equals the enjoy_card string. When a click listener is given, the row's content view
 * carries the bean under R.id.tag_data, so one shared listener can tell which row was clicked.
 */
package org.evvovo.fungobox.presenter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.leanback.widget.Presenter
import org.evvovo.common.util.AppCore
import org.evvovo.fungobox.R
import org.evvovo.fungobox.bean.CategoryBean

class PlayerCategoryPresenter(private val onClickListener: View.OnClickListener? = null) : Presenter() {

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_player_category, parent, false)
        // Rows are made focusable, also in touch mode, so remote-control navigation can land on
        // them.
        view.isFocusable = true
        view.isFocusableInTouchMode = true
        return ViewHolder(view)
    }

    override fun onBindViewHolder(
        viewHolder: ViewHolder,
        item: Any?
    ) {
        // Items of any other type return early and leave the recycled view as it was.
        if (item == null || item !is CategoryBean) {
            return
        }
        val clContent = viewHolder.view?.findViewById<ConstraintLayout>(R.id.clContent)
        val tvCategory = viewHolder.view?.findViewById<AppCompatTextView>(R.id.tvCategory)
        val viewPlaying = viewHolder.view?.findViewById<View>(R.id.viewPlaying)

        tvCategory?.setText(item.title)
        viewPlaying?.setVisibility(if (item.playing) View.VISIBLE else View.GONE)
        // The match is on exact title text, so the highlight follows the current value of the
        // enjoy_card string resource.
        if (AppCore.getApplication().getString(R.string.enjoy_card) == item.title) {
            tvCategory?.setTextColor(Color.parseColor("#FFCF45"))
        } else {
            tvCategory?.let {
                it.setTextColor(
                    ContextCompat.getColor(it.context, R.color.text_color_player_category)
                )
            }
        }

        if (onClickListener != null) {
            // The tag is set only when there is a listener, because it exists for the listener to
            // read back.
            clContent?.setTag(R.id.tag_data, item)
            clContent?.setOnClickListener(onClickListener)
        }
    }

    private fun setTextColor(tvCategory: AppCompatTextView?, whiteColor: Boolean) {
        tvCategory?.setTextColor(Color.parseColor(if (whiteColor) "#F6F6F6" else "#FF0000"))
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder) {

    }
}
