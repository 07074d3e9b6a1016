/*
 * Shows the player's list of category titles, marking the one currently playing and giving the
 * entry whose title equals the enjoy_card string its own color. updateData replaces the data in
 * full. Each click on a row's content reports the clicked view and its position to the listener
 * given at construction.
 */
package org.evvovo.fungobox.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import org.evvovo.fungobox.R
import org.evvovo.fungobox.bean.CategoryBean

class PlayerCategoryAdapter(private val onItemClickListener: ViewHolder.ItemClickListener? = null) :
    RecyclerView.Adapter<PlayerCategoryAdapter.ViewHolder>() {

    private var items = mutableListOf<CategoryBean>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_player_category, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position], onItemClickListener)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Replaces the whole list and rebinds every row; an empty list leaves no rows.
     */
    fun updateData(cache: List<CategoryBean>) {
        items.clear()
        items.addAll(cache)
        notifyDataSetChanged()
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val clContent: ConstraintLayout = view.findViewById(R.id.clContent)

        private val tvCategory: AppCompatTextView = view.findViewById(R.id.tvCategory)

        private val viewPlaying: View = view.findViewById(R.id.viewPlaying)

        private var clickListener: ItemClickListener? = null

        init {
            view.isFocusable = true
            view.isFocusableInTouchMode = true

            // Skips clicks while the holder has no adapter position (-1), such as after its item
            // was removed but before layout catches up.
            clContent.setOnClickListener { v ->
                if (bindingAdapterPosition >= 0) clickListener?.onViewClicked(v,bindingAdapterPosition)
            }
        }

        fun bind(data: CategoryBean, listener: ItemClickListener?) {
            this.clickListener = listener

            tvCategory.text = data.title
            // The playing marker follows the item's flag on every bind, so a rebound holder does
            // not keep a marker from its previous item.
            viewPlaying?.isVisible = data.playing

            // The title is compared with the localized enjoy_card text. Both branches set a color,
            // so a recycled holder does not keep the highlight from a previous item.
            if (tvCategory.context.getString(R.string.enjoy_card) == data.title) {
                tvCategory.setTextColor(Color.parseColor("#FFAF66"))
            } else {
                tvCategory.setTextColor(
                    ContextCompat.getColor(
                        tvCategory.context,
                        R.color.text_color_player_category
                    )
                )
            }


        }

        interface ItemClickListener {
            fun onViewClicked(view: View, pos: Int)
        }
    }
}
