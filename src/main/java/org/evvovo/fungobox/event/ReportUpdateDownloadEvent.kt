/*
 * A LiveEventBus event whose only payload is an integer versionCode.
 */
package org.evvovo.fungobox.event

import com.jeremyliao.liveeventbus.core.LiveEvent

class ReportUpdateDownloadEvent(val versionCode: Int) : LiveEvent
