/*
 * Response with a generic data payload. getList returns it as a List when it is one, and null
 * otherwise, including when data is null.
 */
package org.evvovo.common.bean;

import java.util.List;

import org.evvovo.common.network.bean.BaseResponse;

public class MuiltBaseResponse<T> extends BaseResponse {
    public T data;

    public List<?> getList() {
        if (data instanceof List<?>) {
            return (List<?>) data;
        }
        return null;
    }
}
