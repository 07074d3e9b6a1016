/*
 * Replaces the categories with a snapshot and, once the views exist, refreshes the menu's playing
 * markers, with the channel re-resolved from channelCurrentEpgEntity's tvId. Categories are always
 * redrawn and reselected. The other columns change only when the current category is playing.
 * Province, date and program markers follow selectedProvincePosition, selectedDatePosition and
 * selectedProgramPosition.
 */
package org.evvovo.fungobox.dialog

import org.evvovo.fungobox.bean.CategoryBean

suspend fun PlayerCategoryMenuDialog.updateForXiaoai(snapshot: List<CategoryBean>) {
    categorys.clear()
    categorys.addAll(snapshot)
    if (isInitViewed) {
        categoryItemBridgeAdapter.updateData(categorys)
        vgCategory.setSelectedPosition(selectedCategoryPosition)
        currentCategory?.apply {
            if (playing) {
                if (provinces.isNotEmpty()) {
                    provinces.forEachIndexed { index, provinceBean ->
                        provinceBean.playing = (index == selectedProvincePosition)
                    }
                    provincesItemBridgeAdapter.updateData(provinces)
                }
                // channelCurrentEpgEntity is not a parameter of this function. The last channel
                // whose contentId string equals its tvId wins, and a null entity yields -1.
                var posChannelTemp = showingChannels.indexOfLast {
                    it.data.contentId.toString() == channelCurrentEpgEntity?.tvId
                }
                // Unlike the live update, a missing match resets posChannel to 0. For example,
                // with channels [A, B] and no tvId match, the first channel A is marked playing.
                posChannel = if (-1 == posChannelTemp) 0 else posChannelTemp
                showingChannels.forEachIndexed { index, channelBean ->
                    channelBean.playing = (index == posChannel)
                }
                channelsItemBridgeAdapter.updateData(showingChannels)
                dates.forEachIndexed { index, dateBean ->
                    dateBean.playing = (index == selectedDatePosition)
                }
                dateItemBridgeAdapter.updateData(dates)
                // Programs are marked from selectedProgramPosition here, whereas the look-back
                // update uses posProgram.
                programs.forEachIndexed { index, programBean ->
                    programBean.playing = (index == selectedProgramPosition)
                }
                programItemBridgeAdapter.updateData(programs)
            }
        }
    }
}
