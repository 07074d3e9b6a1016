/*
 * Sets the persistent "update_active_reported" flag to false after an upload, whether it finished
 * or failed.
 */
package org.evvovo.fungobox.activity

import org.evvovo.common.util.MMKVUtils
import org.evvovo.common.util.report.YuntuReportModel

internal class PlayerActivityUpdateDownloadReportCallback : YuntuReportModel.UploadReportCallback {
    override fun uploadFinish() {
        MMKVUtils.getInstance().putBoolean("update_active_reported", false)
    }

    override fun uploadFail() {
        MMKVUtils.getInstance().putBoolean("update_active_reported", false)
    }
}
