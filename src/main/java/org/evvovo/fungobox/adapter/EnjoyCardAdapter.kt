/*
 * Displays EnjoyCardPriceBean price cards in a RecyclerView. updateData replaces the list and
 * redraws all cards. Each bind fills in the current price, the struck-through original price, the
 * title and the subtitle. The triangle marker is set visible or invisible from isShowTriangleView
 * on each bind, and after that the focus listener shows it whenever the card gains focus and hides
 * it when focus leaves, whatever the flag. The whole item view takes the click, and no animation
 * or recycle step is used.
 */
package org.evvovo.fungobox.adapter

import android.graphics.Paint
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hjq.shape.view.ShapeTextView
import org.evvovo.fungobox.R
import org.evvovo.fungobox.bean.EnjoyCardPriceBean
import org.evvovo.fungobox.widget.TriangleView

class EnjoyCardAdapter(private val onItemClickListener: ViewHolder.ItemClickListener? = null) :
    RecyclerView.Adapter<EnjoyCardAdapter.ViewHolder>() {

    private var items: MutableList<EnjoyCardPriceBean> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_enjoy_card, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position], onItemClickListener)
    }

    override fun getItemCount(): Int = items.size

    /**
     * Copies the elements of cache after clearing, so later changes to the caller's list are not
     * seen.
     */
    fun updateData(cache: MutableList<EnjoyCardPriceBean>) {
        items.clear()
        items.addAll(cache)
        notifyDataSetChanged()
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        interface ItemClickListener {
            fun onViewHolderClicked(pos: Int)
        }

        private var clickListener: ItemClickListener? = null

        private val tvNowPrice = view.findViewById<ShapeTextView>(R.id.tvNowPrice)
        private val tvOriginalPrice = view.findViewById<ShapeTextView>(R.id.tvOriginalPrice)
        private val tvTitle = view.findViewById<ShapeTextView>(R.id.tvTitle)
        private val tvDesc = view.findViewById<ShapeTextView>(R.id.tvDesc)
        private val tvRight = view.findViewById<TriangleView>(R.id.tvRight)

        init {
            view.apply {
                isFocusable = true
                isFocusableInTouchMode = true
            }
            // Clicks are dropped while bindingAdapterPosition is negative, that is, while the
            // holder has no bound position.
            itemView.setOnClickListener {
                if (bindingAdapterPosition >= 0) {
                    clickListener?.onViewHolderClicked(bindingAdapterPosition)
                }
            }
            // This overrides the visibility that bind set from isShowTriangleView, using only the
            // focus state.
            view.setOnFocusChangeListener { v, hasFocus ->
                tvRight.visibility = if (hasFocus) {
                    View.VISIBLE
                } else {
                    View.INVISIBLE
                }
            }
        }

        fun bind(data: EnjoyCardPriceBean, listener: ItemClickListener?) {
            this.clickListener = listener

            tvNowPrice?.text = data.showPrice
            // The text size is chosen again on every bind so a reused view does not keep the last
            // size. For example, "9.9元" gets 24sp and text without that character gets 16sp.
            if (data.showPrice.contains("元")) {
                tvNowPrice?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24f)
            } else {
                tvNowPrice?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            }

            // A fixed prefix is placed before showOriPrice.
            tvOriginalPrice?.text = "原价" + data.showOriPrice
            tvOriginalPrice?.paint?.apply {
                isAntiAlias = true
                // OR-ing the flag into the existing flags keeps the other paint flags, and
                // repeating it on every bind changes nothing.
                flags = flags or Paint.STRIKE_THRU_TEXT_FLAG //中划线
            }

            tvTitle?.text = data.title
            tvDesc?.text = data.subTitle

            tvRight?.visibility = if (data.isShowTriangleView) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
        }
    }
}
