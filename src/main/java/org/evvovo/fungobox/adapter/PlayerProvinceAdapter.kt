/*
 * Lists CategoryBean titles from a list that updateData copies in, and reports each click with the
 * clicked row view and its adapter position.
 */
package org.evvovo.fungobox.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import org.evvovo.fungobox.R
import org.evvovo.fungobox.bean.CategoryBean

/**
 * Rows show titles and a playing marker. The holder stores the listener on bind and forwards row
 * clicks to it.
 */
class PlayerProvinceAdapter(private val onItemClickListener: ViewHolder.ItemClickListener? = null) :
    RecyclerView.Adapter<PlayerProvinceAdapter.ViewHolder>() {

    private var items: MutableList<CategoryBean> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_player_province, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position], onItemClickListener)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Copies the elements into items and rebinds all rows, so later edits to the caller's list are
     * not seen.
     */
    fun updateData(cache: List<CategoryBean>) {
        items.clear()
        items.addAll(cache)
        notifyDataSetChanged()
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        interface ItemClickListener {
            fun onViewClicked(view: View, pos: Int)
        }
        /**
         * Null until the first bind, so any earlier click does nothing.
         */
        private var clickListener: ItemClickListener? = null

        private val tvProvince = view.findViewById<AppCompatTextView>(R.id.tvProvince)
        private val viewPlaying = view.findViewById<View>(R.id.viewPlaying)

        init {
            view.isFocusable = true
            view.isFocusableInTouchMode = true
            // Reads bindingAdapterPosition when the click happens, so the reported position
            // matches the row's current place. A negative value (NO_POSITION) means the holder is
            // unbound, and the click is dropped.
            view.setOnClickListener { v ->
                if (bindingAdapterPosition >= 0) clickListener?.onViewClicked(v, bindingAdapterPosition)
            }
        }

        fun bind(
            data: CategoryBean,
            listener: ItemClickListener?
        ) {
            clickListener = listener
            tvProvince.text = data.title

            // Both branches set visibility because holders are reused across items.
            if (data.playing) {
                viewPlaying.visibility = View.VISIBLE
            } else {
                viewPlaying.visibility = View.GONE
            }
        }
    }
}
