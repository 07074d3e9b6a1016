package org.evvovo.common.util.report

/**
 * A user's playback feedback, sent as JSON with the user_fed report.
 *
 * @param type   the chosen feedback, 1-based
 * @param tvId   the channel played
 * @param source the source played
 */
data class FeedBackItem(val type: Int, val tvId: Int, val source: String?)
