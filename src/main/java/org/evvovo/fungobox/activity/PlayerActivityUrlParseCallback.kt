/*
 * Starts playback from the first URL the parser returns. After a parse failure it still plays that
 * URL if it begins with http, rtmp or rtsp. A null or empty list, or any other prefix, goes to
 * processParseOrPlayError.
 */
package org.evvovo.fungobox.activity

import org.evvovo.feature_jsparser.ParseCallback

class PlayerActivityUrlParseCallback(private val activity: PlayerActivity) :
    ParseCallback {
    override fun onSuccess(url: List<String>?) {
        if (!url.isNullOrEmpty()) {
            // Only the first entry is used, and any further URLs are ignored.
            activity.binding.videoView.play(url[0])
        } else {
            activity.processParseOrPlayError()
        }
    }

    override fun onFailure(url: List<String>?, reason: String?) {
        if (!url.isNullOrEmpty()) {
            // This is a plain prefix test, so "https" also passes the "http" check.
            if (url[0].startsWith("http") || url[0].startsWith("rtmp") || url[0].startsWith(
                    "rtsp"
                )
            ) {
                activity.binding.videoView.play(url[0])
            } else {
                activity.processParseOrPlayError()
            }
        } else {
            activity.processParseOrPlayError()
        }
    }
}
