package org.evvovo.fungobox.bean

/**
 * Feedback QR payload (its JSON goes Base64 into the QR URL).
 */
data class FeedbackBean(
    var nickname: String? = null,
    var avatar: String? = null,
    var openid: String? = null,
    var clientInfo: String? = null,
    var netType: String? = null,
    var os: String? = null,
    var osVersion: String? = null
)
