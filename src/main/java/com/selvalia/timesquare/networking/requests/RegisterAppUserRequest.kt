package com.selvalia.timesquare.networking.requests

import android.content.Context
import android.os.Build
import com.selvalia.timesquare.extensions.setAppUserIsRegistered
import com.selvalia.timesquare.networking.RequestManager
import nl.selvalia.selvalia_extensions.jsonObject
import nl.selvalia.selvalia_extensions.sharedPreferences
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Response

class RegisterAppUserRequest(private val context: Context,
                             requestManager: RequestManager,
                             val successCallback: () -> Unit,
                             val failureCallback: () -> Unit,
) : BaseRequest<JSONObject>(requestManager) {

    /**
     * The request body and the call are built during construction; the registration is sent when
     * the caller enqueues the request.
     */
    init {
        context.apply {
            val body = jsonObject(
                    Pair("AppGUID", requestManager.appGUID()),
                    Pair("Firmware", Build.VERSION.SDK_INT.toString()),
                    Pair("PhoneType", "Android"),
                    Pair("AppKey", "APP_KEY_PLACEHOLDER")
            )

            // The api call is created here and handed to createRequest, which keeps it; enqueue()
            // runs it and routes the result to the handlers below.
            val request = requestManager.api.registerAppUser(body)
            createRequest(request)
        }
    }

    override fun handleSuccess(call: Call<JSONObject>, response: Response<JSONObject>) {

        // The registered flag is set only on success, so after a failure the user stays
        // unregistered and registration can be tried again.
        context.sharedPreferences().setAppUserIsRegistered(true)

        successCallback()
    }

    /**
     * Failure just notifies the caller; no registration state is changed.
     */
    override fun handleOnFailure(call: Call<JSONObject>, t: Throwable) {
        failureCallback()
    }

}
