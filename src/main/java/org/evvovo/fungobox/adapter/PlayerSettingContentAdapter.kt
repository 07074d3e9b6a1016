/*
 * Shows setting options as rows with a title and an optional check icon, and reports clicks with
 * the row view and its adapter position. updateData copies the list and rebinds every row. bind
 * stores the listener and sets the icon from the item's flags. A focus listener keeps the title's
 * selected state in step with row focus.
 */
package org.evvovo.fungobox.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import org.evvovo.fungobox.R
import org.evvovo.fungobox.bean.SettingMenuContentBean

class PlayerSettingContentAdapter(private val onItemClickListener: ViewHolder.ItemClickListener? = null) :
    RecyclerView.Adapter<PlayerSettingContentAdapter.ViewHolder>() {

    private var items: MutableList<SettingMenuContentBean> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_player_setting_content, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position], onItemClickListener)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun updateData(cache: List<SettingMenuContentBean>) {
        items.clear()
        items.addAll(cache)
        notifyDataSetChanged()
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        interface ItemClickListener {
            fun onViewHolderClicked(itemView: View, pos: Int)
        }
        private var clickListener: ItemClickListener? = null

        private val tvTitle = view.findViewById<AppCompatTextView>(R.id.tvTitle)
        private val imgLeft = view.findViewById<AppCompatImageView>(R.id.imgLeft)

        init {
            view.isFocusable = true
            view.isFocusableInTouchMode = true
            itemView.setOnClickListener {
                bindingAdapterPosition.let {
                    if (it >= 0) {
                        // Ignores the click while bindingAdapterPosition is negative, which means
                        // the holder has no current position.
                        clickListener?.onViewHolderClicked(itemView, it)
                    }
                }
            }
            // Selected state follows focus, so any styling tied to selection on the title switches
            // as the row gains or loses focus.
            itemView.setOnFocusChangeListener { itemView, hasFocus ->
                tvTitle.isSelected = hasFocus
            }
        }

        fun bind(
            data: SettingMenuContentBean,
            listener: ItemClickListener?
        ) {
            clickListener = listener
            tvTitle.text = data.title

            // There are three outcomes. If isShowImg is false, the icon is GONE and frees its
            // space. Otherwise a checked item shows the icon as VISIBLE and an unchecked one as
            // INVISIBLE, which still reserves the space so titles in icon rows align.
            if (data.isShowImg) {
                if (data.checked) {
                    imgLeft.visibility = View.VISIBLE
                } else {
                    imgLeft.visibility = View.INVISIBLE
                }
            } else {
                imgLeft.visibility = View.GONE
            }
        }
    }
}
