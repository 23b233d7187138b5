/*
 * Installs Realm's default configuration at schema version 1 and computes a daily 10:00 cutoff as
 * epoch seconds.
 */
package com.selvalia.timesquare.utils

import android.content.Context
import io.realm.Realm
import io.realm.RealmConfiguration
import java.util.Calendar

object RealmUtils {
    fun initRealm(context: Context) {
        Realm.init(context)
        val config = RealmConfiguration.Builder()
            .schemaVersion(1)
            .build()
        Realm.setDefaultConfiguration(config)
    }

    /**
     * Returns the latest 10:00 local time that is not in the future, in epoch seconds: at 09:30 it
     * gives yesterday's 10:00, at 10:00 or 15:00 it gives today's 10:00.
     */
    fun getYesterdayTenOClock(): Long {
        val cal = Calendar.getInstance()
        val after10 = cal[Calendar.HOUR_OF_DAY] >= 10

        cal[Calendar.HOUR_OF_DAY] = 10
        cal[Calendar.MINUTE] = 0
        cal[Calendar.SECOND] = 0
        cal[Calendar.MILLISECOND] = 0

        if (!after10) {
            cal.add(Calendar.DAY_OF_MONTH, -1)
        }

        return cal.timeInMillis / 1000
    }
}
