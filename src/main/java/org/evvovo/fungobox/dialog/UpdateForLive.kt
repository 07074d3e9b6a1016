/*
 * Replaces the dialog's category list with a snapshot and, once the views exist, refreshes the
 * menu columns for live playback. When the current category is the playing one, it marks the
 * playing item in each column: the selected province, the channel matching the EPG entry's tvId,
 * today's date, and no program. It then redraws the categories, hides the date and program
 * columns, shows the category and channel columns, and for most categories moves focus to the
 * channel list.
 */
package org.evvovo.fungobox.dialog

import android.view.View
import org.evvovo.common.network.bean.ChannelCurrentEpgEntity
import org.evvovo.fungobox.R
import org.evvovo.fungobox.bean.CategoryBean

suspend fun PlayerCategoryMenuDialog.updateForLive(snapshot: List<CategoryBean>, channelCurrentEpgEntity: ChannelCurrentEpgEntity.DataBean?) {
    // The list is swapped in whether or not the views exist; only the adapter and visibility
    // updates below wait for isInitViewed.
    categorys.clear()
    categorys.addAll(snapshot)
    if (isInitViewed) {
        val otInCategory = currentCategory
        // Playing markers are refreshed only when the current category is the playing one and the
        // selected index still fits the new snapshot; for example, with 3 categories, positions 0
        // to 2 pass.
        if (otInCategory != null && selectedCategoryPosition <= (snapshot.size - 1) && otInCategory.playing) {
            if (provinces.isNotEmpty()) {
                provinces.forEachIndexed { index, provinceBean ->
                    provinceBean.playing = (index == selectedProvincePosition)
                }
                provincesItemBridgeAdapter.updateData(provinces)
            }
            // indexOfLast picks the last channel whose contentId string equals the EPG tvId. A
            // null entity gives a null tvId, which no string equals, so the result is -1.
            var posChannelTemp = showingChannels.indexOfLast {
                it.data.contentId.toString() == channelCurrentEpgEntity?.tvId
            }
            // With no match, posChannel keeps its previous value instead of being reset.
            if (-1 != posChannelTemp) {
                posChannel = posChannelTemp
            }
            showingChannels.forEachIndexed { index, channelBean ->
                channelBean.playing = (index == posChannel)
            }
            channelsItemBridgeAdapter.updateData(showingChannels)
            // Live playback always marks the NAVI_TODAY_INDEX date slot, and every program is
            // cleared.
            dates.forEachIndexed { index, dateBean ->
                dateBean.playing = (index == NAVI_TODAY_INDEX)
            }
            dateItemBridgeAdapter.updateData(dates)
            programs.forEach {
                it.playing = false
            }
            programItemBridgeAdapter.updateData(programs)
        }
        categoryItemBridgeAdapter.updateData(categorys)
        vgCategory.setSelectedPosition(selectedCategoryPosition)
        clDate.visibility = View.GONE
        clProgram.visibility = View.GONE
        clCategory.visibility = View.VISIBLE
        clChannel.visibility = View.VISIBLE
        otInCategory?.apply {
            // The province column is only shown for category 14
            clProvince.visibility = if (14 == categoryId) View.VISIBLE else View.GONE
            // Focus moves to the channel list unless the title equals one of the two string
            // resources or the type is h5. In those cases focusedRV is left unchanged.
            if (getString(R.string.enjoy_card) != title && "h5" != categoryType && getString(R.string.opinion_feedback) != title) {
                focusedRV = vgChannels
            }
        }
    }
}
