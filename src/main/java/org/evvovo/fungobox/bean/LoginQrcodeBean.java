/*
 * Response whose data holds a qrCodeUrl string and a code string, both public fields.
 */
package org.evvovo.fungobox.bean;

import org.evvovo.common.network.bean.BaseResponse;

/**
 * 返回的扫码登陆二维码的信息
 */
public class LoginQrcodeBean extends BaseResponse {

    public DataBean data;
    public static class DataBean {
        public String qrCodeUrl;
        public String code;
    }
}
