/*
 * Turns raw OkHttp responses into the type the caller asked for, and maps failures onto the HTTP
 * library's exception types. requestSuccess tests the requested type in a fixed order: Response,
 * then the status check, then Headers and body-based types, then String, and finally Gson parsing,
 * which may first decrypt the data field. A parsed BaseResponse that fails its success check
 * becomes a TokenException or a ResultException. requestFail passes HttpExceptions through,
 * starting a session refresh on TokenException, and translates socket and I/O errors. downloadFail
 * rewrites the message of three download exceptions and hands everything else to requestFail.
 */
package org.evvovo.common.network.http.handler

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import com.blankj.utilcode.util.JsonUtils
import com.blankj.utilcode.util.NetworkUtils
import com.google.gson.JsonSyntaxException
import com.hjq.http.EasyLog
import com.hjq.http.config.IRequestHandler
import com.hjq.http.exception.CancelException
import com.hjq.http.exception.DataException
import com.hjq.http.exception.FileMd5Exception
import com.hjq.http.exception.HttpException
import com.hjq.http.exception.NetworkException
import com.hjq.http.exception.NullBodyException
import com.hjq.http.exception.ResponseException
import com.hjq.http.exception.ServerException
import com.hjq.http.exception.TimeoutException
import com.hjq.http.listener.OnHttpListener
import com.hjq.http.request.HttpRequest
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.GenericArrayType
import java.lang.reflect.Type
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import okhttp3.Headers
import okhttp3.Response
import okhttp3.ResponseBody
import org.evvovo.common.R
import org.evvovo.common.api.GetSession
import org.evvovo.common.bean.GetSessionResponse
import org.evvovo.common.bean.ServerConfig
import org.evvovo.common.network.bean.BaseResponse
import org.evvovo.common.network.bean.UserInfoEntity
import org.evvovo.common.network.http.HttpUtils
import org.evvovo.common.network.http.exception.ResultException
import org.evvovo.common.network.http.exception.TokenException
import org.evvovo.common.util.UserSp
import org.evvovo.common.util.gson
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

/**
 * desc   : 默认请求意外处理器
 */
