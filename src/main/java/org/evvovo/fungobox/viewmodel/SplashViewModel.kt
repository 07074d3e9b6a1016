/*
 * Drives splash startup. It fetches the signed app configuration with a bounded retry, stores it
 * as the shared server config and host table, and reports success or final failure through
 * appConfData. UrlParser is initialised from the host table this request loads, so it is only set
 * up after a successful response. A separate request stores the server time in MMKV and reports
 * failures to analytics.
 */
package org.evvovo.fungobox.viewmodel

import android.app.Application
import android.os.Handler
import android.os.Looper

import androidx.lifecycle.MutableLiveData

import com.hjq.http.listener.OnHttpListener

import org.evvovo.common.CommonCache
import org.evvovo.common.bean.ServerConfig
import org.evvovo.common.network.host.ServiceHostManager
import org.evvovo.common.network.http.HttpUtils
import org.evvovo.common.util.ManifestMetaDataUtils
import org.evvovo.common.util.SignUtils
import org.evvovo.common.util.UserSp
import org.evvovo.common.util.Utils
import org.evvovo.common.viewmodel.BaseViewModel
import org.evvovo.common.analytics.AnalyticsCore
import org.evvovo.common.util.MMKVUtils
import org.evvovo.feature_jsparser.UrlParser
import org.evvovo.fungobox.activity.SplashActivity
import org.evvovo.fungobox.api.AppConf
import org.evvovo.fungobox.api.NetworkTime

import timber.log.Timber

class SplashViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Sent with each AppConf request and incremented on each failure, so every retry carries a
     * different index.
     */
    private var errorIndex: Int = 0
    val appConfData: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Once true, later getAppConf calls return without sending a request.
     */
    private var isGetSuccessApi = false

    private var maxErrorCount = 3

    fun getAppConf(activity: SplashActivity) {
        // This runs before the success guard, so every call, retries included, queues another load
        // 500 ms later on the main thread.
        Handler(Looper.getMainLooper()).postDelayed({ System.loadLibrary("sc") }, 500)
        if (isGetSuccessApi) {
            return
        }

        val time = SignUtils.getCurrentTime()
        val timeSign = SignUtils.getTimeSign("fungolive", time)

        // The request is signed with the current time and its time sign. The config key comes from
        // the APP_CONF manifest meta-data.
        HttpUtils.getInstance().doGet(activity, AppConf(errorIndex,time, timeSign,ManifestMetaDataUtils.getString(getApplication<Application>(), "APP_CONF"),Utils.getVersionNameTiny(),ServerConfig.getKeys()), object : OnHttpListener<ServerConfig>{
            override fun onHttpSuccess(config: ServerConfig) {

                CommonCache.serverConfig = config
                // Host data must be installed before the next line reads nowtv_service to build
                // the UrlParser address.
                ServiceHostManager.getInstall().setServiceHostJsonData(config.service_host)
                UrlParser.init(ServiceHostManager.getInstall().nowtv_service + "/list_android_js_meta_v2.php?version=4.1.6")
                isGetSuccessApi = true
                HttpUtils.getInstance().setPublicParams()
                appConfData.postValue(true)
            }

            override fun onHttpFail(throwable: Throwable) {
                // With maxErrorCount 3, the request runs at most four times, with errorIndex 0, 1,
                // 2 and 3. The fourth failure posts false.
                if (errorIndex < maxErrorCount){
                    errorIndex ++
                    getAppConf(activity)
                }else{
                    appConfData.postValue(false)
                }
            }
        })

    }

    fun refreshNetworkTime() {
        HttpUtils.getInstance().doGet(this, NetworkTime(), object : OnHttpListener<Int>{
            override fun onHttpSuccess(integer: Int) {
                Timber.tag("getNetworkTime").e("getNetworkTime:$integer")
                // Values of 1000 or less go to onHttpFail, so they are logged and sent to
                // analytics instead of being stored.
                if (integer > 1000) {
                    MMKVUtils.getInstance().putInt("serverTime", integer)
                } else {
                    onHttpFail(Throwable("integer is null"))
                }
            }

            override fun onHttpFail(throwable: Throwable) {
                Timber.tag("getNetworkTime").e("getNetworkTime:" + throwable.message)
                AnalyticsCore.getInstance().onEvent("getNetworkTimeError", "用户Id:" + UserSp.getInstance().entity.serial_id + " 错误信息:" + throwable.message)

            }

        })


    }
}
