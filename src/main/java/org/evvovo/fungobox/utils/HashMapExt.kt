/*
 * Returns defaultValue when the key is absent or maps to null.
 */
package org.evvovo.fungobox.utils

import java.util.HashMap

inline fun <K, V> HashMap<K, V>.get(key: K, defaultValue: V):V {
    val value = this[key]
    return value ?: defaultValue
}
