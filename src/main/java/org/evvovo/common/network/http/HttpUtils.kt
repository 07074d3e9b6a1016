/*
 * Singleton wrapper over EasyHttp that sets up one global client and sends requests carrying
 * shared app and device parameters. init builds an OkHttp client with custom DNS and registers a
 * server, a handler, a retry policy and an interceptor. The interceptor adds a timestamp and
 * signature to each request's arguments and rewrites non-form POST bodies with a User-Agent
 * header. setPublicParams makes sure the config exists, then installs the common parameter map and
 * User-Agent globally. Most doGet/doPost helpers tag requests with the API class name so cancel
 * can drop them. createRequestBody builds a signed JSON body for the raw-body doPost.
 */
package org.evvovo.common.network.http

import android.os.Build
import android.text.TextUtils
import androidx.lifecycle.LifecycleOwner
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.hjq.http.EasyConfig
import com.hjq.http.EasyHttp
import com.hjq.http.config.IRequestApi
import com.hjq.http.config.IRequestInterceptor
import com.hjq.http.lifecycle.ApplicationLifecycle
import com.hjq.http.listener.HttpCallbackProxy
import com.hjq.http.listener.OnHttpListener
import com.hjq.http.model.HttpHeaders
import com.hjq.http.model.HttpMethod
import com.hjq.http.model.HttpParams
import com.hjq.http.request.HttpRequest
import kotlin.jvm.JvmStatic
import okhttp3.FormBody
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.evvovo.common.application.BaseApplication
import org.evvovo.common.network.http.handler.RequestHandler
import org.evvovo.common.network.http.servers.UserServer
import org.evvovo.common.network.utils.HttpDns
import org.evvovo.common.util.AppUtils
import org.evvovo.common.util.SignUtils
import org.evvovo.common.util.UserSp
import org.evvovo.common.util.YuntuUtils
import org.json.JSONObject
import java.io.IOException

@Suppress("unused")
class HttpUtils private constructor() {

    fun init() {
        val okHttpClient = OkHttpClient.Builder()
            .dns(HttpDns.getInstance()).build()
        // Failed requests are retried up to 3 times, 2000 ms apart. into() makes this the global
        // EasyConfig that setPublicParams later reads through getInstance.
        EasyConfig.with(okHttpClient)
            .setLogEnabled(false)
            .setServer(UserServer())
            .setHandler(RequestHandler(BaseApplication.context as BaseApplication))
            .setRetryCount(3)
            .setRetryTime(2000)
            .setInterceptor(object : IRequestInterceptor {
                override fun interceptArguments(
                    httpRequest: HttpRequest<*>,
                    params: HttpParams,
                    headers: HttpHeaders
                ) {
                    // Requests whose API path contains login or init_account, ignoring case, lose
                    // the _u parameter that the common map takes from the stored user entity.
                    if (httpRequest.requestApi.api.contains("login", true)) {
                        params.remove("_u")
                    } else if (httpRequest.requestApi.api.contains("init_account", true)) {
                        params.remove("_u")
                    }
                    // Each request gets a fresh timestamp and a signature derived from it, both
                    // added as string params after any _u removal.
                    val nwtime = SignUtils.getCurrentTime()
                    val sign = SignUtils.getTimeSign("YOUR_SIGN_KEY", nwtime)
                    params.put("nwtime", nwtime.toString())
                    params.put("sign", sign)
                    super.interceptArguments(httpRequest, params, headers)
                }

                override fun interceptRequest(httpRequest: HttpRequest<*>, request: Request): Request {
                    var req = request
                    // Only POST requests are rewritten. Form bodies keep their original body and
                    // headers.
                    if (HttpMethod.POST.toString() == httpRequest.requestMethod) {
                        val body = req.body()
                        val hashMap = queryMap
                        //排除表单请求,表单不处理
                        if (body !is FormBody) {
                            val b = req.newBuilder()
                                .header("User-Agent", userAgent)
                            try {
                                // A body with positive length is reposted unchanged. A missing
                                // body, or a length of 0 or -1 (unknown), is replaced by the
                                // common map as JSON, so an empty POST still carries the app
                                // fields. If contentLength throws, the copied builder keeps the
                                // original body and only the header changes.
                                if (body != null && body.contentLength() > 0) {
                                    b.post(body)
                                } else {
                                    b.post(
                                        RequestBody.create(
                                            MediaType.parse("application/json; charset=utf-8"),
                                            JSON.toJSONString(hashMap)
                                        )
                                    )
                                }
                            } catch (e: IOException) {
                                e.printStackTrace()
                            }

                            req = b.build()
                        }
                    }
                    req = super.interceptRequest(httpRequest, req)
                    return req
                }
            })
            .into()
    }

