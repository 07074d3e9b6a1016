/*
 * Data class, so equality and copy use title, channels and playing.
 */
package org.evvovo.fungobox.bean

data class PlayerProvinceBean(val title: String, var channels: MutableList<PlayerChannelBean>, var playing:Boolean = false)
