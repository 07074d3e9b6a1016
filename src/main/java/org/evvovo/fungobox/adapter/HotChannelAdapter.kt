/*
 * Binds a home-screen list of hot channels in which each row shows either a recently-watched card
 * or a channel tile, chosen per item by its type field. The adapter keeps its own copy of the
 * list, which updateData replaces wholesale. On bind, the adapter passes each item and the shared
 * click listener to the view holder. Clicks on either card report the holder's current adapter
 * position through ItemClickListener, and recycling drops the listener reference.
 */
package org.evvovo.fungobox.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.rubensousa.dpadrecyclerview.DpadViewHolder
import org.evvovo.common.util.loadLive
import org.evvovo.fungobox.R
import org.evvovo.fungobox.bean.HomeHotChannelBean

class HotChannelAdapter(private val onItemClickListener: ViewHolder.ItemClickListener? = null) :
    RecyclerView.Adapter<HotChannelAdapter.ViewHolder>() {

    /**
     * Owned copy of the data; updateData refills it, so later changes to the caller's list do not
     * reach the adapter.
     */
    private var items = mutableListOf<HomeHotChannelBean>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_hot_channel_channel, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position], onItemClickListener)
    }

    /**
     * Clears the holder's listener when its view goes back to the pool; the next bind sets it
     * again.
     */
    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
        holder.recycle()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Clearing and then adding replaces every row, and notifyDataSetChanged rebinds all visible
     * holders because no per-item diff is computed. An empty list leaves zero rows.
     */
    fun updateData(cache: List<HomeHotChannelBean>) {
        items.clear()
        items.addAll(cache)
        notifyDataSetChanged()
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view), DpadViewHolder {
        val clRecentlyWatch: ConstraintLayout = view.findViewById(R.id.clRecentlyWatch)
        val clChannel: ConstraintLayout = view.findViewById(R.id.clChannel)

        val tvRecentlyWatchTvName: AppCompatTextView = view.findViewById(R.id.tvRecentlyWatchTvName)
        val tvRecentlyWatchProgramName: AppCompatTextView = view.findViewById(R.id.tvRecentlyWatchProgramName)
        val imgRecentlyWatchBg: AppCompatImageView = view.findViewById(R.id.imgRecentlyWatchBg)

        val imgChannel: AppCompatImageView = view.findViewById(R.id.imgChannel)
        val tvChannel: AppCompatTextView = view.findViewById(R.id.tvChannel)

        private var clickListener: ItemClickListener? = null

        /**
         * The row root must accept focus so that D-pad navigation can land on it, including in
         * touch mode.
         */
        init {
            view.isFocusable = true
            view.isFocusableInTouchMode = true

            // Both cards report the same position. The check skips clicks that arrive while the
            // holder has no adapter position (-1), such as after its item was removed.
            clChannel.setOnClickListener {
                if (bindingAdapterPosition >= 0) clickListener?.onViewHolderClicked(bindingAdapterPosition)
            }
            clRecentlyWatch.setOnClickListener {
                if (bindingAdapterPosition >= 0) clickListener?.onViewHolderClicked(bindingAdapterPosition)
            }
        }

        @SuppressLint("SetTextI18n")
        fun bind(data: HomeHotChannelBean, listener: ItemClickListener?) {
            this.clickListener = listener

            // Type 0 shows the recently-watched card with a fixed background image, and type 1
            // shows the channel tile with the item's frame image. Any other value changes nothing,
            // so the views keep whatever the previous bind set.
            when (data.type) {
                0 -> {
                    clRecentlyWatch?.isVisible = true
                    clChannel?.isVisible = false

                    tvRecentlyWatchTvName?.text = data.data.tv_name
                    tvRecentlyWatchProgramName?.text = data.data.title

                    imgRecentlyWatchBg?.loadLive(R.mipmap.bg_hot_channel_recently_watch)
                }
                1 -> {
                    clRecentlyWatch?.isVisible = false
                    clChannel?.isVisible = true

                    imgChannel?.loadLive(data.data.frameurl)
                    tvChannel?.text = data.data.tv_name
                }
            }
        }

        fun recycle() {
            this.clickListener = null
        }

        interface ItemClickListener {
            fun onViewHolderClicked(pos: Int)
        }
    }
}
