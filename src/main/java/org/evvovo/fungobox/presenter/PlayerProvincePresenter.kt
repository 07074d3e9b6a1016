/*
 * Shows each province from a CategoryBean as a row in a Leanback list, with its title and a marker
 * that appears only for the entry flagged as playing. A click listener is optional. When one is
 * given, each row's content view also carries its bound item as a tag, so that single listener can
 * tell rows apart.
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
import org.evvovo.fungobox.bean.CategoryBean

/**
 * <pre>
 *     desc   : 省份列表，数据为 CategoryBean
 * </pre>
 */
class PlayerProvincePresenter(private val onClickListener: View.OnClickListener? = null) : Presenter() {

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_player_province, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any?) {
        // Any item that is not a CategoryBean, including null, is skipped and the recycled view
        // keeps whatever it showed before.
        val bean = item as? CategoryBean
        bean ?: return

        // Child views are looked up again on every bind, because the plain Presenter.ViewHolder
        // caches nothing.
        val clContent = viewHolder.view?.findViewById<ConstraintLayout>(R.id.clContent)
        val tvProvince = viewHolder.view?.findViewById<AppCompatTextView>(R.id.tvProvince)
        val viewPlaying = viewHolder.view?.findViewById<View>(R.id.viewPlaying)
        tvProvince?.text = bean.title
        // GONE rather than INVISIBLE, so a row that is not playing reserves no space for the
        // marker.
        viewPlaying?.visibility = if (!bean.playing) View.GONE else View.VISIBLE

        // With no listener, neither tag nor click handler is set on this bind.
        onClickListener?.let {
            // The bound item is stored under R.id.tag_data on the same view that gets the
            // listener, so the listener can read it back from the clicked view.
            clContent?.setTag(R.id.tag_data, item)
            clContent?.setOnClickListener(it)
        }
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder) {

    }

    private fun setTextColor(tvProvince: AppCompatTextView?, whiteColor: Boolean) {
        if (whiteColor) {
            tvProvince?.setTextColor(Color.parseColor("#F6F6F6"))
        } else {
            tvProvince?.setTextColor(Color.parseColor("#FF0000"))
        }
    }
}
