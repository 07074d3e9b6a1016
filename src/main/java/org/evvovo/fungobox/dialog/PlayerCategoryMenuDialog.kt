package org.evvovo.fungobox.dialog

import android.view.View
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.evvovo.common.util.CityUtils
import org.evvovo.fungobox.bean.CategoryBean
import org.evvovo.fungobox.bean.ProgramBean
import org.evvovo.fungobox.bean.ProgramItem

/**
 * Wraps the cached program items in ProgramBean on the calling dispatcher, then replaces the list
 * and refreshes the views on the main thread.
 */
private suspend fun PlayerCategoryMenuDialog.updateProgramsData(cachePrograms: List<ProgramItem>) {
    val sources = ArrayList<ProgramBean>()
    // toList() iterates over a copy, so later changes to the cache list do not affect this pass.
    cachePrograms.toList().forEach {
        sources.add(ProgramBean(it))
    }

    //匹配播放的节目
    if (posChannel < showingChannels.size && showingChannels[posChannel].playing && dates[getSelectedDatePosition()].playing) {
         // The playing program is the first one with timeby == 1; if none matches, the first
         // program (index 0) is used.
         var position = sources.indexOfFirst { it.data.timeby == 1 }
        posProgram = if (position != -1) position else 0
        // Skips marking when the selected index is past the end of a shorter program list.
        if (getSelectedProgramPosition() < sources.size) {
            sources[getSelectedProgramPosition()].playing = true
        }
    }

    // View and adapter updates run on the main thread; before the views exist, only the backing
    // list is filled.
    withContext(Dispatchers.Main) {
        programs.clear()
        programs.addAll(sources)
        if (isInitViewed) {
            pbProgram.visibility = View.INVISIBLE
            vgProgram.visibility = View.VISIBLE
            programItemBridgeAdapter.updateData(programs)
            vgProgram.setSelectedPosition(getSelectedProgramPosition())
            // An empty list shows the tvProgram placeholder instead of the list.
            if (programs.isEmpty()) {
                tvProgram.visibility = View.VISIBLE
                vgProgram.visibility = View.INVISIBLE
            } else {
                tvProgram.visibility = View.INVISIBLE
                vgProgram.visibility = View.VISIBLE
            }
        }
    }
}

private suspend fun PlayerCategoryMenuDialog.updateProvinceData(cacheProvinces: List<String>) {
    val sources = ArrayList<CategoryBean>()
    cacheProvinces.toList().forEach {
        sources.add(CategoryBean(it))
    }
    //匹配默认选中项
    if (getSelectedProvincePosition() == 0) {
        // Only when the first province is selected does it look for the current channel's
        // province, falling back to the device province from CityUtils.
        val bean = channelCurrentEpgEntity
        val province = bean?.province ?: CityUtils.getInstance().province
        var findIndex =sources.indexOfFirst { it.title==province }
        if (findIndex!=-1){
            sources[findIndex].playing=true
            posProvince=findIndex
        }
    }
    sources[posProvince].playing = true
    withContext(Dispatchers.Main) {
        provinces.clear()
        provinces.addAll(sources)
        if (isInitViewed) {
            provincesItemBridgeAdapter.updateData(provinces)
            vgProvinces.setSelectedPosition(getSelectedProvincePosition())
            // Province selection is processed only while the dialog is visible.
            if (isShowing) {
                processProvinceSelect()
            }
        }
    }
}
