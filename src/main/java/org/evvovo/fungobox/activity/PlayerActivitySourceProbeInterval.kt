/*
 * Extension that only calls sourceProbe on the player activity.
 */
package org.evvovo.fungobox.activity

internal fun PlayerActivity.sourceProbeInterval() {
    sourceProbe()
}
