/*
 * Shows a right-edge side panel for the player with two D-pad lists: categories on the left and
 * the options of the selected category on the right. Moving the selection in the category list
 * fills the content list from option lists that are built on first use and kept, and preselects
 * the stored index for that category. Clicking an option updates the checked flags, stores the
 * index, dismisses the panel and passes the index to the SettingClickListener. Outside code keeps
 * the source lines current through updateSourceList, updateSourcePosition and refreshFav. dismiss
 * records which list had focus so that loadDataEveryTime can restore it.
 */
package org.evvovo.fungobox.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.rubensousa.dpadrecyclerview.DpadRecyclerView
import com.rubensousa.dpadrecyclerview.OnViewHolderSelectedListener
import org.evvovo.common.bean.video.SourceItem
import org.evvovo.common.dialog.BaseDialog
import org.evvovo.common.util.MMKVUtils
import org.evvovo.fungobox.R
import org.evvovo.fungobox.activity.PlayerActivity
import org.evvovo.fungobox.adapter.PlayerSettingCategoryAdapter
import org.evvovo.fungobox.adapter.PlayerSettingContentAdapter
import org.evvovo.fungobox.bean.CategoryBean
import org.evvovo.fungobox.bean.SettingMenuContentBean
import org.evvovo.fungobox.databinding.DialogPlayerSettingBinding

/**
 * The activity supplies resources for the panel width and the tvId used to decide the favorites
 * title.
 */
