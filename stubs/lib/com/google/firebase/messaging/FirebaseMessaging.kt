// Stand-in for Firebase Cloud Messaging (com.google.firebase.messaging.FirebaseMessaging): gives
// this install's push token. The token is made once, at the first request, and kept in the app's
// SharedPreferences, so it stays the same until the app data is cleared or deleteToken is called.
// It needs the default FirebaseApp (FirebaseApp.initializeApp); without it the token task fails.
package com.google.firebase.messaging

import android.content.Context
import android.util.Base64
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import java.security.SecureRandom

class FirebaseMessaging private constructor() {

    val token: Task<String>
        get() {
            val app = FirebaseApp.getInstanceOrNull()
                ?: return Tasks.forException(IllegalStateException("Default FirebaseApp is not initialized in this process."))
            return Tasks.forResult(obtainToken(app.applicationContext))
        }

    fun deleteToken(): Task<Void?> {
        FirebaseApp.getInstanceOrNull()?.let { app ->
            preferences(app.applicationContext).edit().remove(KEY_TOKEN).apply()
        }
        return Tasks.forResult(null)
    }

    @Synchronized
    private fun obtainToken(context: Context): String {
        val preferences = preferences(context)
        preferences.getString(KEY_TOKEN, null)?.let { return it }

        // Shaped like an FCM registration token: an installation id, a colon and a long opaque
        // part.
        val token = randomUrlSafe(16) + ":APA91b" + randomUrlSafe(100)
        preferences.edit().putString(KEY_TOKEN, token).apply()
        return token
    }

    private fun preferences(context: Context) =
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    private fun randomUrlSafe(bytes: Int): String {
        val data = ByteArray(bytes).also { random.nextBytes(it) }
        return Base64.encodeToString(data, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
    }

    companion object {
        private const val PREFERENCES_NAME = "com.google.firebase.messaging"
        private const val KEY_TOKEN = "token"

        private val random = SecureRandom()
        private val instance = FirebaseMessaging()

        @JvmStatic
        fun getInstance(): FirebaseMessaging = instance
    }
}
