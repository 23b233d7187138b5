package com.selvalia.timesquare.screens.festival.delegates

import com.selvalia.timesquare.extensions.bodyAsJSONObject
import com.selvalia.timesquare.extensions.setJsonBody
import com.selvalia.timesquare.networking.requests.Request
import com.selvalia.timesquare.screens.festival.delegates.chat.detail.FestivalDelegatesChatDetailScreen
import com.selvalia.timesquare.screens.festival.delegates.chat.start.FestivalDelegatesChatStartScreen
import com.selvalia.timesquare.screens.festival.delegates.delegates.detail.FestivalDelegatesDetailScreen
import com.selvalia.timesquare.screens.festival.delegates.tabbar.FestivalDelegatesTabBarScreen
import com.selvalia.timesquare.start.AppServer
import com.selvalia.timesquare.start.UiDriver
import io.ktor.client.request.forms.formData
import io.ktor.client.request.forms.submitFormWithBinaryData
import io.ktor.client.request.header
import io.ktor.client.request.post
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertTrue
import org.junit.Test

class DelegatesChatTest : DelegatesTest() {

    @Test
    fun startsAChatWithADelegateFromTheOverview() {
        logIn("sanne@example.org", "harbour1")
        ui.tap("Chat")
        waitFor("No chats yet.")
        assertTrue(ui.texts().containsAll(listOf("Active", "Archived")))
        ui.tap("Add")
        assertTrue(UiDriver.waitUntil { navigator.currentScreen() is FestivalDelegatesChatStartScreen })
        waitFor("Ravi Mehta")
        ui.tap("Ravi Mehta")
        assertTrue(UiDriver.waitUntil { navigator.currentScreen() is FestivalDelegatesChatDetailScreen })
        waitFor("Hi! I would like to get in touch.")
        ui.type("Shall we meet at the harbour stage?")
        // The send button carries no text: its handler, as a tap runs it
        screen<FestivalDelegatesChatDetailScreen>().view.sendMessage(null)
        waitFor("Waiting for the other delegate to accept your invitation.")

        ui.back()
        waitFor("Shall we meet at the harbour stage?")
        assertTrue("Ravi Mehta" in ui.texts())
    }

    @Test
    fun chatsWithPollingSendingAndArchiving() {
        AppServer.server.pollWaitMillis = 300
        // Ravi invites Tom; Tom (on another device) and Ravi then write 24 more messages
        val ravi = apiLogIn("ravi@example.org", "harbour4")
        val tomElsewhere = apiLogIn("tom@example.org", "harbour2")
        val chatId = apiSend(ravi, "delegatechats", "recipientId" to "10972", "message" to "Message 0").getLong("id")
        for (i in 1..24) apiSend(if (i % 2 == 1) tomElsewhere else ravi, "delegatechats/$chatId/messages", "message" to "Message $i")

        logIn("tom@example.org", "harbour2")
        ui.tap("Chat")
        waitFor("Ravi Mehta")
        ui.tap("Ravi Mehta")
        val chat = screen<FestivalDelegatesChatDetailScreen>()
        fun messages() = chat.view.listViewModel.items.filter { it.isFromServer }
        assertTrue(UiDriver.waitUntil { messages().size == 20 })
        waitFor("Message 24")

        // A message from Ravi arrives through the poll
        apiSend(ravi, "delegatechats/$chatId/messages", "message" to "Are you at the harbour stage?")
        assertTrue(UiDriver.waitUntil { messages().first().text == "Are you at the harbour stage?" })
        ui.type("On my way")
        chat.view.sendMessage(null)
        assertTrue(UiDriver.waitUntil { messages().first().text == "On my way" })

        // The title row leads to Ravi's profile
        ui.tap("Ravi Mehta")
        assertTrue(UiDriver.waitUntil { navigator.currentScreen() is FestivalDelegatesDetailScreen })
        waitFor("Manages Nova Lark.")
        ui.back()

        // Archiving returns to the overview's Archived tab; the chat opened from there is restored
        val serverChat = AppServer.server.state.chats.getValue(chatId)
        chat.view.onArchiveButtonClicked()
        ui.tap("Archive")
        assertTrue(UiDriver.waitUntil { navigator.currentScreen() is FestivalDelegatesTabBarScreen })
        assertTrue(10972L in serverChat.archivedBy)
        waitFor("Ravi Mehta")
        ui.tap("Ravi Mehta")
        assertTrue(UiDriver.waitUntil { navigator.currentScreen() is FestivalDelegatesChatDetailScreen })
        screen<FestivalDelegatesChatDetailScreen>().view.onArchiveButtonClicked()
        waitFor("Move this chat back to your active chats?")
        ui.tap("Restore")
        assertTrue(UiDriver.waitUntil { 10972L !in serverChat.archivedBy })
    }

    /** Another device's session, through the app's HTTP client. */
    private fun apiLogIn(email: String, password: String): String = runBlocking {
        Request.httpClient.post("v1/festival/101/delegatesauth/login") {
            setJsonBody("email" to email, "password" to password, "hasAcceptedTermsAndConditions" to true)
        }.bodyAsJSONObject().getString("accessToken")
    }

    private fun apiSend(token: String, path: String, vararg fields: Pair<String, String>): JSONObject = runBlocking {
        Request.httpClient.submitFormWithBinaryData("v1/festival/101/$path", formData { fields.forEach { (k, v) -> append(k, v) } }) {
            header("Authorization", "Bearer $token")
        }.bodyAsJSONObject()
    }
}
