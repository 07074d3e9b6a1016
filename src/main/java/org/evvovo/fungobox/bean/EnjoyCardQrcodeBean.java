package org.evvovo.fungobox.bean;

import org.evvovo.common.network.bean.BaseResponse;

/**
 * 返回的二维码url
 */
public class EnjoyCardQrcodeBean extends BaseResponse {

    /**
     * Response wrapper; data, qrcode and support may each be null, and none are checked here.
     */
    public DataBean data;
    public static class DataBean {
        public String qrcode;
        public String support;
        // The price that the request was made for, set by EnjoyCardViewModel.getQrcode.
        public String priceId;
    }
}
