/*
 * Holds app-wide keys, URL scheme prefixes and settings values in one object; most entries are
 * compile-time constants, and a few var fields are shared mutable state that any caller can change
 * at runtime.
 */
package org.evvovo.common.util

object Constants {

    /**
     * These host IPs start as empty strings and, being var, can be reassigned while the app runs.
     */
    var IP_NOWTV = ""
    var IP_PROBE = ""
    var IP_CDN_BASE = ""
    var IP_USER = ""

    const val TYPE = "type"
    const val POSITION = "position"
    const val URL = "url"
    const val DATA = "data"
    const val PROVINCE = "province"
    const val TAG = "tag"
    const val TAG_ID = "tagID"
    const val TAG_STR = "tagStr"
    const val TV_ID = "tvId"
    const val SERVER_TIME = "serverTime"
    const val PLAYER_TYPE = "playerType"
    const val LIVE_PLAYER_TYPE = 1
    @JvmField
    var isAudioStatus = false
    const val FAV_TVIDS = "favTvids"
    const val NOWTV_HOST_PORT = 0
    const val MAIN_HOST_PORT = 0


    /**
     * These prefixes mark what kind of source a URL string points to, so they can be matched
     * against its start.
     */
    const val HTML_SOURCE_HEADER = "?tvid="
    const val HTML_CNTVSOURCE_HEADER = "cntvhtml://"
    const val HTML_LETVSOURCE_HEADER = "letvhtml://"
    const val HTML_HFTVSOURCE_HEADER = "hftvhtml://"
    const val HTML_CNTV_AUTH_HEADER = "cntvauth://"
    const val YUNTU_LUNBOSOURCE_HEADER = "tvnow://"
    const val VIDEO_DEFINI_HEADER = "defini://"
    const val HTTP_HEADER = "http://"
    const val HTTPS_HEADER = "https://"
    const val TVBUS_P2P_HEADER = "tvbus://"

    /**
     * The value stored under KEY_HARD_CODEC is one of the three states below.
     */
    const val KEY_HARD_CODEC = "KEY_HARD_CODEC"
    const val HARD_CODEC_INIT = 0
    const val HARD_CODEC_ENABLE = 1
    const val HARD_CODEC_DISABLE = 2

    const val URL_XIAOAI_LIVE_ROOMS = "http://api.ls.xiaoai.live/cgi-bin/get_live_rooms"
    const val PREFS_USER_OPENID = "useropenid"
    const val IGNORE_VERSION_CODE ="ignoreVersionCode"
    /**
     * These action strings are grouped for channel control: next, previous and play.
     */
    object KeyScheme {
        const val NEXT_CHANNEL: String = "org.evvovo.fungobox.NextChannel"
        const val PRE_CHANNEL: String = "org.evvovo.fungobox.PreChannel"
        const val PLAY_CHANNEL: String = "org.evvovo.fungobox.PlayChannel"
    }

}
