/*
 * Rebuilds the dialog's category menu from cached tab entries: each entry becomes a CategoryBean,
 * fixed entries are inserted, and the current EPG entity may set posCategory. The list is built on
 * the caller's dispatcher. Then, on the main thread, it replaces the shared categorys list,
 * refreshes the views once they exist, and calls processCategorySelect.
 */
package org.evvovo.fungobox.dialog

import android.view.View
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.evvovo.common.network.bean.user.HomeTabsEntity
import org.evvovo.common.util.getGson
import org.evvovo.fungobox.R
import org.evvovo.fungobox.bean.CategoryBean

internal suspend fun PlayerCategoryMenuDialog.doUpdateCategoryData(cacheData: List<HomeTabsEntity.DataBean.CateListBean>) {
    val categorys = mutableListOf<CategoryBean>()
    cacheData.toList().map {
        categorys.add(
            CategoryBean(
                title = it.title,
                categoryId = it.id,
                tagName = if (it.info1.isNullOrBlank()) it.title else it.info1,
                playing = false,
                categoryType = it.type ?: "live",
                categoryUrl = it.info1 ?: ""
            )
        )
    }

    // The second insert at 5 pushes the card to 6, so feedback comes before it; with 4 items pos
    // is 2, which puts the card at 2 and feedback at 3.
    if (5 < categorys.size) {
        categorys.add(5, CategoryBean(title = getString(R.string.enjoy_card), categoryId = 0, tagName = "", playing = false))
        categorys.add(5, CategoryBean(title = getString(R.string.opinion_feedback), categoryType = "h5"))
    } else {
        val pos = categorys.size / 2
        categorys.add(pos, CategoryBean(title = getString(R.string.enjoy_card), categoryId = 0, tagName = "", playing = false))
        categorys.add(pos + 1, CategoryBean(title = getString(R.string.opinion_feedback), categoryType = "h5"))
    }
    categorys.add(
        0,
        CategoryBean(
            title = getString(R.string.favorites),
            categoryId = 0,
            tagName = "",
            playing = false
        )
    )
    // These entries are prepended last, so recently watched is index 0 and favorites is 1, which
    // shifts every other index by two.
    categorys.add(
        0,
        CategoryBean(
            title = getString(R.string.recently_watched),
            categoryId = 0,
            tagName = "",
            playing = false
        )
    )
    if (null != channelCurrentEpgEntity) {
        val tagTmp =
            if (!channelCurrentEpgEntity!!.androidTags.isNullOrBlank()) getGson().fromJson(
                channelCurrentEpgEntity!!.androidTags,
                Array<String>::class.java
            ) else null
        // A local channel picks the category with id 14; otherwise the first androidTags entry is
        // matched against tagName, and posCategory stays unchanged when nothing matches.
        if (true == channelCurrentEpgEntity?.isDifang) {
            // 根据播放内容匹配对应的分类
            val pos = categorys.indexOfFirst { 14 == it.categoryId }
            if (-1 != pos) {
                posCategory = pos
            }
        } else if (!tagTmp.isNullOrEmpty()){
            // 有指定 androidTags 的，应用此分类
            val pos = categorys.indexOfFirst { it.tagName == tagTmp[0] }
            if (-1 != pos) {
                posCategory = pos
            }
        }
    }
    // An out-of-range selectedCategoryPosition leaves no category marked playing.
    val currentCategory = if (selectedCategoryPosition < categorys.size) {
        categorys[selectedCategoryPosition]
    } else null
    currentCategory?.playing = true
    withContext(Dispatchers.Main) {
        this@doUpdateCategoryData.categorys.clear()
        this@doUpdateCategoryData.categorys.addAll(categorys)
        // Before the views are initialised, only the list is replaced.
        if (isInitViewed) {
            pbCategory.visibility = View.INVISIBLE
            if (null != channelCurrentEpgEntity) {
                updateForLive(channelCurrentEpgEntity)
            } else {
                categoryItemBridgeAdapter.updateData(this@doUpdateCategoryData.categorys)
            }
            vgCategory.selectedPosition = selectedCategoryPosition
        }
        // Loads the selected category's channels, so the playing list follows the channel played.
        processCategorySelect()
    }
}
