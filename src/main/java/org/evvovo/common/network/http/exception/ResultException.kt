/*
 * Exception that keeps the parsed BaseResponse beside its message, so whoever catches it can read
 * the server's reply. Both constructors require that response, with or without a cause.
 */
package org.evvovo.common.network.http.exception

import com.hjq.http.exception.HttpException
import org.evvovo.common.network.bean.BaseResponse

/**
 *
 * 响应异常
 */
class ResultException : HttpException {
    val response: BaseResponse

    constructor(message: String, response:BaseResponse) : super(message) {
        this.response = response
    }

    constructor(message: String,
                case: Throwable,
                response:BaseResponse) : super(message, case) {
        this.response = response
    }
}
