package com.selvalia.timesquare.utils

import com.selvalia.timesquare.extensions.isBeta

object Urls {
    /**
     * A server to talk to instead of the fixed host (e.g. a local one for tests), set with the
     * system property "timesquare.server"; unset in a normal build.
     */
    private val server: String? = System.getProperty("timesquare.server")
            ?.takeIf { it.isNotBlank() }
            ?.let { if (it.endsWith("/")) it else "$it/" }

    /**
     * Chosen once at class load; the beta build talks to the staging host.
     */
    val webBaseUrl: String =
        server ?: if (isBeta) "https://staging.festival-api.example/"
        else "https://api.festival-api.example/"
}
