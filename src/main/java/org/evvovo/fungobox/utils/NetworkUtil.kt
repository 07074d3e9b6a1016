package org.evvovo.fungobox.utils

import android.content.Context
import android.net.ConnectivityManager
import java.io.File

/**
 * DNS and gateway addresses for the speed test.
 */
object NetworkUtil {

    /**
     * DNS servers of the active network, comma-separated; falls back to /etc/resolv.conf.
     */
    fun getDns(context: Context): String {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        val servers = cm?.activeNetwork?.let { cm.getLinkProperties(it) }?.dnsServers?.mapNotNull { it.hostAddress }
        if (!servers.isNullOrEmpty()) {
            return servers.joinToString(",")
        }
        return try {
            File("/etc/resolv.conf").readLines().filter { it.startsWith("nameserver") }
                .joinToString(",") { it.substringAfter("nameserver").trim() }
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Gateway of the default route from /proc/net/route (little-endian hex), e.g. 0101A8C0 -> 192.168.1.1.
     */
    fun getGateWay(): String {
        return try {
            File("/proc/net/route").readLines().drop(1).map { it.trim().split(Regex("\\s+")) }
                .firstOrNull { it.size > 2 && it[1] == "00000000" }
                ?.let { cols ->
                    val hex = cols[2].toLong(16)
                    (0..3).joinToString(".") { ((hex shr (8 * it)) and 0xFF).toString() }
                } ?: ""
        } catch (e: Exception) {
            ""
        }
    }
}
