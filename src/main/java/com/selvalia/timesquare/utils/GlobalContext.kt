package com.selvalia.timesquare.utils

import android.content.Context

/**
 * The application context, set once by TSApplication, for code that has no context of its own.
 */
object GlobalContext {
    /**
     * Reading it before it has been set throws UninitializedPropertyAccessException, as for any
     * lateinit property.
     */
    lateinit var context: Context
}
