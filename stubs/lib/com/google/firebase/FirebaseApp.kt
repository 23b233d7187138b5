// Stand-in for Firebase (com.google.firebase.FirebaseApp): the default app, which holds the
// application context the other Firebase stand-ins work with.
package com.google.firebase

import android.content.Context

class FirebaseApp private constructor(val applicationContext: Context) {

    companion object {
        @Volatile
        private var defaultApp: FirebaseApp? = null

        /**
         * Makes the default app once; later calls return it.
         */
        @JvmStatic
        @Synchronized
        fun initializeApp(context: Context): FirebaseApp =
            defaultApp ?: FirebaseApp(context.applicationContext ?: context).also { defaultApp = it }

        /**
         * The default app, made on first use with the process's application, as Firebase's own
         * start-up provider makes it before the app's code runs.
         */
        @JvmStatic
        fun getInstance(): FirebaseApp = getInstanceOrNull()
            ?: throw IllegalStateException("Default FirebaseApp is not initialized in this process.")

        internal fun getInstanceOrNull(): FirebaseApp? = defaultApp ?: runCatching {
            Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context?
        }.getOrNull()?.let(::initializeApp)
    }
}
