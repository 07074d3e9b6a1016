/*
 * Replaces the dialog's categories with a snapshot and, once the views exist, refreshes the menu
 * for replay of a past program. The category column is always redrawn and reselected. When the
 * current category is playing, each column's playing flag is set from the stored positions for
 * province, channel, date and program, and that column's adapter is redrawn. Unlike the live
 * update, the channel is not re-matched and column visibility is left as it is.
 */
package org.evvovo.fungobox.dialog

import org.evvovo.fungobox.bean.CategoryBean

suspend fun PlayerCategoryMenuDialog.updateForLookBack(snapshot: List<CategoryBean>) {
    categorys.clear()
    categorys.addAll(snapshot)
    if (isInitViewed) {
        categoryItemBridgeAdapter.updateData(categorys)
        vgCategory.setSelectedPosition(selectedCategoryPosition)
        currentCategory?.apply {
            if (playing) {
                // An empty province list skips both the marking and the province adapter update.
                if (provinces.isNotEmpty()) {
                    provinces.forEachIndexed { index, provinceBean ->
                        provinceBean.playing = (index == selectedProvincePosition)
                    }
                    provincesItemBridgeAdapter.updateData(provinces)
                }
                showingChannels.forEachIndexed { index, channelBean ->
                    channelBean.playing = (index == posChannel)
                }
                channelsItemBridgeAdapter.updateData(showingChannels)
                // Date and program markers follow the remembered selections rather than today, so
                // the replayed day and program stay highlighted.
                dates.forEachIndexed { index, dateBean ->
                    dateBean.playing = (index == selectedDatePosition)
                }
                dateItemBridgeAdapter.updateData(dates)
                programs.forEachIndexed { index, programBean ->
                    programBean.playing = (index == posProgram)
                }
                programItemBridgeAdapter.updateData(programs)
            }
        }
    }
}
