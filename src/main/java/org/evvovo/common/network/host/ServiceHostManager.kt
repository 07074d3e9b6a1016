package org.evvovo.common.network.host

import org.evvovo.common.bean.ServerConfig
import org.evvovo.common.util.JSONUtils

/**
 * Base URLs of the app's services. They start from ServerConfig's default service_host and are
 * replaced by the one /app_conf returns.
 */
class ServiceHostManager private constructor() {

    var user_service = ""
    var nowtv_service = ""
    var nowtv_new_service = ""
    var probe_service = ""
    var ws_service = ""

    /**
     * The user hosts that /app_conf is tried on.
     */
    val host = UserHost()

    init {
        setServiceHostJsonData(ServerConfig().service_host)
    }

    /**
     * A key missing from json keeps its current host.
     */
    fun setServiceHostJsonData(json: String?) {
        user_service = JSONUtils.getString(json, "user_service", user_service)
        nowtv_service = JSONUtils.getString(json, "nowtv_service", nowtv_service)
        nowtv_new_service = JSONUtils.getString(json, "nowtv_new_service", nowtv_new_service)
        probe_service = JSONUtils.getString(json, "probe_service", probe_service)
        ws_service = JSONUtils.getString(json, "ws_service", ws_service)
    }

    inner class UserHost {
        /**
         * The host for the try numbered index. There is one user host, so every try uses it.
         */
        fun getReplaceUserHost(index: Int): String = user_service
    }

    companion object {
        @JvmField
        val install = ServiceHostManager()

        @JvmStatic
        fun getInstall(): ServiceHostManager = install
    }
}
