/*
 * Response whose data holds a due string and a needShowDialog flag, which is false unless set.
 */
package org.evvovo.fungobox.bean;

import org.evvovo.common.network.bean.BaseResponse;

public class EnjoyCardDueBean extends BaseResponse {

    public DataBean data;

    public static class DataBean {
        public String due;
        public boolean needShowDialog;
    }
}
