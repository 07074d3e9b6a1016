/*
 * LiveEvent carrying a single mutable needDialog flag, set in the constructor and readable or
 * changeable by any subscriber that receives the instance.
 */
package org.evvovo.common.event;

import com.jeremyliao.liveeventbus.core.LiveEvent;

public class EnjoyCardDueChangeEvent implements LiveEvent {

    private boolean needDialog;

    public EnjoyCardDueChangeEvent(boolean needDialog) {
        this.needDialog = needDialog;
    }

    public boolean isNeedDialog() {
        return needDialog;
    }

    public void setNeedDialog(boolean needDialog) {
        this.needDialog = needDialog;
    }
}
