/*
 * Response whose data pairs an int status with a UserInfoEntity held in ret, which is null until
 * filled.
 */
package org.evvovo.fungobox.bean;

import org.evvovo.common.network.bean.BaseResponse;
import org.evvovo.common.network.bean.UserInfoEntity;

/**
 * 返回的扫描状态
 */
public class QrcodeStatusBean extends BaseResponse {
    public DataBean data;
    public static class DataBean {
        public int status;
        public UserInfoEntity ret;
    }
}
