package org.evvovo.common.network.http.exception

import com.hjq.http.exception.HttpException

/**
 * @param message
 * @param cause
 * @desc token出错异常
 */
class TokenException : HttpException {
    /**
     * Thrown for the two token error codes; RequestHandler.requestFail starts a session refresh
     * when it sees this type.
     */
    constructor(message: String) : super(message)


    constructor(message: String, cause: Throwable) : super(message, cause)
}
