/*
 * Gives EasyHttp the request settings for the probe service: the host is read from
 * ServiceHostManager.install on every getHost call, bodies are sent as JSON, and responses are
 * never cached.
 */
package org.evvovo.common.network.http.servers

import com.hjq.http.config.IRequestBodyStrategy
import com.hjq.http.config.IRequestServer
import com.hjq.http.model.CacheMode
import com.hjq.http.model.RequestBodyType

import org.evvovo.common.network.host.ServiceHostManager

/*
 *    desc   : EasyHttp 基地址请求策略
 */
open class ReportServer constructor() : IRequestServer {


    /**
     * 基地址
     */
    override fun getHost(): String {
        // The host comes from probe_service and is read again on each call.
        return ServiceHostManager.install.probe_service
    }

    override fun getBodyType(): IRequestBodyStrategy {
        return RequestBodyType.JSON
    }

    override fun getCacheMode(): CacheMode{
        return CacheMode.NO_CACHE
    }

}
