package com.selvalia.timesquare.start

import com.selvalia.timesquare.server.ServerStandIn
import java.io.File

/**
 * The server stand-in for the start command and the tests: started once on a free localhost port,
 * with the app's server setting (the system property timesquare.server) pointed at it before the
 * app reads it.
 */
object AppServer {
    val server = ServerStandIn()
    var url = ""
        private set

    fun start(dataFile: String? = null): String {
        // Only the first call starts the server (port 0: the system picks a free one). Later calls
        // return the same url and ignore [dataFile].
        if (url.isEmpty()) {
            url = server.start(0, dataFile?.let(::File) ?: ServerStandIn.defaultDataFile())
            System.setProperty("timesquare.server", url)
        }
        return url
    }
}
