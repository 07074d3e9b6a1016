package org.evvovo.common.util

/**
 * "?k1=v1&k2=v2" in the map's order, values as given (callers encode them); "" for an empty map.
 */
fun getQueryParams(params: Map<String, String>): String =
    if (params.isEmpty()) "" else params.entries.joinToString("&", "?") { "${it.key}=${it.value}" }
