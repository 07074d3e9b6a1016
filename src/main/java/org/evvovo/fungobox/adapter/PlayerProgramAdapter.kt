/*
 * Shows programs as rows with start time, title, a status label and playing markers, and passes
 * row clicks to one listener. updateData copies a new list in and redraws every row.
 * onBindViewHolder gives each row's item and the listener to ViewHolder.bind, which fills the
 * views. On LingDong TV the replay label comes from needCheckEnjoyCard, which reads a server
 * config to pick the VIP label or the plain one.
 */
package org.evvovo.fungobox.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import java.util.Date
import org.evvovo.common.CommonCache
import org.evvovo.common.util.DateUtil
import org.evvovo.common.util.JSONUtils
import org.evvovo.fungobox.R
import org.evvovo.fungobox.bean.ProgramBean
import org.json.JSONObject

class PlayerProgramAdapter(private val onItemClickListener: ViewHolder.ItemClickListener? = null) :
    RecyclerView.Adapter<PlayerProgramAdapter.ViewHolder>() {

    private var items: MutableList<ProgramBean> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_player_program, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position], onItemClickListener)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Copies the elements instead of keeping the caller's list, then rebinds every row, so later
     * edits to that list show only after another call.
     */
    fun updateData(cache: List<ProgramBean>) {
        items.clear()
        items.addAll(cache)
        notifyDataSetChanged()
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        interface ItemClickListener {
            fun onViewClicked(view: View, pos: Int)
        }

        /**
         * Set by each bind, so it stays null until the first bind, and any click before then is
         * dropped.
         */
        private var clickListener: ItemClickListener? = null

        private val clContent = view.findViewById<ConstraintLayout>(R.id.clContent)
        private val tvTime = view.findViewById<AppCompatTextView>(R.id.tvTime)
        private val tvTitle = view.findViewById<AppCompatTextView>(R.id.tvTitle)
        private val tvDesc = view.findViewById<AppCompatTextView>(R.id.tvDesc)
        private val llRightIcon = view.findViewById<LinearLayoutCompat>(R.id.llRightIcon)
        private val viewPlaying = view.findViewById<View>(R.id.viewPlaying)

        init {
            view.isFocusable = true
            view.isFocusableInTouchMode = true
            // Shared by the content area, the right icon area and the row itself. The clicked view
            // is passed on so the receiver can tell them apart. A negative bindingAdapterPosition
            // (NO_POSITION) means the holder has no current position, and the click is then
            // ignored.
            val listener = View.OnClickListener {
                bindingAdapterPosition.let { adapterPosition ->
                    if (adapterPosition >= 0) {
                        clickListener?.onViewClicked(it, adapterPosition)
                    }
                }
            }
            clContent.setOnClickListener(listener)
            llRightIcon.setOnClickListener(listener)
            itemView.setOnClickListener(listener)
        }

        @SuppressLint("SimpleDateFormat")
        fun bind(
            data: ProgramBean,
            listener: ItemClickListener?
        ) {
            clickListener = listener

            // st holds seconds, and any parse failure becomes 0, which blanks the time below.
            val s = try {
                data.data.st.toLong()
            } catch (e: Exception) {
                e.message
                0L
            }
            if (s != 0L) {
                // Date takes milliseconds, so st "90" becomes Date(90000).
                tvTime.text = DateUtil.simpleTime.format(Date(s * 1000))
            } else {
                tvTime.text = ""
            }
            tvTitle.text = data.data.t

            // Values other than 0, 1 and 2 leave tvDesc as it was.
            when (data.data.timeby) {
                0 -> {
                    // 正常回看
                    if (CommonCache.isLingDongTv()) {
                        if (needCheckEnjoyCard(data.data.tvId)) {
                            // 展示VIP可回看
                            tvDesc.text = "VIP可回看"
                        } else {
                            // 展示回看
                            tvDesc.text = "回看"
                        }
                    } else {
                        tvDesc.text = "回看"
                    }
                }
                1 -> {
                    // 直播中
                    tvDesc.text = "直播中"
                }
                2 -> {
                    // 预约
                    tvDesc.text = "预约"
                }
            }

            // The right icon needs a playing item on a device that is not LingDong TV, while
            // viewPlaying needs only a playing item. Both are set on every bind because holders
            // are reused for other items.
            if (data.playing && !CommonCache.isLingDongTv()) {
                llRightIcon.visibility = View.VISIBLE
            } else {
                llRightIcon.visibility = View.GONE
            }

            if (data.playing) {
                viewPlaying.visibility = View.VISIBLE
            } else {
                viewPlaying.visibility = View.GONE
            }
        }

        /**
         * 灵动TV 下线上配置开启且频道不在配置列表中时，不用检测
         */
        private fun needCheckEnjoyCard(tvId: String): Boolean {
            // Returns false only when the config is found, its open is 1 and its comma-separated
            // tvId string lacks this id; every other case returns true. For example, with "5,7"
            // and open 1, id "7" gives true and the VIP label, while id "9" gives false and the
            // plain label.
            var lingdongTvJson: JSONObject? = null
            if (CommonCache.isLingDongTv()) {
                lingdongTvJson = JSONUtils.getJSONObject(
                    CommonCache.serverConfig.enjoy_card_conf,
                    "lingdongTvConf",
                    null
                )
            }
            lingdongTvJson?.let {
                val open = JSONUtils.getInt(it, "open", 0)
                val allowTvIds = JSONUtils.getString(it, "tvId", "")
                val tvIdList = allowTvIds.split(",")
                if (1 == open && (!tvIdList.contains(tvId))) {
                    return false
                }
                return true
            }
            return true
        }
    }
}
