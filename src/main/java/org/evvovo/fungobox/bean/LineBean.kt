/*
 * Holds a titled URL and a checked flag that every caller must supply.
 */
package org.evvovo.fungobox.bean

data class LineBean (
    val title: String,
    val url: String,
    var checked: Boolean
)
