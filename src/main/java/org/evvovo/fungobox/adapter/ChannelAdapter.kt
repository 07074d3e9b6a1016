/*
 * Displays ChannelBean rows in a RecyclerView that is driven by D-pad focus. updateData swaps the
 * backing list and redraws everything, and each bind passes the row's nested data and the shared
 * click listener to its ViewHolder. A row shows a channel name, a title and a cover image loaded
 * through loadLive, and the title view is hidden when the title is null or blank. Selection and
 * deselection start the focus animations, and recycling cancels any animation and clears the
 * listener.
 */
package org.evvovo.fungobox.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.rubensousa.dpadrecyclerview.DpadViewHolder
import com.rubensousa.dpadrecyclerview.SubPositionAlignment
import org.evvovo.common.util.loadLive
import org.evvovo.fungobox.R
import org.evvovo.fungobox.bean.ChannelBean
import org.evvovo.fungobox.utils.ItemAnimator

class ChannelAdapter(private val onItemClickListener: ViewHolder.ItemClickListener? = null) :
    RecyclerView.Adapter<ChannelAdapter.ViewHolder>() {

    /**
     * Only updateData changes this list, and each row reads its fields from the nested data object
     * of its bean.
     */
    private var items: MutableList<ChannelBean> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_home_channel, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position], onItemClickListener)
    }

    override fun getItemCount(): Int = items.size

    /**
     * Copies the elements of cache after clearing, so later changes to the caller's list are not
     * seen. notifyDataSetChanged rebinds every visible row.
     */
    fun updateData(cache: MutableList<ChannelBean>) {
        items.clear()
        items.addAll(cache)
        notifyDataSetChanged()
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view), DpadViewHolder {
        interface ItemClickListener {
            fun onViewHolderClicked(pos: Int)
        }

        private var clickListener: ItemClickListener? = null
        private val animator = ItemAnimator(view)

        private val clContent = view.findViewById<ConstraintLayout>(R.id.clContent)

        private val imgChannel = view.findViewById<AppCompatImageView>(R.id.imgChannel)
        private val tvChannelTitle = view.findViewById<AppCompatTextView>(R.id.tvChannelTitle)
        private val tvChannelName = view.findViewById<AppCompatTextView>(R.id.tvChannelName)

        init {
            view.apply {
                isFocusable = true
                isFocusableInTouchMode = true
            }
            // A negative bindingAdapterPosition means the holder is not bound to a position, so
            // clicks in that state are dropped.
            clContent.setOnClickListener {
                if (bindingAdapterPosition >= 0) {
                    clickListener?.onViewHolderClicked(bindingAdapterPosition)
                }
            }
        }

        fun bind(data: ChannelBean, listener: ItemClickListener?) {
            this.clickListener = listener

            // Visibility is decided apart from the text. A title of null, "" or "   " hides the
            // view, while "News" shows it, and the text is still assigned in both cases.
            tvChannelTitle?.visibility = if (data.data.title.isNullOrBlank()) {
                View.GONE
            } else {
                View.VISIBLE
            }
            tvChannelName?.text = data.data.tvName
            tvChannelTitle?.text = data.data.title
            imgChannel?.loadLive(data.data.coverUrl)
        }

        override fun getSubPositionAlignments(): MutableList<SubPositionAlignment> {
            return super.getSubPositionAlignments()
        }

        override fun onViewHolderSelected() {
            super.onViewHolderSelected()
            animator.startFocusGainAnimation()
        }

        override fun onViewHolderDeselected() {
            super.onViewHolderDeselected()
            animator.startFocusLossAnimation()
        }


        override fun onViewHolderSelectedAndAligned() {
            super.onViewHolderSelectedAndAligned()
        }

        /**
         * Called from onViewRecycled. After this, a click on the row does nothing until bind sets
         * a listener again.
         */
        fun recycle() {
            animator.cancel()
            clickListener = null
        }
    }

    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
        holder.recycle()
    }
}
