package org.evvovo.fungobox.event

import com.jeremyliao.liveeventbus.core.LiveEvent

/**
 * 网络连接变化
 */
class NetworkChangeEvent : LiveEvent
