/*
 * Pairs a DateNaviItem with a playing flag; as a plain class, it compares by reference.
 */
package org.evvovo.fungobox.bean

class DateBean (
    val data: DateNaviItem,
    var playing: Boolean = false
)
