/*
 * Wraps a plain function as a LiveData Observer and passes every changed value to it. Because
 * equality and the hash come from the wrapped function, a fresh wrapper can find and match an
 * earlier one.
 */
package org.evvovo.fungobox.activity

import androidx.lifecycle.Observer

internal class PlayerActivitySamObserver(private val function: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        function(t)
    }

    // Two observers wrapping the same function are equal
    override fun equals(other: Any?): Boolean {
        return other is PlayerActivitySamObserver && function == other.function
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
