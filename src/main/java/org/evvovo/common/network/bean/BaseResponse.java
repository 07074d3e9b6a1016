/*
 * Common response envelope that reconciles two status conventions: some endpoints send error_code,
 * where 1 means success, others send code, where 0 means success.
 */
package org.evvovo.common.network.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BaseResponse implements Serializable, IBaseResponse, IPageHelper {
    public Integer error_code;//一部分接口使用 该字段
    public Integer code;//一部分接口使用 该字段
    @SerializedName(value = "msg", alternate = {"errorMessage"})
    public String msg;
    public boolean success;
    //data的内容是否加密
    public boolean hasEncryption = false;//默认没加密

    @Override
    public int getCode() {
        // error_code wins when both are present; -1 means neither was sent.
        if (error_code != null) return error_code;
        if (code != null) return code;
        return -1;
    }

    @Override
    public String getMessage() {
        return msg;
    }

    @Override
    public boolean isSuccess() {
        // Example: {"code":0} succeeds, but {"error_code":0,"code":0} fails because error_code is
        // checked first; the success field is ignored here.
        if (error_code != null) return error_code == 1;
        if (code != null) return code == 0;
        return false;
    }

    @Override
    public List<?> getList() {
        return null;
    }

    @Override
    public String toString() {
        return "BaseResponse{" +
                "code=" + code +
                ", error_code=" + error_code +
                ", msg='" + msg + '\'' +
                '}';
    }
}
