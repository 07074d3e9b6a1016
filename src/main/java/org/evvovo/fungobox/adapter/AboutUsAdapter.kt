/*
 * Displays a list of AboutUsBean rows in a RecyclerView that is driven by D-pad focus. updateData
 * replaces the whole backing list and redraws every row. onBindViewHolder passes each ViewHolder
 * its bean together with the adapter-wide click listener. A row of type 0 shows its description
 * and hides the arrow, while any other type hides the description and shows the arrow. Selection
 * starts a focus-gain animation and deselection starts a focus-loss one, and recycling cancels the
 * animation and drops the listener until the next bind.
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
import org.evvovo.fungobox.R
import org.evvovo.fungobox.bean.AboutUsBean
import org.evvovo.fungobox.utils.ItemAnimator

class AboutUsAdapter(private val onItemClickListener: ViewHolder.ItemClickListener? = null) :
    RecyclerView.Adapter<AboutUsAdapter.ViewHolder>() {

    /**
     * Only updateData changes this list, so getItemCount and onBindViewHolder always read the same
     * rows.
     */
    private var items: MutableList<AboutUsBean> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_about_us, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position], onItemClickListener)
    }

    override fun getItemCount(): Int = items.size

    /**
     * Clears the list and then copies in the elements of cache, so later changes to the caller's
     * list do not reach the adapter until the next call. An empty cache leaves no rows.
     */
    fun updateData(cache: MutableList<AboutUsBean>) {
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
        private val tvTitle = view.findViewById<AppCompatTextView>(R.id.tvTitle)
        private val tvDesc = view.findViewById<AppCompatTextView>(R.id.tvDesc)
        private val imgRightArrow = view.findViewById<AppCompatImageView>(R.id.imgRightArrow)

        init {
            view.apply {
                isFocusable = true
                isFocusableInTouchMode = true
            }
            // bindingAdapterPosition is negative while the holder has no bound position, for
            // example during removal, so this guard keeps an invalid index away from the listener.
            clContent.setOnClickListener {
                if (bindingAdapterPosition >= 0) {
                    clickListener?.onViewHolderClicked(bindingAdapterPosition)
                }
            }
        }

        fun bind(data: AboutUsBean, listener: ItemClickListener?) {
            // The listener is stored again on every bind because recycle clears it, and the click
            // lambda in init reads this field when the click happens.
            this.clickListener = listener

            tvTitle?.text = data.title
            if (data.type == 0) {
                //描述类型
                tvDesc?.text = data.desc
                tvDesc?.visibility = View.VISIBLE
                imgRightArrow?.visibility = View.GONE
            } else {
                //跳转类型
                tvDesc?.visibility = View.GONE
                imgRightArrow?.visibility = View.VISIBLE
            }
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

        fun recycle() {
            animator.cancel()
            clickListener = null
        }
    }

    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
        // Runs after the base class so a reused holder starts with no running animation and no
        // stale listener.
        holder.recycle()
    }
}
