/*
 * Extension that only calls recordWatchTime on the player activity.
 */
package org.evvovo.fungobox.activity

internal fun PlayerActivity.recordWatchInterval() {
    recordWatchTime()
}
