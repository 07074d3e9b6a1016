package org.evvovo.fungobox.bean

/**
 * A menu row starts unchecked and shows a checkbox unless isShowImg is false.
 */
class SettingMenuContentBean(val title:String, var checked:Boolean = false, var isShowImg:Boolean = true)
