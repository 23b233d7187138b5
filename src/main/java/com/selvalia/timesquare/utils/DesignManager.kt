/*
 * Caches one FestivalDesignManager per festival id behind a process-wide singleton. initialize
 * must run before shared is read, or the lateinit property throws; it stores the application
 * context rather than the one passed in.
 */
package com.selvalia.timesquare.utils

import android.content.Context

class DesignManager(val context: Context) {
    private val festivalDesignManagers: MutableMap<Long, FestivalDesignManager> =
        mutableMapOf()

    /**
     * First request for an id builds and caches a new manager; each later request returns the
     * cached instance after calling loadFromRealm on it.
     */
    fun getFestivalDesignManager(festivalId: Long): FestivalDesignManager {
        if (festivalDesignManagers[festivalId] == null) {
            val manager = FestivalDesignManager(context, festivalId)
            festivalDesignManagers[festivalId] = manager
            return manager
        } else {
            val manager = festivalDesignManagers[festivalId]!!
            manager.loadFromRealm()
            return manager
        }
    }

    companion object {
        @get:Synchronized
        lateinit var shared: DesignManager
            private set

        @Synchronized
        fun initialize(context: Context) {
            shared = DesignManager(context.applicationContext)
        }
    }
}
