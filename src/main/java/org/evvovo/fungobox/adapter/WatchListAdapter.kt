/*
 * Shows a watch list in a RecyclerView that mixes title rows and channel rows, choosing each row's
 * layout from the bean's itemType. updateData replaces the whole backing list and triggers a full
 * rebind. onCreateViewHolder and onBindViewHolder branch on the same type, and every type other
 * than the header falls back to the channel row. Channel rows are filled from either a
 * recent-watch record or a recommendation. Taps on a row's content area go to the listener given
 * to the constructor, together with the row's current adapter position.
 */
package org.evvovo.fungobox.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import org.evvovo.common.util.loadLive
import org.evvovo.fungobox.R
import org.evvovo.fungobox.bean.WatchListBean

/**
 * The listener is optional; with null, rows still render but taps are ignored.
 */
class WatchListAdapter(private val onItemClickListener: ItemViewHolder.ItemClickListener? = null) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Owned list whose contents updateData swaps, so later changes to the caller's list object
     * don't show until updateData is called again.
     */
    private var items = mutableListOf<WatchListBean>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == WatchListBean.TYPE_HEADER) {
            HeaderViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_watch_list_title, parent, false)
            )
        } else if (viewType == WatchListBean.TYPE_ITEM) {
            ItemViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_watch_list_channel, parent, false)
            )
        } else {
            // Unknown view types get the channel layout, which matches the else branch in
            // onBindViewHolder, so the cast there gets the class it expects.
            ItemViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_watch_list_channel, parent, false)
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Uses the same type value as creation time, so each holder is cast to the class that was
        // created for that type.
        when (getItemViewType(position)) {
            WatchListBean.TYPE_HEADER -> {
                (holder as HeaderViewHolder).bind(items[position])
            }

            WatchListBean.TYPE_ITEM -> {
                (holder as ItemViewHolder).bind(items[position], onItemClickListener)
            }

            else -> {
                (holder as ItemViewHolder).bind(items[position], onItemClickListener)
            }
        }
    }

    /**
     * The type comes straight from the bean: a bean with TYPE_HEADER gets the title layout, and
     * anything else gets the channel layout.
     */
    override fun getItemViewType(position: Int) = items[position].itemType

    override fun getItemCount() = items.size

    /**
     * Clears the list, refills it in place and redraws everything with no diffing; an empty list
     * simply empties the view.
     */
    fun updateData(cache: List<WatchListBean>) {
        items.clear()
        items.addAll(cache)
        notifyDataSetChanged()
    }

    class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvTitle: AppCompatTextView = view.findViewById(R.id.tvTitle)

        fun bind(data: WatchListBean) {
            tvTitle.text = data.title
        }
    }

    class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val clContent: ConstraintLayout = view.findViewById(R.id.clContent)
        private val imgChannel: AppCompatImageView = view.findViewById(R.id.imgChannel)
        private val tvChannelTitle: AppCompatTextView = view.findViewById(R.id.tvChannelTitle)
        private val tvChannelName: AppCompatTextView = view.findViewById(R.id.tvChannelName)

        private var clickListener: ItemClickListener? = null

        init {
            // Focusable even in touch mode, so rows can hold focus during key navigation.
            view.isFocusable = true
            view.isFocusableInTouchMode = true

            // Registered once per holder and reads clickListener at tap time, so a rebind with a
            // new listener takes effect without registering again; a negative position, meaning
            // the holder is no longer bound, is dropped.
            clContent.setOnClickListener { v ->
                if (bindingAdapterPosition >= 0) {
                    clickListener?.onViewClicked(v, bindingAdapterPosition)
                }
            }
        }

        fun bind(data: WatchListBean, listener: ItemClickListener?) {
            clickListener = listener

            // recentWatchBean wins when both are set; if neither is set, the views keep what an
            // earlier bind left in them, because holders are recycled.
            if (data.recentWatchBean != null) {
                data.recentWatchBean!!.apply {
                    tvChannelName.text = tvName
                    tvChannelTitle.text = title
                    imgChannel.loadLive(coverUrl)
                }
            } else if (data.recommendBean != null) {
                // Recommendation beans name the same three values differently (tv_name, frameurl).
                data.recommendBean!!.apply {
                    tvChannelName.text = tv_name
                    tvChannelTitle.text = title
                    imgChannel.loadLive(frameurl)
                }
            }
        }

        interface ItemClickListener {
            fun onViewClicked(view: View, pos: Int)
        }
    }
}
