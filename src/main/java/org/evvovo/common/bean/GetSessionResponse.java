/*
 * Response type whose data object carries the uid and _u strings alongside whatever BaseResponse
 * holds.
 */
package org.evvovo.common.bean;

import org.evvovo.common.network.bean.BaseResponse;

public class GetSessionResponse extends BaseResponse {

    public DataBean data;
    public static class DataBean {
        public String _u;
        public String uid;
    }
}
