/*
 * Copies the video's position and duration into the activity and the bottom dialog. It skips this
 * while playback is stopped or a seek is in progress, so a drag is not overwritten.
 */
package org.evvovo.fungobox.activity

internal fun PlayerActivity.updateCurrentTime() {
    if (binding.videoView.isPlaying && !inSeeking) {
        currentPosition = binding.videoView.currentPosition
        duration = binding.videoView.duration
        playerBottomDialog.updateProgressAndDuration(currentPosition, duration)
    }
}
