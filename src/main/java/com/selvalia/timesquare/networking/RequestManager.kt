package com.selvalia.timesquare.networking

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.core.content.pm.PackageInfoCompat
import com.google.firebase.messaging.FirebaseMessaging
import com.selvalia.timesquare.R
import com.selvalia.timesquare.extensions.getAppUser
import com.selvalia.timesquare.extensions.getFirebasePushToken
import com.selvalia.timesquare.extensions.setFirebasePushToken
import com.selvalia.timesquare.extensions.showOKDialog
import com.selvalia.timesquare.extensions.showRetryCancelDialog
import com.selvalia.timesquare.networking.cudfonverters.JsonConverterFactory
import com.selvalia.timesquare.utils.Urls
import nl.selvalia.selvalia_extensions.jsonObject
import nl.selvalia.selvalia_extensions.sharedPreferences
import nl.selvalia.selvalia_extensions.string
import okhttp3.OkHttpClient
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Holds the Retrofit [Api] for the app's server. Every call carries the app user (appGUID) in the
 * App-User header, as the Ktor calls do.
 */
class RequestManager private constructor(val context: Context) {

    val baseUrl: String = Urls.webBaseUrl

    val api: Api = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(OkHttpClient.Builder()
                    .addInterceptor { chain ->
                        chain.proceed(chain.request().newBuilder().header("App-User", appGUID()).build())
                    }
                    .build())
            .addConverterFactory(JsonConverterFactory())
            // Callers touch views in their callbacks: answers come on the main thread, as Retrofit does on Android
            .callbackExecutor(Handler(Looper.getMainLooper())::post)
            .build()
            .create(Api::class.java)

    /**
     * The app user's id, made once and kept in the preferences ("appGUID").
     */
    fun appGUID(): String = context.sharedPreferences().getAppUser()

    /**
     * Sends the Firebase push token when it differs from the last one sent, or always when
     * [force]; the token is stored ("firebasePushToken") only after the server accepted it.
     */
    fun sendFirebasePushToken(force: Boolean) {
        // Read once here and used again in the callback to store the token.
        val preferences = context.sharedPreferences()
        FirebaseMessaging.getInstance().token.addOnSuccessListener { token ->
            if (token.isNullOrBlank() || (!force && token == preferences.getFirebasePushToken())) return@addOnSuccessListener

            api.registerPushToken(jsonObject("AppGUID" to appGUID(), "PushToken" to token, "PhoneType" to "Android"))
                    .enqueue(object : Callback<Void> {
                        override fun onResponse(call: Call<Void>, response: Response<Void>) {
                            // Only a successful response stores the token. A failed or refused
                            // request leaves the old value, so a later call tries again.
                            if (response.isSuccessful) preferences.setFirebasePushToken(token)
                        }

                        override fun onFailure(call: Call<Void>, t: Throwable) {
                            // Not stored, so the next start sends it again.
                        }
                    })
        }
    }

    /**
     * Asks the server whether this build must or may be updated; [onSuccess] gets the response
     * body, [onError] runs on any failure.
     */
    fun checkForAppUpdate(onSuccess: (JSONObject) -> Unit, onError: () -> Unit): Call<JSONObject> {
        // getLongVersionCode reads the version code the same way on every API level.
        val versionCode = PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0))
        val call = api.getVersionInformation(null, versionCode.toString(), "APP_KEY_PLACEHOLDER")
        call.enqueue(object : Callback<JSONObject> {
            override fun onResponse(call: Call<JSONObject>, response: Response<JSONObject>) {
                val body = response.body()
                // A successful response without a body also counts as an error.
                if (response.isSuccessful && body != null) onSuccess(body) else onError()
            }

            override fun onFailure(call: Call<JSONObject>, t: Throwable) {
                // A cancelled call reports nothing, so cancelling the returned Call ends it
                // silently.
                if (!call.isCanceled) onError()
            }
        })
        // Returned so the caller can cancel the request, for example when its screen closes.
        return call
    }

    fun showGenericRequestCancelOrRetryError(context: Context, onCancel: () -> Unit, onRetry: () -> Unit): AlertDialog? =
            context.showRetryCancelDialog(onCancelClicked = onCancel, onRetryClicked = onRetry)

    fun showRequestRetryError(context: Context, onRetry: () -> Unit): AlertDialog? =
            context.showOKDialog(context.string(R.string.request_error_title), context.string(R.string.request_error), context.string(R.string.retry), onOKClicked = onRetry)

    companion object {
        private var sharedInstance: RequestManager? = null

        fun initialize(context: Context) {
            // Keeps the application context, so the singleton holds no Activity. Calling this
            // again replaces the instance and its Api.
            sharedInstance = RequestManager(context.applicationContext)
        }

        // Both spellings are used; the JVM name keeps the getter apart from getInstance().
        val instance: RequestManager
            // Throws until initialize has run.
            @JvmName("instanceProperty") get() = sharedInstance ?: throw IllegalStateException("RequestManager.initialize(context) was not called")

        fun getInstance(): RequestManager = instance

        /**
         * Whether another page can be loaded: below the server's total when it sent one
         * ([serverCount] >= 0), else as long as the last page brought items.
         */
        fun canLoadMore(newListCount: Int, totalItemsCount: Int, serverCount: Int): Boolean =
                if (serverCount >= 0) totalItemsCount < serverCount else newListCount > 0
    }
}
