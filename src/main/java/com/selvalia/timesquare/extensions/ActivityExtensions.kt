package com.selvalia.timesquare.extensions

import android.app.Activity
import com.selvalia.timesquare.TSApplication

/**
 * Extension property to access TSApplication from any Activity
 *
 * @return TSApplication instance
 */
val Activity.tsApplication: TSApplication
    get() = application as TSApplication
