/*
 * Manages the user's account and remote settings: a view model sends GET requests through the
 * shared HTTP helper and reports each outcome through LiveData. Account setup starts at
 * initAccountOrLogin, which either creates an account or refreshes the session and then fetches
 * the account. On success, logout, initAccount and getAccount each save the returned entity to
 * UserSp, tag crash reports with its _u and rebuild the HTTP public parameters before posting to
 * LiveData. getConf writes two channel strings into MMKV and reinitialises ConfigUtils, while
 * syncIpInfo caches an IP location record in CityUtils and sends a "local_response" analytics
 * event.
 */
package org.evvovo.fungobox.viewmodel

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.hjq.http.listener.OnHttpListener
import com.tencent.bugly.crashreport.CrashReport
import org.evvovo.common.account.ConfigUtils
import org.evvovo.common.analytics.AnalyticsCore
import org.evvovo.common.api.CommonGet
import org.evvovo.common.api.GetAccount
import org.evvovo.common.api.GetConf
import org.evvovo.common.api.GetSession
import org.evvovo.common.api.InitAccount
import org.evvovo.common.bean.GetSessionResponse
import org.evvovo.common.bean.IpInfo
import org.evvovo.common.bean.MuiltBaseResponse
import org.evvovo.common.network.bean.UserInfoEntity
import org.evvovo.common.network.http.HttpUtils
import org.evvovo.common.util.AppUtils
import org.evvovo.common.util.CityUtils
import org.evvovo.common.util.JSONUtils
import org.evvovo.common.util.MMKVUtils
import org.evvovo.common.util.UserSp
import org.evvovo.common.util.Utils
import org.evvovo.common.util.YuntuUtils
import org.evvovo.common.viewmodel.BaseViewModel
import org.evvovo.fungobox.api.Logout
import org.json.JSONObject
import timber.log.Timber

class UserViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Both keys go into one getConf query, and each value is read back from the response JSON
     * under the same key name.
     */
    private val Block_Live_Channel_Key = "yuntu_fungobox_block_channel2"
    private val Block_Back_Channel_Key = "yuntu_fungobox_block_channel_back"

    /**
     * logoutData gets the entity returned by logout; accountInfoData gets the entity from
     * initAccount or getAccount, or null when either request fails.
     */
    val logoutData = MutableLiveData<UserInfoEntity?>()
    val accountInfoData = MutableLiveData<UserInfoEntity?>()

    /**
     * True once getConf has parsed the config body into an object and stored it; false when the
     * request fails or the body does not parse.
     */
    val confData = MutableLiveData<Boolean>()

    /**
     * Sends device id, platform, channel and short version name; the returned UserInfoEntity
     * replaces the stored account.
     */
    fun logout() {
        HttpUtils.getInstance()
            .doGet(this, Logout(
                YuntuUtils.getDeviceId(),
                "android",
                AppUtils.getChannel(),
                Utils.getVersionNameTiny()
            ),
                object : OnHttpListener<UserInfoEntity> {
                    override fun onHttpSuccess(accountInfo: UserInfoEntity) {
                        try {
                            val params = mutableMapOf<String, String>()
                            params["default_name"] = accountInfo.default_name.orEmpty()

                            Timber.tag("accountInfo: ").e("${accountInfo._u} $accountInfo")
                            //ip位置
                            val location = accountInfo.location
                            // A location counts as a success only when it is non-empty and does
                            // not contain "失败"; a null location gives "失败". The !! runs only after
                            // isEmpty is false, so location is non-null there.
                            val local_response =
                                "ip定位结果:${if (!TextUtils.isEmpty(location) && !location!!.contains("失败")) "成功" else "失败"},ip定位:$location"
                            AnalyticsCore.getInstance()
                                .onEvent("local_response", "service", local_response)

                            // The entity is stored first so that setUserId reads the new _u back
                            // from UserSp; setPublicParams runs after both.
                            UserSp.getInstance().putEntity(accountInfo)
                            CrashReport.setUserId(UserSp.getInstance().entity._u)
                            //设置基础参数
                            HttpUtils.getInstance().setPublicParams()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        } finally {
                            // Posting in finally means observers get the entity even if storing or
                            // the analytics call threw.
                            logoutData.postValue(accountInfo)
                        }
                    }

                    // On failure the message is only shown and logged; logoutData gets no value.
                    override fun onHttpFail(throwable: Throwable) {
                        ToastUtils.showShort(throwable.message)
                        Timber.d(throwable.message)
                    }
                })
    }

    /**
     * Decides between creating an account and resuming one. A missing or blank serial_id, the
     * value "-1" or a blank _u all lead to initAccount; for example, serial_id "-1" with a valid
     * _u still creates a new account.
     */
    fun initAccountOrLogin() {
        val serial_id = UserSp.getInstance().entity.serial_id
        val uid = UserSp.getInstance().entity._u
        if (serial_id.isNullOrBlank() || "-1" == serial_id || uid.isNullOrBlank()) {
            initAccount()
        } else {
            updateSession()
        }
    }

    /**
     * Registers with the device id and the Android id. Unlike the other account paths, it also
     * records the DEFAULT login type with default_name, which getAccount later sends back.
     */
    private fun initAccount() {
        HttpUtils.getInstance()
            .doGet(this, InitAccount(YuntuUtils.getDeviceId(), "android", YuntuUtils.getAndroidId()),
                object : OnHttpListener<UserInfoEntity> {
                    override fun onHttpSuccess(accountInfo: UserInfoEntity) {
                        try {
                            val params = HashMap<String, String>()
                            params["default_name"] = accountInfo.default_name
                            UserSp.getInstance().putLoginType(UserSp.LoginType.DEFAULT, params)
                            Timber.tag("accountInfo: ").e("${accountInfo._u} $accountInfo")
                            //ip位置
                            val location = accountInfo.location
                            val local_response =
                                "ip定位结果:${if (!TextUtils.isEmpty(location) && !location!!.contains("失败")) "成功" else "失败"},ip定位:$location"
                            AnalyticsCore.getInstance()
                                .onEvent("local_response", "service", local_response)

                            UserSp.getInstance().putEntity(accountInfo)
                            CrashReport.setUserId(UserSp.getInstance().entity._u)
                            //设置基础参数
                            HttpUtils.getInstance().setPublicParams()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        } finally {
                            accountInfoData.postValue(accountInfo)
                        }
                    }

                    override fun onHttpFail(throwable: Throwable) {
                        // Posting null lets observers tell a failed registration apart from a
                        // success.
                        accountInfoData.postValue(null)
                    }
                })
    }

    /**
     * Swaps the stored serial_id for a fresh _u, writes it into the stored entity and rebuilds the
     * public parameters before getAccount runs.
     */
    private fun updateSession() {
        HttpUtils.getInstance()
            .doGet(this, GetSession(UserSp.getInstance().entity.serial_id),
                object : OnHttpListener<GetSessionResponse> {
                    override fun onHttpSuccess(result: GetSessionResponse) {
                        val entity = UserSp.getInstance().entity
                        entity._u = result.data._u
                        UserSp.getInstance().putEntity(entity)
                        HttpUtils.getInstance().setPublicParams()

                        getAccount()
                    }

                    // A failed session refresh still goes on to getAccount, using the entity
                    // already stored.
                    override fun onHttpFail(throwable: Throwable) {
                        getAccount()
                    }
                })
    }

    /**
     * Sends "Y" and the stored login type; the reply wraps the entity in data, which can be null.
     */
    private fun getAccount() {
        HttpUtils.getInstance()
            .doGet(this, GetAccount("Y", UserSp.getInstance().getLoginType()),
                object : OnHttpListener<MuiltBaseResponse<UserInfoEntity>> {
                    override fun onHttpSuccess(result: MuiltBaseResponse<UserInfoEntity>) {
                        val data = result.data
                        try {
                            // When data is null nothing is stored, and the finally block posts
                            // null, the same as a failed request.
                            data?.let {
                                val params = mutableMapOf<String, String>()
                                params["default_name"] = data.default_name.orEmpty()

                                Timber.tag("accountInfo: ").e("${data._u} $data")
                                //ip位置
                                val location = data.location
                                val local_response =
                                    "ip定位结果:${if (!TextUtils.isEmpty(location) && !location!!.contains("失败")) "成功" else "失败"},ip定位:$location"
                                AnalyticsCore.getInstance()
                                    .onEvent("local_response", "service", local_response)

                                UserSp.getInstance().putEntity(data)
                                CrashReport.setUserId(UserSp.getInstance().entity._u)
                                //设置基础参数
                                HttpUtils.getInstance().setPublicParams()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        } finally {
                            accountInfoData.postValue(data)
                        }
                    }

                    override fun onHttpFail(throwable: Throwable) {
                        accountInfoData.postValue(null)
                    }
                })
    }
    /**
     * block channel
     */
    fun getConf() {
        // Both keys travel in a single comma-joined query value.
        val queryKeys = "$Block_Live_Channel_Key,$Block_Back_Channel_Key" // 多个key值之间通过,分割
        HttpUtils.getInstance()
            .doGet(this, GetConf(queryKeys),
                object : OnHttpListener<String> {
                    override fun onHttpSuccess(jsonData: String) {
                        Timber.tag("blackStr: ").d(jsonData)
                        // These start as null so the finally block can tell how far parsing got
                        // before an exception.
                        var blackStr: String? = null
                        var blackStr2: String? = null
                        var obj: JSONObject? = null
                        try {
                            obj = JSONUtils.getJSONObject(jsonData)
                            // org.json optString gives an empty string when a key is absent, so
                            // each key is read independently of the other.
                            blackStr = obj!!.optString(Block_Live_Channel_Key)
                            blackStr2 = obj!!.optString(Block_Back_Channel_Key)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        } finally {
                            // A non-null obj means the body parsed, so confData becomes true even
                            // when both values are blank.
                            if (obj != null) {
                                try {
                                    // A blank value leaves the previously stored channel in place;
                                    // only non-blank values overwrite it. Each key has its own
                                    // try, so a failure writing one does not skip the other.
                                    if (blackStr != null && !blackStr.isBlank()) {
                                        MMKVUtils.getInstance().removeKey("android_block_channel")
                                        MMKVUtils.getInstance().putString("android_block_channel", blackStr)
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                                try {
                                    if (blackStr2 != null && !blackStr2.isBlank()) {
                                        MMKVUtils.getInstance().removeKey("android_block_channel_back")
                                        MMKVUtils.getInstance().putString("android_block_channel_back", blackStr2)
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                                // ConfigUtils.init runs only after both MMKV writes have been
                                // attempted.
                                ConfigUtils.getInstance().init()
                                confData.value = true
                            } else {
                                // The body did not parse into an object, so nothing is written and
                                // observers get false.
                                confData.postValue(false)
                            }
                        }
                    }

                    override fun onHttpFail(throwable: Throwable) {
                        confData.postValue(false)
                    }
                })
    }

    /**
     * Fetches location JSON from a fixed endpoint. Whenever the request succeeds, some IpInfo is
     * always written to CityUtils, even when the body is unusable.
     */
    fun syncIpInfo() {
        val cityInfoQueryUrl = "http://g3.letv.cn/recommend?format=1"
        HttpUtils.getInstance().doGet(this, CommonGet(cityInfoQueryUrl), object : OnHttpListener<String> {
            override fun onHttpSuccess(jsonData: String) {
                // Failure description used as the fallback whenever the response gives no usable
                // desc.
                var descIpInfo = "失败省-失败市-失败isp"
                var ipInfo: IpInfo? = null
                var error = false
                try {
                    ipInfo = JSON.parseObject(jsonData, IpInfo::class.java)
                } catch (e: Exception) {
                    error = true
                    e.printStackTrace()
                } finally {
                    // On a parse error a fresh IpInfo carrying the failure description is stored.
                    // The event reports failure because descIpInfo still holds its default.
                    if (error) {
                        ipInfo = IpInfo()
                        ipInfo!!.desc = "失败省-失败市-失败isp"
                        CityUtils.getInstance().putIpInfo(Gson().toJson(ipInfo))
                        val local_response =
                            "ip定位结果:" +
                                (if (descIpInfo.contains("失败")) "失败" else "成功") +
                                ",ip定位:" +
                                descIpInfo
                        AnalyticsCore.getInstance().onEvent("local_response", "user", local_response)
                    } else {
                        // Three cases: a non-empty desc stores the raw JSON as-is and uses desc in
                        // the event; an empty desc fills in the default and re-serialises with
                        // Gson; a null parse result stores a new IpInfo with the default.
                        if (ipInfo != null) {
                            if (!TextUtils.isEmpty(ipInfo!!.desc)) {
                                descIpInfo = ipInfo!!.desc!!
                                CityUtils.getInstance().putIpInfo(jsonData)
                            } else {
                                ipInfo!!.desc = descIpInfo
                                CityUtils.getInstance().putIpInfo(Gson().toJson(ipInfo))
                            }
                        } else {
                            ipInfo = IpInfo()
                            ipInfo!!.desc = descIpInfo
                            CityUtils.getInstance().putIpInfo(Gson().toJson(ipInfo))
                        }

                        // For example, desc "A-B-C" gives "ip定位结果:成功,ip定位:A-B-C", while the
                        // default description gives "失败".
                        val local_response =
                            "ip定位结果:" +
                                (if (descIpInfo.contains("失败")) "失败" else "成功") +
                                ",ip定位:" +
                                descIpInfo
                        AnalyticsCore.getInstance().onEvent("local_response", "user", local_response)
                    }
                }
            }

            // A failed request leaves the cached IP info as it was and sends no event.
            override fun onHttpFail(throwable: Throwable) {}
        })
    }
}
