/*
 * Shows setting categories as rows with a title and a left icon marking the playing one, and
 * reports clicks as a bare adapter position. updateData copies the list and rebinds every row.
 * bind stores the listener, so a holder reports clicks only after it has been bound.
 */
package org.evvovo.fungobox.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import org.evvovo.fungobox.R
import org.evvovo.fungobox.bean.CategoryBean

class PlayerSettingCategoryAdapter(private val onItemClickListener: ViewHolder.ItemClickListener? = null) :
    RecyclerView.Adapter<PlayerSettingCategoryAdapter.ViewHolder>() {

    private var items: MutableList<CategoryBean> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_player_setting_category, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position], onItemClickListener)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun updateData(cache: List<CategoryBean>) {
        items.clear()
        items.addAll(cache)
        notifyDataSetChanged()
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        interface ItemClickListener {
            /**
             * Gets only the position, unlike the listeners of the other row adapters here, which
             * also receive the clicked view.
             */
            fun onViewHolderClicked(pos: Int)
        }
        private var clickListener: ItemClickListener? = null

        private val tvCategory = view.findViewById<AppCompatTextView>(R.id.tvCategory)
        private val imgLeft = view.findViewById<AppCompatImageView>(R.id.imgLeft)

        init {
            view.isFocusable = true
            view.isFocusableInTouchMode = true
            itemView.setOnClickListener {
                // A negative position (NO_POSITION) occurs while the holder has no current adapter
                // position, and such a click is ignored.
                bindingAdapterPosition.let {
                    if (it >= 0) {
                        clickListener?.onViewHolderClicked(it)
                    }
                }
            }
        }

        fun bind(
            data: CategoryBean,
            listener: ItemClickListener?
        ) {
            clickListener = listener
            tvCategory.text = data.title

            // INVISIBLE rather than GONE keeps the icon's space, so titles line up whether or not
            // a row is playing.
            if (data.playing) {
                imgLeft.visibility = View.VISIBLE
            } else {
                imgLeft.visibility = View.INVISIBLE
            }

            // The same color resource is applied on every bind, whatever the item's state.
            tvCategory.setTextColor(
                ContextCompat.getColor(tvCategory.context, R.color.text_color_player_category)
            )
        }
    }
}
