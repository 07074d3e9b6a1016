/*
 * Stores the upload result in the persistent "update_active_reported" flag: true when the upload
 * finishes, false when it fails.
 */
package org.evvovo.fungobox.activity

import org.evvovo.common.util.MMKVUtils
import org.evvovo.common.util.report.YuntuReportModel

internal class PlayerActivityInitDataReportCallback : YuntuReportModel.UploadReportCallback {
    override fun uploadFinish() {
        MMKVUtils.getInstance().putBoolean("update_active_reported", true)
    }

    override fun uploadFail() {
        MMKVUtils.getInstance().putBoolean("update_active_reported", false)
    }
}
