package org.evvovo.common.network.bean;

/**
 * 一个简单的response接口
 */
public interface IBaseResponse {
    /**
     * 状态码
     */
    int getCode();

    /**
     * 消息
     */
    String getMessage();

    /**
     * 请求是否正常
     */
    boolean isSuccess();
}
