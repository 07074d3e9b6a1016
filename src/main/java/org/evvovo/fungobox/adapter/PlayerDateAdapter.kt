/*
 * Lists the days the player can switch between, showing each day's weekday and date and marking
 * the one playing. updateData replaces the whole list. A click anywhere on a row reports the view
 * and its adapter position to the listener passed in at construction.
 */
package org.evvovo.fungobox.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import org.evvovo.fungobox.R
import org.evvovo.fungobox.bean.DateBean

class PlayerDateAdapter(private val onItemClickListener: ViewHolder.ItemClickListener? = null) :
    RecyclerView.Adapter<PlayerDateAdapter.ViewHolder>() {

    private var items = mutableListOf<DateBean>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_player_date, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position], onItemClickListener)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun updateData(cache: List<DateBean>) {
        items.clear()
        items.addAll(cache)
        notifyDataSetChanged()
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val tvTitle: AppCompatTextView = view.findViewById(R.id.tvTitle)

        private val tvDesc: AppCompatTextView = view.findViewById(R.id.tvDesc)

        private val viewPlaying: View = view.findViewById(R.id.viewPlaying)

        private var clickListener: ItemClickListener? = null

        init {
            view.isFocusable = true
            view.isFocusableInTouchMode = true
            // The whole row is the click target here. Clicks are ignored while the holder has no
            // adapter position.
            view.setOnClickListener { v ->
                if (bindingAdapterPosition >= 0) clickListener?.onViewClicked(v, bindingAdapterPosition)
            }
        }

        /**
         * Each bind overwrites the listener and all three views, so a recycled holder shows
         * nothing left over from its previous item.
         */
        fun bind(data: DateBean, clickListener: ItemClickListener?) {
            this.clickListener = clickListener

            tvTitle.text = data.data.dayOfWeek
            tvDesc.text = data.data.date
            viewPlaying?.isVisible = data.playing
        }

        interface ItemClickListener {
            fun onViewClicked(view: View, pos: Int)
        }
    }
}
