/*
 * Request for deleting a favorite on the user server; getApi appends the query string built from
 * the parameters to the path.
 */
package org.evvovo.fungobox.api

import com.hjq.http.config.IRequestApi
import org.evvovo.common.network.http.servers.UserServer
import org.evvovo.common.util.getQueryParams

class DelFav(private val parameters: Map<String, String>) : UserServer(), IRequestApi {

    override fun getApi(): String {
        val baseUrl = "/user/favorite/del"
        return baseUrl + getQueryParams(parameters)
    }
}
