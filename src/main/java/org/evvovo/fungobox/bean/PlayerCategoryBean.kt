/*
 * Groups a category's provinces and channels under a title and id, with a playing flag that starts
 * false.
 */
package org.evvovo.fungobox.bean

data class PlayerCategoryBean (
    val title: String,
    var categoryId: Int = 0,
    var provinces: List<PlayerProvinceBean>,
    var channels: List<PlayerChannelBean>,
    var playing: Boolean = false
)
