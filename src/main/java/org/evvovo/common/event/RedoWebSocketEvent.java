/*
 * Marker LiveEvent with no fields; subscribers react to its type alone.
 */
package org.evvovo.common.event;

import com.jeremyliao.liveeventbus.core.LiveEvent;

public class RedoWebSocketEvent implements LiveEvent {
}