class PlayerSettingMenuDialog(private val playerActivity: PlayerActivity) :
    BaseDialog<DialogPlayerSettingBinding>(playerActivity, com.drake.brv.R.style.AlertDialog_AppCompat) {
    /**
     * Bound in initView; the public update methods check isInitialized before touching it, so they
     * can run before the dialog is first built.
     */
    private lateinit var drvCategory: DpadRecyclerView
    /**
     * Right-hand column whose rows are swapped each time the category selection changes; it is
     * hidden while row 0 is selected.
     */
    private lateinit var drvContent: DpadRecyclerView

    private lateinit var playerSettingContentAdapter: PlayerSettingContentAdapter
    private lateinit var playerSettingCategoryAdapter: PlayerSettingCategoryAdapter

    /**
     * Built once in initData with six entries; the index is the key used by every when block: 0
     * favorites, 1 source, 2 player core, 3 scale type, 4 feedback, 5 lag test.
     */
    private val categorys = mutableListOf<CategoryBean>()

    /**
     * Filled only by updateSourceList; the four lists below start empty and are filled the first
     * time their category is selected, then reused so their checked flags persist.
     */
    private val linesContent = mutableListOf<SettingMenuContentBean>()
    private val scaleTypeContent = mutableListOf<SettingMenuContentBean>()
    private val playerCoreContent = mutableListOf<SettingMenuContentBean>()
    private val contentFeedbackContent = mutableListOf<SettingMenuContentBean>()
    private val lagTestContent = mutableListOf<SettingMenuContentBean>()

    /**
     * These indexes survive dismiss; the source, core and scale ones choose the preselected row,
     * while the feedback and lag test ones only hold the last clicked row.
     */
    private var currentSourceIndex = 0
    private var currentScaleTypeIndex = 0
    private var currentPlayerCoreIndex = 0
    private var currentFeedbackIndex = 0
    private var currentLagTestIndex = 0

    /**
     * Null until the first dismiss; afterwards it is the list to refocus on the next show.
     */
    private var focusedRv: DpadRecyclerView? = null

    //提供给外部实现的回调接口
    private var settingClickListener: SettingClickListener? = null

    override fun getBinding(inflater: LayoutInflater): DialogPlayerSettingBinding {
        return DialogPlayerSettingBinding.inflate(inflater)
    }

    /**
     * A transparent background and zero decor padding let the layout fill the window; dimAmount 0
     * leaves the video behind the panel unshaded.
     */
    override fun setDialogStyle() {
        window?.apply {
            //设置此dialog进入退出时的动画
            attributes.windowAnimations = R.style.setting_menu_dialog_anim
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            decorView.setPadding(0, 0, 0, 0)
            attributes = attributes.apply {
                //设置此dialog显示在右边
                gravity = Gravity.END
                // The width is fixed from a dimension resource, and the height spans the whole
                // screen.
                width = playerActivity.resources.getDimension(R.dimen.dp_240_5).toInt()
                height = WindowManager.LayoutParams.MATCH_PARENT
                dimAmount = 0f
            }
        }
    }

    /**
     * Creates both adapters and the selection listener; the category adapter is attached last,
     * after the listener is registered.
     */
    override fun initView() {
        drvCategory = binding.drvCategory
        drvContent = binding.drvContent

        playerSettingContentAdapter = PlayerSettingContentAdapter(object :
            PlayerSettingContentAdapter.ViewHolder.ItemClickListener {
            override fun onViewHolderClicked(itemView: View, pos: Int) {
                // The click branch is chosen from the selected category, not from the adapter,
                // because one content adapter serves every category.
                when (getSelectedCategoryPosition()) {
                    1 -> {
                        val currentBean =
                            if (pos > linesContent.size - 1) linesContent[0] else linesContent[pos]
                        // Updates the visible marker before the flags change so the clicked row
                        // shows it right away.
                        setCheckImg(itemView, pos)
                        // Clears the previously checked line, assuming exactly one entry is
                        // checked, then marks the clicked one.
                        linesContent[linesContent.indexOfLast { it.checked }].checked = false
                        currentBean.checked = true
                        currentSourceIndex = if (pos > linesContent.size - 1) 0 else pos
                        // Dismissing first lets dismiss record the content list as focused before
                        // the listener reacts.
                        dismiss()
                        settingClickListener?.lineClick(currentSourceIndex)
                    }

                    2 -> {
                        // Row position and core index are the same, because the list order is
                        // fixed when it is built.
                        val currentBean = playerCoreContent[pos]
                        setCheckImg(itemView, pos)
                        playerCoreContent[playerCoreContent.indexOfLast { it.checked }].checked =
                            false
                        currentBean.checked = true
                        currentPlayerCoreIndex = pos
                        dismiss()
                        settingClickListener?.playerCoreClick(currentPlayerCoreIndex)
                    }

                    3 -> {
                        val currentBean = scaleTypeContent[pos]
                        setCheckImg(itemView, pos)
                        scaleTypeContent[scaleTypeContent.indexOfLast { it.checked }].checked = false
                        currentBean.checked = true
                        // The index is found by looking up the clicked bean in the list, not by
                        // taking pos directly.
                        currentScaleTypeIndex = scaleTypeContent.indexOf(currentBean)
                        dismiss()
                        settingClickListener?.scaleTypeClick(currentScaleTypeIndex)
                    }

                    4 -> {
                        // Feedback and lag test rows have no checked state or marker; only the
                        // clicked index is reported.
                        val currentBean = contentFeedbackContent[pos]
                        currentFeedbackIndex = contentFeedbackContent.indexOf(currentBean)
                        dismiss()
                        settingClickListener?.feedbackClick(currentFeedbackIndex)
                    }

                    5 -> {
                        val currentBean = lagTestContent[pos]
                        currentLagTestIndex = lagTestContent.indexOf(currentBean)
                        dismiss()
                        settingClickListener?.lagTestClick(currentLagTestIndex)
                    }
                }
            }
        })
        drvContent.adapter = playerSettingContentAdapter

        // Only row 0 reacts to a click, by toggling favorites; the other categories act through
        // selection rather than clicks.
        playerSettingCategoryAdapter =
            PlayerSettingCategoryAdapter(object :
                    PlayerSettingCategoryAdapter.ViewHolder.ItemClickListener {
                override fun onViewHolderClicked(pos: Int) {
                    if (pos == 0)
                        settingClickListener?.favClick()
                }
            })

        // Runs whenever the D-pad selection in the category list moves and keeps the content
        // column in step with it.
        drvCategory.addOnViewHolderSelectedListener(object : OnViewHolderSelectedListener {
            override fun onViewHolderSelected(
                parent: RecyclerView,
                child: RecyclerView.ViewHolder?,
                position: Int,
                subPosition: Int
            ) {
                // Selection events that arrive while the dialog is not showing are ignored, so the
                // content list keeps its last state.
                if (isShowing) {
                    when {
                        // Favorites has no options, so every left marker is hidden and the divider
                        // and content column are removed.
                        position == 0 -> {
                            val viewHolderImgLeft =
                                child?.itemView?.findViewById<AppCompatImageView>(R.id.imgLeft)
                            viewHolderImgLeft?.visibility = View.INVISIBLE
                            for ((index, view) in parent.children.withIndex()) {
                                if (index != position) {
                                    val imgLeft =
                                        view.findViewById<AppCompatImageView>(R.id.imgLeft)
                                    imgLeft?.visibility = View.INVISIBLE
                                }
                            }

                            binding.viewDividerCategory.visibility = View.GONE
                            drvContent.visibility = View.GONE
                        }

                        // Shows the left marker only on the selected category row and hides it on
                        // every other visible child.
                        position > 0 -> {
                            val viewHolderImgLeft =
                                child?.itemView?.findViewById<AppCompatImageView>(R.id.imgLeft)
                            viewHolderImgLeft?.visibility = View.VISIBLE
                            for ((index, view) in parent.children.withIndex()) {
                                if (index != position) {
                                    val imgLeft =
                                        view.findViewById<AppCompatImageView>(R.id.imgLeft)
                                    imgLeft?.visibility = View.INVISIBLE
                                }
                            }

                            // A new list is passed to the adapter each time, but it holds the same
                            // bean objects, so the checked flags stay shared with the stored
                            // lists.
                            val currentContents = mutableListOf<SettingMenuContentBean>()
                            // Stays 0 for feedback and lag test, so their first row is selected.
                            var checkedPos = 0
                            when (position) {
                                1 -> {
                                    currentContents.clear()
                                    currentContents.addAll(linesContent)
                                    checkedPos = currentSourceIndex
                                }

                                2 -> {
                                    // Built only once; each entry's checked flag comes from the
                                    // current index, so with currentPlayerCoreIndex 1 the system
                                    // entry starts checked.
                                    if (playerCoreContent.isEmpty()) {
                                        playerCoreContent.add(
                                            SettingMenuContentBean(
                                                getString(R.string.player_core_ijk),
                                                currentPlayerCoreIndex == 0,
                                                isShowImg = true
                                            )
                                        )
                                        playerCoreContent.add(
                                            SettingMenuContentBean(
                                                getString(R.string.player_core_system),
                                                1 == currentPlayerCoreIndex,
                                                isShowImg = true
                                            )
                                        )
                                    }

                                    currentContents.clear()
                                    currentContents.addAll(playerCoreContent)
                                    checkedPos = currentPlayerCoreIndex
                                }

                                3 -> {
                                    // Three fixed entries whose positions 0, 1 and 2 match the
                                    // values sent to scaleTypeClick.
                                    if (scaleTypeContent.isEmpty()) {
                                        scaleTypeContent.add(
                                            SettingMenuContentBean(
                                                getString(R.string.scale_type_default),
                                                currentScaleTypeIndex == 0,
                                                isShowImg = true
                                            )
                                        )
                                        scaleTypeContent.add(
                                            SettingMenuContentBean(
                                                getString(R.string.scale_type_16_9),
                                                1 == currentScaleTypeIndex,
                                                isShowImg = true
                                            )
                                        )
                                        scaleTypeContent.add(
                                            SettingMenuContentBean(
                                                getString(R.string.scale_type_4_3),
                                                2 == currentScaleTypeIndex,
                                                isShowImg = true
                                            )
                                        )
                                    }

                                    currentContents.clear()
                                    currentContents.addAll(scaleTypeContent)
                                    checkedPos = currentScaleTypeIndex
                                }

                                4 -> {
                                    // Action-style entries: never checked and shown without the
                                    // marker image.
                                    if (contentFeedbackContent.isEmpty()) {
                                        contentFeedbackContent.add(
                                            SettingMenuContentBean(
                                                getString(R.string.feedback_black_screen),
                                                false,
                                                isShowImg = false
                                            )
                                        )
                                        contentFeedbackContent.add(
                                            SettingMenuContentBean(
                                                getString(R.string.feedback_buffering),
                                                false,
                                                isShowImg = false
                                            )
                                        )
                                        contentFeedbackContent.add(
                                            SettingMenuContentBean(
                                                getString(R.string.feedback_repeat),
                                                false,
                                                isShowImg = false
                                            )
                                        )
                                        contentFeedbackContent.add(
                                            SettingMenuContentBean(
                                                getString(R.string.feedback_not_synchronization),
                                                false,
                                                isShowImg = false
                                            )
                                        )
                                        contentFeedbackContent.add(
                                            SettingMenuContentBean(
                                                getString(R.string.feedback_play_stuck),
                                                false,
                                                isShowImg = false
                                            )
                                        )
                                        contentFeedbackContent.add(
                                            SettingMenuContentBean(
                                                getString(R.string.feedback_not_have_video),
                                                false,
                                                isShowImg = false
                                            )
                                        )
                                        contentFeedbackContent.add(
                                            SettingMenuContentBean(
                                                getString(R.string.feedback_content_incorrect),
                                                false,
                                                isShowImg = false
                                            )
                                        )
                                    }
                                    currentContents.clear()
                                    currentContents.addAll(contentFeedbackContent)
                                }

                                5 -> {
                                    // Same pattern as feedback; the three positions are the values
                                    // sent to lagTestClick.
                                    if (lagTestContent.isEmpty()) {
                                        lagTestContent.add(
                                            SettingMenuContentBean(
                                                getString(R.string.player_playback_net_speed_test),
                                                false,
                                                isShowImg = false
                                            )
                                        )
                                        lagTestContent.add(
                                            SettingMenuContentBean(
                                                getString(R.string.player_playback_device_test),
                                                false,
                                                isShowImg = false
                                            )
                                        )
                                        lagTestContent.add(
                                            SettingMenuContentBean(
                                                getString(R.string.player_playback_contact_customer_service),
                                                false,
                                                isShowImg = false
                                            )
                                        )
                                    }

                                    currentContents.clear()
                                    currentContents.addAll(lagTestContent)
                                }
                            }
                            // Marks only the chosen category as playing; row 0 is playing
                            // initially because initData creates it that way.
                            categorys.forEachIndexed { index, bean ->
                                bean.playing = (index == position)
                            }
                            playerSettingContentAdapter.updateData(currentContents)

                            binding.viewDividerCategory.visibility = View.VISIBLE
                            // The selection is set before the column is made visible, so it
                            // appears with the stored row already selected.
                            drvContent.setSelectedPosition(checkedPos)
                            drvContent.visibility = View.VISIBLE
                        }
                    }
                }
            }
        })
        drvCategory.adapter = playerSettingCategoryAdapter
    }

    /**
     * Builds the categories only on the first call; the first title depends on whether tvId is in
     * the stored favTvids array.
     */
    override fun initData() {
        if (categorys.isEmpty()) {
            val tvId = playerActivity.tvId

            if (MMKVUtils.getInstance().getStringArray("favTvids", arrayListOf()).contains(tvId)) {
                categorys.add(CategoryBean(getString(R.string.remove_fav), playing = true))
            } else {
                categorys.add(CategoryBean(getString(R.string.add_fav), playing = true))
            }
            categorys.add(CategoryBean(getString(R.string.video_source), playing = false))
            categorys.add(CategoryBean(getString(R.string.player_core), playing = false))
            categorys.add(CategoryBean(getString(R.string.scale_type), playing = false))
            categorys.add(CategoryBean(getString(R.string.feedback), playing = false))
            categorys.add(CategoryBean(getString(R.string.player_playback_lag_test), playing = false))

            playerSettingCategoryAdapter.updateData(categorys)
        }
    }

    override fun initViewModel() {
    }

    /**
     * The first show focuses the category list; later shows return focus to whichever list held it
     * at the last dismiss.
     */
    override fun loadDataEveryTime() {
        if (focusedRv == null) {
            drvCategory.requestFocus()
        } else {
            focusedRv?.requestFocus()
        }
    }

    /**
     * Focus is read after super.dismiss; if neither list reports focus, the category list is
     * chosen.
     */
    override fun dismiss() {
        super.dismiss()

        focusedRv = if (drvCategory.hasFocus()) {
            drvCategory
        } else if (drvContent.hasFocus()) {
            drvContent
        } else {
            drvCategory
        }
    }

    /**
     * Returns early before initView or initData have run; otherwise it updates entry 0's title to
     * match the stored favorites.
     */
    fun refreshFav() {
        if (!this::drvCategory.isInitialized || categorys.isEmpty())
            return

        val tvId = playerActivity.tvId

        if (MMKVUtils.getInstance().getStringArray("favTvids", arrayListOf()).contains(tvId)) {
            categorys[0].title = getString(R.string.remove_fav)
        } else {
            categorys[0].title = getString(R.string.add_fav)
        }

        // With no laid-out children, only the bean title changes.
        if (drvCategory.childCount == 0) {
            return
        }

        // Writes the new title straight into the first child's text view instead of rebinding
        // through the adapter.
        val viewHolder = drvCategory.getChildAt(0)
        val tvCategory = viewHolder.findViewById<AppCompatTextView>(R.id.tvCategory)

        if (tvCategory != null && categorys.isNotEmpty()) {
            tvCategory.text = categorys[0].title
        }
    }

    /**
     * pos is matched against the adapter position of each of the RecyclerView's current children.
     */
    private fun setCheckImg(itemView: View, pos: Int) {
        // Shows the marker on the clicked row, then hides it on every sibling whose adapter
        // position differs from pos.
        val imgLeft = itemView.findViewById<AppCompatImageView>(R.id.imgLeft)
        imgLeft?.visibility = View.VISIBLE

        (itemView.parent as RecyclerView).let { parent ->
            for (view in parent.children) {
                if (parent.getChildAdapterPosition(view) != pos) {
                    val itemContentImgLeft = view.findViewById<AppCompatImageView>(R.id.imgLeft)
                    itemContentImgLeft?.visibility = View.INVISIBLE
                }
            }
        }
    }

    /**
     * Positions outside the current lines are ignored; with 4 lines, position 4 changes nothing.
     */
    fun updateSourcePosition(position: Int) {
        if (position in 0 until linesContent.size) {
            currentSourceIndex = position
            // Leaves exactly one line checked, the one at currentSourceIndex.
            linesContent.forEachIndexed { index, bean -> bean.checked = index == currentSourceIndex }

            // Moves the visible selection only when the source category is shown; otherwise the
            // next selection of category 1 picks up the new index.
            if (this::drvCategory.isInitialized && getSelectedCategoryPosition() == 1) {
                drvContent.setSelectedPosition(currentSourceIndex)
                // Focus is requested in a post so it runs after the selection change is handled.
                drvContent.post {
                    drvContent.requestFocus()
                }
            }
        }
    }

    /**
     * Replaces all lines and resets to index 0, so the first line starts checked; each line's
     * title is its tag.
     */
    fun updateSourceList(lines: List<SourceItem.SourceLabelsBean>) {
        currentSourceIndex = 0
        linesContent.clear()
        lines.forEachIndexed { index, sourceLabelsBean ->
            linesContent.add(
                SettingMenuContentBean(
                    sourceLabelsBean.tag, index == currentSourceIndex
                )
            )
        }

        // Refreshes the visible list only while the source category is selected; otherwise
        // linesContent is copied the next time category 1 is selected.
        if (this::drvCategory.isInitialized && getSelectedCategoryPosition() == 1) {
            playerSettingContentAdapter.updateData(linesContent)
            drvContent.setSelectedPosition(currentSourceIndex)
        }
    }

    /**
     * A selectedPosition of -1 means nothing is selected yet and is treated as row 0, the
     * favorites row.
     */
    private fun getSelectedCategoryPosition() =
        if (-1 == drvCategory.selectedPosition) 0 else drvCategory.selectedPosition

    /**
     * Holds one listener; a later call replaces the earlier one.
     */
    fun setSettingClickListener(settingClickListener: SettingClickListener) {
        this.settingClickListener = settingClickListener
    }

    /**
     * Each position argument is the row index within that category's list; favClick takes none
     * because favorites is a single row.
     */
    interface SettingClickListener {
        fun favClick()

        fun lineClick(position: Int)

        fun playerCoreClick(position: Int)

        fun scaleTypeClick(position: Int)

        fun feedbackClick(position: Int)

        fun lagTestClick(position: Int)
    }
}
