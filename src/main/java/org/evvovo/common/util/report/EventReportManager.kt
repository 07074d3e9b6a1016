/*
 * Builds JSON payloads for app update, splash startup, user feedback and player diagnostic events,
 * and hands them to the upload methods inherited from YuntuReportModel as an event name plus a
 * JSON string. Callers reach it through getInstance, which always returns the one instance held by
 * the companion. The update and feedback reports use the callback upload variant. Startup and
 * player reports use the variant without a callback.
 */
package org.evvovo.common.util.report

import com.alibaba.fastjson.JSONObject
import org.evvovo.common.analytics.AnalyticsCore
import org.evvovo.common.application.BaseApplication
import org.evvovo.common.util.AppUtils
import org.evvovo.common.util.MMKVUtils
import org.evvovo.common.util.UserSp
import timber.log.Timber

class EventReportManager private constructor() : YuntuReportModel() {

    companion object {
        @JvmStatic
        fun getInstance() = instance

        /**
         * Created when the class is first loaded, so concurrent first calls still share a single
         * instance.
         */
        private val instance: EventReportManager = EventReportManager()

        const val EVENT_DANGER_USER = "danger_user"
        const val EVENT_BLACKLIST_USER = "blacklist_user"
        const val EVENT_CA_PRO_CLICK = "ca_pro_click"
        const val EVENT_DB_PRO_CLICK = "db_pro_click"
        const val EVENT_NAV_CLICK = "nav_click"
    }

    fun reportUpdateDownload(
        imei: String?,
        udid: String?,
        androidId: String?,
        oaid: String?,
        versionCode: Int,
        uploadReportCallback: UploadReportCallback
    ) {
        val jsonObject = JSONObject().apply {
            set("imei", imei)
            set("udid", udid)
            set("androidId", androidId)
            set("oaid", oaid)
            set("versionCode", versionCode)
        }

        // Passes the caller's callback straight through, unlike reportAppSplashStartup and
        // reportPlayerCheck, which use uploadRpImmediately with no callback.
        super.uploadRpImmediatelyWithCallback(
            "app_update_download",
            jsonObject.toString(),
            uploadReportCallback
        )
    }

    fun reportUpdateActive(
        imei: String?,
        udid: String?,
        androidId: String?,
        oaid: String?,
        uploadReportCallback: UploadReportCallback
    ) {
        // Same payload shape as reportUpdateDownload, except that versionCode is read from
        // AppUtils here instead of being supplied by the caller.
        val jsonObject = JSONObject().apply {
            set("imei", imei)
            set("udid", udid)
            set("androidId", androidId)
            set("oaid", oaid)
            set("versionCode", AppUtils.getVersionCode())
        }

        super.uploadRpImmediatelyWithCallback(
            "app_update_active",
            jsonObject.toString(),
            uploadReportCallback
        )
    }

    fun reportUserFed(data: String?, uploadReportCallback: UploadReportCallback) {
        // The data string is forwarded unchanged with no JSON wrapping, so the caller must supply
        // the full payload, and a null data is passed on as is.
        super.uploadRpImmediatelyWithCallback("user_fed", data, uploadReportCallback)
    }

    /**
     * 开屏启动时长
     *
     * @param time 开屏启动时长
     */
    fun reportAppSplashStartup(time: Long, immediately: Boolean) {
        val baseApplication = BaseApplication.context as BaseApplication
        if (baseApplication.appStartTime != 0L
            && (immediately || UserSp.getInstance().entity.needSerial_id())
        ) {
            AnalyticsCore.getInstance().analyLoadTime(
                "splash_show", baseApplication.appStartTime,
                *AnalyticsCore.LoadLimits_Splash
            )
            baseApplication.appStartTime = 0L
            val jsonObject = JSONObject().apply {
                val isFirstOpen = MMKVUtils.getInstance().getBoolean("Splash_First_Open", true)
                set("type", if (isFirstOpen) "first_boot" else "cold_boot")
                set("time", time)
            }
            Timber.e("reportAppSplashStartup=${jsonObject.toJSONString()}")
            MMKVUtils.getInstance().putBoolean("Splash_First_Open", false)
            super.uploadRpImmediately("app_startup", jsonObject.toJSONString())
        }
    }

    /**
     * 播放器自适应诊断
     *
     * @param tvId        tvId
     * @param isLookBack  是否是看回放
     * @param source      判断的策略
     * @param sourceIndex 使用次策略中的第几个源进行了判断
     * @param event       事件
     * @param isFD        是否使用fd源进行的播放
     */
    fun reportPlayerCheck(
        tvId: String?,
        isLookBack: Boolean = false,
        source: String?,
        sourceIndex: Int = 0,
        event: String?,
        isFD: Boolean? = null,
        error: String? = null
    ) {
        val jsonObject = JSONObject().apply {
            set("tvId", tvId)
            set("isLookBack", isLookBack)
            set("source", source)
            set("sourceIndex", sourceIndex)
            set("event", event)
            // isFD and error are left out of the payload entirely when null, rather than sent as
            // null values.
            if (isFD != null) {
                set("isFD", isFD)
            }
            if (error != null) {
                set("error", error)
            }
        }

        super.uploadRpImmediately("player_check", jsonObject.toJSONString())
    }
}
