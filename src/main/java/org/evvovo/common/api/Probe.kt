/*
 * Request definition for the report server whose path is "/probe.php" followed by whatever
 * getQueryParams builds from the caller's parameter map.
 */
package org.evvovo.common.api

import com.hjq.http.config.IRequestApi
import org.evvovo.common.network.http.servers.ReportServer
import org.evvovo.common.util.getQueryParams

class Probe(private val parameters : MutableMap<String , String>):ReportServer(),IRequestApi
{
   override fun getApi(): String {
      return "/probe.php" + getQueryParams(parameters)

   }
}