    /**
     * 初始化header，参数
     */
    fun setPublicParams() {
        // An IllegalStateException from getInstance is read as init not having run. The finally
        // block then sets params and the header in either case.
        try {
            EasyConfig.getInstance()
        } catch (e: IllegalStateException) {
            init()
        } finally {
            // The global params hold the values read at this moment. Only POSTs with an empty body
            // rebuild the map for each request.
            val hashMap = queryMap
            // 全局请求参数对象
            EasyConfig.getInstance().setParams(hashMap)
            // 全局请求头对象
            EasyConfig.getInstance().addHeader("User-Agent", userAgent)
        }
    }

    //公共参数
    private val queryMap: HashMap<String, Any>
        get() {
            // Built anew on every access from package info, channel, build fields, device ids and
            // stored user and preference values.
            val hashMap = HashMap<String, Any>()
            val packageName = Utils.getApp().packageName
            val channel = AppUtils.getChannel()
            val versionName = org.evvovo.common.util.Utils.getVersionNameTiny()
            hashMap["version"] = versionName
            hashMap["platform"] = "android"
            val appx = YuntuUtils.getAppx()
            hashMap["appx"] = appx
            hashMap["apppn"] = packageName!!
            hashMap["enterprise"] = "0"
            // packageName and channel are asserted non-null, so a null value throws
            // NullPointerException here.
            hashMap["channel"] = channel!!
            val marketCode = getMarketCode(channel)
            // Example: channel "huawei" gives market "65536", and an unlisted channel gives "1".
            hashMap["market"] = marketCode.toString() + ""
            hashMap["os_version"] = Build.VERSION.RELEASE
            hashMap["device_model"] = Build.MODEL
            val device_code = YuntuUtils.getDeviceId()
            hashMap["device_code"] = device_code
            // device_code and imei come from the same call, so both carry the same value.
            val imei = YuntuUtils.getDeviceId()
            hashMap["imei"] = imei
            val udid = YuntuUtils.getDeviceInfoWithoutMD5()
            hashMap["udid"] = udid
            val androidId = YuntuUtils.getAndroidId()
            hashMap["androidId"] = androidId
            val source = org.evvovo.common.util.Utils.getAppMark()
            hashMap["source"] = source
            var isVip = SPUtils.getInstance().getString("SP_IsVip")
            // A missing or empty SP_IsVip preference is sent as "N".
            if (TextUtils.isEmpty(isVip)) {
                isVip = "N"
            }
            hashMap["isVip"] = isVip!!
            val uid = UserSp.getInstance().entity.serial_id
            hashMap["uid"] = uid
            // _u is always put here, and the interceptor strips it again for login and
            // init_account calls.
            hashMap["_u"] = UserSp.getInstance().entity._u

            val oaid = SPUtils.getInstance().getString("SP_MiitId")
            hashMap["oaid"] = oaid
            return hashMap
        }

    // 发送GET请求
    fun <T> doGet(owner: LifecycleOwner, api: IRequestApi, listener: OnHttpListener<T>) {
        EasyHttp.get(owner)
            .tag(api.javaClass.simpleName)
            .api(api)
            .request(listener)
    }

