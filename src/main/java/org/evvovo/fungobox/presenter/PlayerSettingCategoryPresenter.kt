/*
 * Renders the first-level entries of the settings menu, taking each CategoryBean's title into a
 * single text view. It wires no clicks and binds only the title field.
 */
package org.evvovo.fungobox.presenter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.leanback.widget.Presenter

import org.evvovo.fungobox.R
import org.evvovo.fungobox.bean.CategoryBean

/**
 * <pre>
 *     desc   : 设置菜单一级列表目录
 * </pre>
 */
class PlayerSettingCategoryPresenter : Presenter() {

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_player_setting_category, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any?) {
        // A non-CategoryBean or null item returns early, leaving the recycled view's old text in
        // place.
        val bean = item as? CategoryBean
        bean ?: return

        val tvCategory = viewHolder.view?.findViewById<AppCompatTextView>(R.id.tvCategory)
        tvCategory?.text = bean.title
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder) {

    }
}
