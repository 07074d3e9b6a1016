/*
 * Accepts any Throwable and does nothing with it, so errors passed here are ignored.
 */
package org.evvovo.fungobox.activity

internal object PlayerActivityDoWebSocketCallback : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
    }
}
