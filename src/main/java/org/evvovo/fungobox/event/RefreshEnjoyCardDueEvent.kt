package org.evvovo.fungobox.event

import com.jeremyliao.liveeventbus.core.LiveEvent

/**
 * 刷新畅享卡到期时间
 */
class RefreshEnjoyCardDueEvent : LiveEvent
