package org.evvovo.fungobox.bean

/**
 * ServerConfig.enter_app_tips JSON.
 */
data class EnterAppTipsBean(
    var open: Int = 0,
    var channel: String? = null,
    var forceCloseApp: Int = 0,
    var imgUrl: String? = null
)
