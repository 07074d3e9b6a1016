/*
 * Tells the user how a feedback upload ended by showing a success or failure message on the player
 * activity that was passed in.
 */
package org.evvovo.fungobox.activity

import org.evvovo.common.util.report.YuntuReportModel
import org.evvovo.fungobox.R

internal class PlayerActivityFeedbackReportCallback(private val activity: PlayerActivity) : YuntuReportModel.UploadReportCallback {
    override fun uploadFinish() {
        activity.showMsg(R.string.feedback_success_tips)
    }

    override fun uploadFail() {
        activity.showMsg(R.string.feedback_fail_tips)
    }
}
