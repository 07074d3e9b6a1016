/*
 * Binds channel rows showing the channel's tvName and title. A playing marker and a right-hand
 * icon appear only for the playing channel. A VIP label's visibility depends on the LingDong TV
 * check and on needCheckEnjoyCard. The bean is tagged on the content view under R.id.tag_data
 * whatever listeners are given, so the click listener (also set on the right icon) and the
 * long-click listener (set on the content only) can tell which channel they belong to.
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
import org.evvovo.common.CommonCache
import org.evvovo.common.util.JSONUtils
import org.evvovo.fungobox.R
import org.evvovo.fungobox.bean.ChannelBean

class PlayerChannelPresenter(
    private val onClickListener: View.OnClickListener? = null,
    private val onLongClickListener: View.OnLongClickListener? = null
) : Presenter() {

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_player_channel, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(
        viewHolder: ViewHolder,
        item: Any?
    ) {
        if (item == null || item !is ChannelBean) {
            return
        }
        val clContent = viewHolder.view?.findViewById<ConstraintLayout>(R.id.clContent)
        val tvTitle = viewHolder.view?.findViewById<AppCompatTextView>(R.id.tvTitle)
        val tvDesc = viewHolder.view?.findViewById<AppCompatTextView>(R.id.tvDesc)
        val tvVip = viewHolder.view?.findViewById<AppCompatTextView>(R.id.tvVip)
        val llRightIcon = viewHolder.view?.findViewById<LinearLayoutCompat>(R.id.llRightIcon)
        val viewPlaying = viewHolder.view?.findViewById<View>(R.id.viewPlaying)

        tvTitle?.setText(item.data.tvName)
        tvDesc?.setText(item.data.title)
        llRightIcon?.setVisibility(if (item.playing) View.VISIBLE else View.GONE)
        viewPlaying?.setVisibility(if (item.playing) View.VISIBLE else View.GONE)
        // needShowVip is false only when isLingDongTv() and needCheckEnjoyCard both return true,
        // and only then is tvVip made visible. Off LingDong TV the label is always hidden.
        val needShowVip = if (CommonCache.isLingDongTv() && needCheckEnjoyCard(
                item.data.contentId.toString()
            )
        ) false else true

        tvVip?.setVisibility(if (needShowVip) View.GONE else View.VISIBLE)
        // The tag is set unconditionally, unlike the listeners below.
        clContent?.setTag(R.id.tag_data, item)
        if (onClickListener != null) {
            clContent?.setOnClickListener(onClickListener)
            llRightIcon?.setOnClickListener(onClickListener)
        }
        if (onLongClickListener != null) {
            clContent?.setOnLongClickListener(onLongClickListener)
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

    /**
     * 是否需要检测内容是否已解锁
     */
    private fun needCheckEnjoyCard(tvId: String): Boolean {
        // Returns false only on LingDong TV, when enjoy_card_conf holds a lingdongTvConf object
        // with open equal to 1 and the id is absent from its comma-separated tvId list. Every
        // other case returns true. Example: with open 1 and tvId "12,34", "34" gives true and "56"
        // gives false; with open 0, both give true.
        val enjoyCardConf = CommonCache.serverConfig.enjoy_card_conf
        val lingdongTvConf =
            if (CommonCache.isLingDongTv()) JSONUtils.getJSONObject(
                enjoyCardConf,
                "lingdongTvConf",
                null
            ) else null
        if (lingdongTvConf != null) {
            val open_ = JSONUtils.getInt(lingdongTvConf, "open", 0)
            val tvIds = JSONUtils.getString(lingdongTvConf, "tvId", "")!!
            // Splitting does no trimming, so "12, 34" yields " 34", which does not match "34".
            val tvIdsArray = tvIds.split(",")
            var needCheck = true
            if (1 == open_) {
                if (tvIdsArray.contains(tvId)) {
                    needCheck = true
                } else {
                    needCheck = false
                }
            }
            return needCheck
        }
        // Without the config object, or off LingDong TV, every channel counts as needing the
        // check.
        return true
    }
}
