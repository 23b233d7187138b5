package com.selvalia.timesquare.utils

import com.selvalia.timesquare.extensions.isBeta

object Urls {
    /**
     * Chosen once at class load; the beta build talks to the staging host.
     */
    val webBaseUrl: String =
        if (isBeta()) "https://staging.festival-api.example/"
        else "https://api.festival-api.example/"
}
