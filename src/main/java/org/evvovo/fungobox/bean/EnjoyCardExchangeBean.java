/*
 * Response whose data holds day and due, both starting as empty strings rather than null, and
 * packageType, which starts null.
 */
package org.evvovo.fungobox.bean;

import org.evvovo.common.network.bean.BaseResponse;

public class EnjoyCardExchangeBean extends BaseResponse {

    public EnjoyCardExchangeBean.DataBean data;

    public static class DataBean {
        public String day = "";
        public String due = "";
        public String packageType;
    }
}