class RequestHandler(
    private val mApplication: Application
) : IRequestHandler {

    /**
     * A Response request returns before the status check, so callers asking for the raw Response
     * also receive unsuccessful replies.
     */
    @Throws(Exception::class)
    override fun requestSuccess(
        httpRequest: HttpRequest<*>, response: Response, type: Type
    ): Any? {
        // 如果是返回 Response 对象，那么就直接返回即可
        if (Response::class.java == type) {
            return response
        }

        // 请求不成功就抛出异常
        if (!response.isSuccessful) {
            // Fills the format string with the status code and the reason phrase, for example 404
            // and its message.
            val detailMessage = String.format(mApplication.getString(R.string.http_response_error),
                response.code(), response.message())
            throw ResponseException(detailMessage, response)
        }

        // 如果是返回 Headers 对象，那么就直接返回响应头
        if (Headers::class.java == type) {
            return response.headers()
        }

        // 获取响应体
        val body = response.body() ?: throw NullBodyException(
            mApplication.getString(R.string.http_response_null_body))
        // Raw and stream types return before body.string() reads the body, because an OkHttp body
        // can be consumed only once.
        if (ResponseBody::class.java == type) {
            return body
        }
        // Matches byte[] only when the requested type arrives as a generic array whose component
        // type is primitive byte.
        if (type is GenericArrayType && Byte::class.javaPrimitiveType == type.genericComponentType) {
            return body.bytes()
        }
        if (InputStream::class.java == type) {
            return body.byteStream()
        }
        if (Bitmap::class.java == type) {
            // BitmapFactory returns null when the stream cannot be decoded, so Bitmap callers may
            // receive null.
            return BitmapFactory.decodeStream(body.byteStream())
        }

        // 获取字符串类型的返回值
        var text: String
        // A read failure partway through the body is rewrapped as DataException, the same type
        // used for parse errors.
        text = try {
            body.string()
        } catch (e: IOException) {
            throw DataException(
                mApplication.getString(R.string.http_data_explain_error), e)
        }

        // 打印这个 Json 或者文本
        EasyLog.printJson(httpRequest, text)

        // 是否返回原始的字符串数据
        if (String::class.java == type) {
            return text
        }
        var result: Any? = null
        try {
            // The substring test skips JSON parsing for replies that never mention the flag, and
            // decryption runs only when the flag is true.
            if (text.contains("hasEncryption")) {
                //需要解密
                val hasEncryption: Boolean =
                    JsonUtils.getBoolean(text, "hasEncryption", false)
                if (hasEncryption) {
                    //解密
                    try {
                        val json = JSONObject(text)
                        val data = json.getString("data")
                        // decodeEPG returns null on any failure, which leads to the branch that
                        // clears data.
                        val base64s = decodeEPG(data)

                        // The decoded text goes back in as an object, an array or a plain string,
                        // chosen by its first character. Gson then sees real structure instead of
                        // a quoted string: decoded "[1,2]" becomes a JSON array.
                        if (!base64s.isNullOrBlank()) {
                            if (base64s.startsWith("{")) {
                                json.put("data", JSONObject(base64s))
                            } else if (base64s.startsWith("[")) {
                                json.put("data", JSONArray(base64s))
                            } else {
                                json.put("data", base64s)
                            }
                        } else {
                            // org.json removes the key when put gets a null value, so data ends up
                            // absent rather than JSON null.
                            json.put("data", null)
                        }

                        text = json.toString()

                        Timber.tag("base64s: ").e(text)
                    } catch (e: JSONException) {
                        // On malformed JSON the original text is kept unchanged and still goes to
                        // Gson below.
                        e.printStackTrace()
                    }
                }
            }

            // Gson returns null for empty text, so the checks below can see a null result.
            result = gson.fromJson<Any>(text, type)
        } catch (e: JsonSyntaxException) {
            throw DataException(
                mApplication.getString(R.string.http_data_explain_error), e)
        }

        //服务器配置相关
        if (result is ServerConfig){
            // ServerConfig returns before the BaseResponse check and is never held to its success
            // rule.
            return result
        }

        if (result is BaseResponse) {
            val it = result
            if (it.isSuccess()) {
                return result
            }

            // Error codes -1 and -100 are treated as token failures, which requestFail answers by
            // requesting a new session.
            if (it.error_code == -1 || it.error_code == -100) {
                throw TokenException(mApplication.getString(R.string.http_token_error))
            }

            //返回错误
            throw ResultException(it.msg, it)
        }

        // Any other parsed type, including null, is returned unchanged.
        return result
    }

    /**
     * Translates low-level errors into library exception types and leaves existing HttpExceptions
     * as they are.
     */
    override fun requestFail(httpRequest: HttpRequest<*>, throwable: Throwable): Throwable {

        return if (throwable is HttpException) { // 返回这个异常不做处理
            // The session request is only started here; the TokenException is returned at once,
            // without waiting for the refresh.
            if (throwable is TokenException) {
                // 重新获取token
                HttpUtils.getInstance()
                    .doGet(GetSession(
                        UserSp.getInstance().entity.serial_id),
                        object : OnHttpListener<GetSessionResponse> {
                            override fun onHttpSuccess(result: GetSessionResponse) {
                                val entity: UserInfoEntity =
                                    UserSp.getInstance().entity
                                // Only _u is replaced on the stored entity, and the updated entity
                                // is saved before the public params are reset.
                                entity._u = result.data._u
                                UserSp.getInstance().putEntity(entity)

                                //重新设置公共token
                                HttpUtils.getInstance().setPublicParams()
                            }

                            override fun onHttpFail(throwable: Throwable) {
                            }
                        })
            }

            throwable
        } else if (throwable is SocketTimeoutException) { // 返回这个异常代表服务器请求超时
            TimeoutException(mApplication.getString(R.string.http_server_out_time),
                throwable)
        } else if (throwable is UnknownHostException) {
            // With an active, usable connection an unresolved host is blamed on the server;
            // otherwise it is reported as a device network problem.
            if (NetworkUtils.isConnected() && NetworkUtils.isAvailable()) {
                return ServerException(mApplication.getString(R.string.http_server_error),
                    throwable)
            }
            // 返回这个异常代表网络异常
            return NetworkException(mApplication.getString(R.string.http_network_error),
                throwable)
        } else if (throwable is IOException) { // 返回这个异常代表请求取消了
            // This branch must come after the timeout and host checks, since both of those
            // exceptions are IOException subclasses too.
            CancelException(mApplication.getString(R.string.http_request_cancel),
                throwable)
        } else { // 返回未知的异常
            HttpException(throwable.message, throwable)
        }
    }

    /**
     * Adds localized messages to the response, empty-body and MD5 download errors, then returns
     * the same instance.
     */
    override fun downloadFail(
        httpRequest: HttpRequest<*>, throwable: Throwable
    ): Throwable {
        if (throwable is ResponseException) {
            val response = throwable.response
            val detailMessage = String.format(mApplication.getString(R.string.http_response_error),
                response.code(), response.message())
            throwable.setMessage(detailMessage)
        } else if (throwable is NullBodyException) {
            throwable.setMessage(mApplication.getString(R.string.http_response_null_body))
        } else if (throwable is FileMd5Exception) {
            throwable.setMessage(mApplication.getString(R.string.http_response_md5_error))
        } else {
            // Any other exception gets the same translation as an ordinary request.
            return requestFail(httpRequest, throwable)
        }
        return throwable
    }


    /**
     * Drops the first two characters, then the character at index 20 of what remains (index 22 of
     * the input), and Base64-decodes the rest as UTF-8. A 30-character input leaves 27 characters
     * to decode. Inputs shorter than 23 characters make deleteCharAt throw, and that, like any
     * other exception, yields null.
     */
    private fun decodeEPG(content: String): String? {
        var result: String? = null
        try {
            val out = StringBuffer(content)
            out.delete(0, 2)
            out.deleteCharAt(20)

            val decode = Base64.decode(out.toString(), Base64.DEFAULT)
            result = String(decode,Charsets.UTF_8) //utf-8
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return result
    }
}
