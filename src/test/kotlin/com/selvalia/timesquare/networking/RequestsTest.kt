package com.selvalia.timesquare.networking

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.selvalia.timesquare.AppTest
import com.selvalia.timesquare.extensions.addAppUserHeader
import com.selvalia.timesquare.extensions.appUserisRegistered
import com.selvalia.timesquare.extensions.bodyAsJSONObject
import com.selvalia.timesquare.extensions.defaultRealm
import com.selvalia.timesquare.extensions.obtainDashboard
import com.selvalia.timesquare.extensions.setJsonBody
import com.selvalia.timesquare.networking.requests.ApiResponse
import com.selvalia.timesquare.networking.requests.RegisterAppUserRequest
import com.selvalia.timesquare.networking.requests.Request
import com.selvalia.timesquare.screens.dashboard.DashboardRequest
import com.selvalia.timesquare.start.AppServer
import com.selvalia.timesquare.start.UiDriver
import io.ktor.client.request.post
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import nl.selvalia.selvalia_extensions.sharedPreferences
import nl.selvalia.selvalia_extensions.string
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class RequestsTest : AppTest() {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun registersTheAppUserWithTheServer() {
        // Null until a callback runs: true from success, false from failure.
        var registered: Boolean? = null
        RegisterAppUserRequest(app, RequestManager.getInstance(), { registered = true }, { registered = false }).enqueue()
        // Callbacks arrive asynchronously; waiting for any answer lets the assertion report a
        // failure as false instead of timing out on it.
        UiDriver.waitUntil { registered != null }
        assertEquals(true, registered)
        // Success also leaves the registered flag in shared preferences and the GUID in the
        // server's user map.
        assertTrue(app.sharedPreferences().appUserisRegistered())
        assertTrue(AppServer.server.state.users.containsKey(RequestManager.getInstance().appGUID()))
    }

    @Test
    fun aSecondDashboardRequestIsNotModifiedAndKeepsTheStoredDashboard() {
        // One entry per answer: the isModified flag from each success.
        val answers = mutableListOf<Boolean>()
        fun request() = DashboardRequest(RequestManager.getInstance()).apply {
            callback = object : DashboardRequest.Callback {
                override fun onSuccess(isModified: Boolean) { answers.add(isModified) }
                // A failure adds two entries, which ends either wait below at once and makes the
                // list comparison fail.
                override fun onFailure() { answers.add(false); answers.add(false) }
            }
            enqueue()
        }
        request()
        UiDriver.waitUntil { answers.size == 1 }
        // The first answer stored the dashboard; its festival ids are kept to compare after the
        // second request.
        val stored = defaultRealm().obtainDashboard().dashboardFestivalsArray.map { it.id }
        assertTrue(stored.isNotEmpty())

        request()
        UiDriver.waitUntil { answers.size == 2 }
        // The first request gets a full dashboard (modified); the second gets a not-modified
        // answer.
        assertEquals(listOf(true, false), answers)
        // A not-modified answer leaves the stored festivals as they were.
        assertEquals(stored, defaultRealm().obtainDashboard().dashboardFestivalsArray.map { it.id })
    }

    @Test
    fun ktorRequestDeliversTheAnswerOrTheHttpError() {
        var token: String? = null
        var failure: ApiResponse<String>? = null
        // Callbacks run on a Main-dispatcher scope; the request block builds a POST with the
        // app-user header and a JSON body.
        fun login(password: String) = Request().perform(CoroutineScope(Dispatchers.Main),
            request = {
                post("v1/festival/101/delegatesauth/login") {
                    addAppUserHeader()
                    setJsonBody("email" to "sanne@example.org", "password" to password, "hasAcceptedTermsAndConditions" to true)
                }
            },
            parseResponse = { bodyAsJSONObject().string("accessToken") },
            onSuccess = { token = it },
            onFailure = { failure = it })

        login("wrong")
        UiDriver.waitUntil { failure != null }
        assertEquals(401, failure!!.errorCode)

        // The accepted password makes parseResponse read accessToken from the JSON body and pass
        // it to onSuccess.
        login("harbour1")
        UiDriver.waitUntil { token != null }
        assertTrue(token!!.isNotEmpty())
    }
}
