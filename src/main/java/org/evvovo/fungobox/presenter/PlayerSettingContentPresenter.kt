/*
 * Renders the right-hand settings options from SettingMenuContentBean, with a title and a leading
 * check image. Two flags decide whether that image takes up space at all and whether it is
 * visible. An optional shared listener receives clicks, and each row's content view carries its
 * bound bean as a tag.
 */
package org.evvovo.fungobox.presenter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.leanback.widget.Presenter

import org.evvovo.fungobox.R
import org.evvovo.fungobox.bean.SettingMenuContentBean

/**
 * <pre>
 *     desc   : 右侧设置内容
 * </pre>
 */
class PlayerSettingContentPresenter(private val onClickListener: View.OnClickListener? = null) :
    Presenter() {

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_player_setting_content, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any?) {
        // Items of any other type, or null, are ignored without clearing the view.
        val bean = item as? SettingMenuContentBean
        bean ?: return

        // 根据通用数据进行设置
        val clContent = viewHolder.view?.findViewById<ConstraintLayout>(R.id.clContent)
        val imgLeft = viewHolder.view?.findViewById<AppCompatImageView>(R.id.imgLeft)
        val tvTitle = viewHolder.view?.findViewById<AppCompatTextView>(R.id.tvTitle)
        tvTitle?.text = bean.title
        // isShowImg decides whether the image takes up space, and checked decides only whether it
        // is visible.
        if (bean.isShowImg) {
            // INVISIBLE still reserves the image's width, so checked and unchecked rows keep the
            // same title position.
            imgLeft?.visibility = if (bean.checked) View.VISIBLE else View.INVISIBLE
        } else {
            imgLeft?.visibility = View.GONE
        }

        // 需要点击事件
        onClickListener?.let {
            // The tag is set on the view that receives the click, so one listener instance can
            // serve every row.
            clContent?.setTag(R.id.tag_data, item)
            clContent?.setOnClickListener(it)
        }
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder) {

    }

}
