/*
 * Holds one process-wide selected price through the single instance, which stays null until a
 * caller assigns it.
 */
package org.evvovo.fungobox.utils

import org.evvovo.fungobox.bean.EnjoyCardPriceBean

/**
 * 将选中的PriceBean数据保存在此
 */
class SelectedEnjoyCardPriceUtil private constructor() {
    var selectedPriceBean: EnjoyCardPriceBean? = null

    companion object {
        private val instance = SelectedEnjoyCardPriceUtil()

        @JvmStatic
        fun getInstance() = instance
    }
}
