/*
 * Marker LiveEvent with no fields; only its type carries meaning to subscribers.
 */
package org.evvovo.common.event;

import com.jeremyliao.liveeventbus.core.LiveEvent;

public class BlockChangeEvent implements LiveEvent {
}
