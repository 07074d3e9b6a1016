package org.evvovo.fungobox.event

import com.jeremyliao.liveeventbus.core.LiveEvent

/**
 * exp 有变化
 */
class ExpChangeEvent : LiveEvent