    // 发送POST请求
    fun <T> doPost(owner: LifecycleOwner, api: IRequestApi, listener: OnHttpListener<T>) {
        // Unlike the other helpers, this one wraps the listener in HttpCallbackProxy before
        // passing it to EasyHttp.
        EasyHttp.post(owner)
            .tag(api.javaClass.simpleName)
            .api(api)
            .request(HttpCallbackProxy(listener))
    }

    // 发送GET请求
    fun <T> doGet(apiService: IRequestApi, httpListenerAdapter: OnHttpListener<T>) {
        // Bound to the application-wide lifecycle rather than a screen's owner.
        EasyHttp.get(ApplicationLifecycle.getInstance())
            .tag(apiService.javaClass.simpleName)
            .api(apiService)
            .request(httpListenerAdapter)
    }

    // 发送POST请求
    fun <T> doPost(api: IRequestApi, listener: OnHttpListener<T>) {
        EasyHttp.post(ApplicationLifecycle.getInstance())
            .tag(api.javaClass.simpleName)
            .api(api)
            .request(listener)
    }

    // 发送POST请求, 发送json
    fun <T> doPost(api: IRequestApi, body: RequestBody, listener: OnHttpListener<T>) {
        // This overload sets no tag, so cancel cannot reach it by API class name. When its length
        // is positive, the interceptor passes the given body through.
        EasyHttp.post(ApplicationLifecycle.getInstance())
            .api(api)
            .body(body)
            .request(listener)
    }

    //取消请求
    fun cancel(tag: String) {
        // Tags are the API class's simple name, so this cancels all pending tagged requests made
        // with that API type.
        EasyHttp.cancelByTag(tag)
    }

    private fun getMarketCode(channel: String?): Int {
        // A null or empty channel yields 1, the same value as any unlisted name.
        if (TextUtils.isEmpty(channel) || channel == null) {
            return 1
        }
        val vc: Int
        when (channel) {
            "wandoujia" -> vc = 8
            "360" -> vc = 2
            "baidu" -> vc = 4
            "googleplay" -> vc = 128
            "xiaomi" -> vc = 16
            "tencent" -> vc = 32
            "anzhuo" -> vc = 64
            "yingyonghui" -> vc = 1024
            "lenovo" -> vc = 512
            "youmengupdate" -> vc = 2048
            "test" -> vc = 4096
            "anzhi" -> vc = 256
            "huawei" -> vc = 65536
            "oppo" -> vc = 131072
            "vivo" -> vc = 262144
            else -> vc = 1
        }
        return vc
    }

     /**
      * The common map gets a new timestamp and signature, then the caller's params are copied over
      * it, so any caller key with the same name wins, including nwtime or sign. A null param map
      * sends only the common fields.
      */
     fun createRequestBody(param:HashMap<String, Any?>?) : RequestBody {
        val commonMap = queryMap
        val nwtime = SignUtils.getCurrentTime()
        val sign = SignUtils.getTimeSign("YOUR_SIGN_KEY", nwtime)
         commonMap["nwtime"] = nwtime.toString()
         commonMap["sign"] = sign!!
        val map = HashMap<String, Any?>(commonMap)
        param?.let { map.putAll(it) }
        return RequestBody.create(
            MediaType.parse("application/json; charset=utf-8"),
            JSONObject(map).toString()
        )
    }

    private val userAgent: String
        get() {
            val versionName = YuntuUtils.getVersionName()
            val ua = "yuntutv/$versionName (Android ${Build.VERSION.RELEASE})"
            val sb = StringBuffer()

            val len = ua.length
            for (i in 0 until len) {
                val c = ua[i]
                if (c.toInt() in 32..126) {
                    sb.append(c)
                } else {
                    sb.append(String.format("\\u%04x", c.toInt()))
                }
            }
            return sb.toString()
        }

    companion object {

        /**
         * Created when the class is first loaded, so one instance is shared.
         */
        @JvmField
        val instance: HttpUtils = HttpUtils()

        /**
         * Java callers can use either the field or this static method, and both return the same
         * object.
         */
        @JvmStatic
        fun getInstance(): HttpUtils = instance
    }
}
