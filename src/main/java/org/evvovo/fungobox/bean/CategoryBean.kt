/*
 * Describes a category by title and id, with a mutable playing flag and a category type that
 * defaults to "live".
 */
package org.evvovo.fungobox.bean

data class CategoryBean(
    var title: String,
    var categoryId: Int = 0,
    var tagName: String = "",
    var playing: Boolean = false,
    var categoryType: String = "live",
    var categoryUrl: String = ""
)
