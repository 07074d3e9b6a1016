/*
 * Holds one entry with an integer type, a title and a description, defaulting to zero and empty
 * text.
 */
package org.evvovo.fungobox.bean

data class AboutUsBean (
    var type: Int = 0,
    var title: String = "",
    var desc: String = ""
)
