/*
 * Renders the player's channel list, with each row showing a channel name, a program title, a
 * playing marker and a VIP badge. The badge's visibility depends on CommonCache.isLingDongTv() and
 * a server-side enjoy-card config. Taps on the row content or its right icon go to one click
 * listener, and long presses go to another, both keyed by adapter position. Data comes in through
 * updateData, which replaces the adapter's own list, and bind copies the listeners and flags onto
 * each holder.
 */
package org.evvovo.fungobox.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.hjq.shape.view.ShapeTextView
import org.evvovo.common.CommonCache
import org.evvovo.common.util.JSONUtils
import org.evvovo.fungobox.R
import org.evvovo.fungobox.bean.ChannelBean

class PlayerChannelAdapter(
    private val onItemClickListener: ViewHolder.ItemClickListener? = null,
    private val onItemLongClickListener: ViewHolder.ItemLongClickListener? = null
) :
    RecyclerView.Adapter<PlayerChannelAdapter.ViewHolder>() {

    private var items = mutableListOf<ChannelBean>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_player_channel, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position], onItemClickListener, onItemLongClickListener)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun updateData(cache: List<ChannelBean>) {
        items.clear()
        items.addAll(cache)
        notifyDataSetChanged()
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val clContent: ConstraintLayout = view.findViewById(R.id.clContent)

        private val tvTitle: AppCompatTextView = view.findViewById(R.id.tvTitle)
        private val tvDesc: AppCompatTextView = view.findViewById(R.id.tvDesc)

        private val llRightIcon: LinearLayoutCompat = view.findViewById(R.id.llRightIcon)

        private val viewPlaying: View = view.findViewById(R.id.viewPlaying)

        private val tvVip: ShapeTextView = view.findViewById(R.id.tvVip)

        private var clickListener: ItemClickListener? = null

        private var longClickListener: ItemLongClickListener?=null

        init {
            view.isFocusable = true
            view.isFocusableInTouchMode = true

            // One listener instance is shared by the content area and the right icon, so both
            // report the same position. The position check drops events for holders without an
            // adapter position.
            val onClick = View.OnClickListener { v ->
                if (bindingAdapterPosition >= 0) clickListener?.onViewClicked(v, bindingAdapterPosition)
            }
            // Returning true marks the long press as consumed, so no click is delivered after it.
            val onLongClick = View.OnLongClickListener { v ->
                if (bindingAdapterPosition >= 0) longClickListener?.onViewLongClicked(v, bindingAdapterPosition)
                true
            }

            // Mirrors the row's focus onto the selected state of both text views, so any
            // selected-state styling they define follows D-pad focus.
            itemView.setOnFocusChangeListener { view, hasFocus ->
                tvTitle.isSelected = hasFocus
                tvDesc.isSelected = hasFocus
            }

            clContent.setOnClickListener(onClick)
            clContent.setOnLongClickListener(onLongClick)
            llRightIcon.setOnClickListener(onClick)
        }

        fun bind(data: ChannelBean, clickListener: ItemClickListener?,longClickListener: ItemLongClickListener?) {
            this.clickListener = clickListener
            this.longClickListener = longClickListener

            tvTitle.text = data.data.tvName
            tvDesc.text = data.data.title
            // The right icon appears only on the playing row and only when isLingDongTv() is
            // false. The VIP badge below needs isLingDongTv() to be true.
            llRightIcon?.isVisible = data.playing&&!CommonCache.isLingDongTv()
            viewPlaying?.isVisible = data.playing

            tvVip.isVisible = CommonCache.isLingDongTv()&&needCheckEnjoyCard(data.data.contentId.toString())

        }

        /**
         * Returns false only when the lingdongTvConf object is found, its open value is 1 and tvId
         * is not among the comma-separated ids; otherwise it returns true. For example, with
         * open=1 and tvId "3,5", "5" gives true and "7" gives false. Matching is exact, so in "3,
         * 5" the entry " 5" would not match "5".
         */
        private fun needCheckEnjoyCard(tvId: String): Boolean {

            val enjoy_card_conf = if (CommonCache.isLingDongTv()) {
                JSONUtils.getJSONObject(
                    CommonCache.serverConfig.enjoy_card_conf,
                    "lingdongTvConf",
                    null
                )
            } else {
                null
            }
            if (enjoy_card_conf != null) {
                val open = JSONUtils.getInt(enjoy_card_conf, "open", 0)
                val tvIdStr = JSONUtils.getString(enjoy_card_conf, "tvId", "")
                val tvIds = tvIdStr.split(",")
                if (1 == open && !tvIds.contains(tvId)) {
                    return false
                }

            }
            return true
        }

        interface ItemClickListener {
            fun onViewClicked(view: View, pos: Int)
        }

        interface ItemLongClickListener {
            fun onViewLongClicked(view: View, pos: Int)
        }
    }
}
