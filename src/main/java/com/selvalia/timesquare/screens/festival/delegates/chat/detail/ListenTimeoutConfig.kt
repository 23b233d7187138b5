/*
 * Supplies a Ktor timeout block that sets only the socket timeout, to 31 seconds.
 */
package com.selvalia.timesquare.screens.festival.delegates.chat.detail

import io.ktor.client.plugins.HttpTimeoutConfig

/**
 * Listen timeout config
 */
object ListenTimeoutConfig: (HttpTimeoutConfig) -> Unit {
    override fun invoke(timeout: HttpTimeoutConfig) {
        // This caps idle time between data packets, not the total request time.
        timeout.socketTimeoutMillis = 31_000L
    }
}
