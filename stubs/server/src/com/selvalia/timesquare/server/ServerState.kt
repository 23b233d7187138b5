// Stand-in for the app's REST server (the Timesquare festival API): the state it keeps in memory
// from the requests it gets (app users, push tokens and settings, favourites, votes, delegate
// accounts and tokens, profiles, chats, messages and uploaded photos).
package com.selvalia.timesquare.server

import java.security.SecureRandom
import java.time.Instant
import java.util.Base64
import java.util.concurrent.atomic.AtomicLong

class AppUser(val guid: String) {
    var registered = false
    var firmware = ""
    var phoneType = ""
    var appKey = ""
    var pushToken: String? = null
    val favoriteIds = ArrayList<Long>()
    /** festival id -> push on/off */
    val pushSettings = LinkedHashMap<Long, Boolean>()
}

class Vote(val guid: String, val first: Long, val second: Long, val third: Long, val code: String?)

class DelegateAccount(val festivalId: Long, val id: Long, val email: String, val password: String, var activated: Boolean) {
    var acceptedTerms = false
    /** Profile texts keyed as the app's form and JSON keys (firstName, prefix, surname, function, …). */
    val profile = LinkedHashMap<String, String>()
    var imageUrl = ""
    val categoryIds = ArrayList<Long>()

    val name: String
        get() = listOf(profile["firstName"], profile["prefix"], profile["surname"]).filter { !it.isNullOrBlank() }.joinToString(" ")
}

class StoredFile(val id: String, val contentType: String, val bytes: ByteArray)

class ChatMessage(val id: Long, val senderId: Long?, val text: String, val fileId: String?, val timestamp: Long, val type: String)

class Chat(val id: Long, val festivalId: Long, val starterId: Long, val recipientId: Long) {
    val messages = ArrayList<ChatMessage>()
    val archivedBy = HashSet<Long>()
    /** account id -> id of the last message that account has seen */
    val lastRead = HashMap<Long, Long>()
    val createdAt: Long = Instant.now().epochSecond

    fun other(me: Long) = if (me == starterId) recipientId else starterId
    fun has(me: Long) = me == starterId || me == recipientId

    /** "accepted" once the invited delegate has written, "pending" while only the starter has. */
    val status: String
        get() = when {
            messages.any { it.senderId == recipientId } -> "accepted"
            messages.any { it.senderId == starterId } -> "pending"
            else -> "initial"
        }

    /**
     * The starter writes the invitation and then waits for the answer to it; the invited delegate
     * may always write.
     */
    fun canSend(me: Long) = me == recipientId || status == "accepted" || (me == starterId && messages.isEmpty())
}

/** All state, guarded by the lock object itself (synchronized) and woken with notifyAll on new messages. */
class ServerState {
    private val random = SecureRandom()
    val users = LinkedHashMap<String, AppUser>()
    /** festival id -> app user guid -> vote */
    val votes = LinkedHashMap<Long, LinkedHashMap<String, Vote>>()
    /** festival id -> vote code -> guid that used it */
    val usedVoteCodes = LinkedHashMap<Long, HashMap<String, String>>()
    /** festival id -> account id -> account */
    val accounts = LinkedHashMap<Long, LinkedHashMap<Long, DelegateAccount>>()
    /** access token -> account */
    val tokens = HashMap<String, DelegateAccount>()
    val chats = LinkedHashMap<Long, Chat>()
    val files = HashMap<String, StoredFile>()
    private val chatIds = AtomicLong(500)
    private val messageIds = AtomicLong(9000)

    fun user(guid: String): AppUser = users.getOrPut(guid) { AppUser(guid) }

    fun newToken(): String = ByteArray(24).also { random.nextBytes(it) }.let { Base64.getUrlEncoder().withoutPadding().encodeToString(it) }

    fun newChatId() = chatIds.incrementAndGet()
    fun newMessageId() = messageIds.incrementAndGet()

    fun storeFile(contentType: String, bytes: ByteArray): StoredFile =
        StoredFile(newToken(), contentType, bytes).also { files[it.id] = it }

    /**
     * The delegate accounts of a festival, taken from the data the first time they are needed and
     * then kept (activation, profile changes), together with the data's chats. Accounts new in a
     * reloaded data file are added.
     */
    fun accountsOf(data: FestivalData, festival: JObj): LinkedHashMap<Long, DelegateAccount> {
        val festivalId = festival.long("id")
        if (festivalId !in accounts) festival.obj("delegates")?.objs("chats")?.forEach { addChat(festivalId, it) }
        val map = accounts.getOrPut(festivalId) { LinkedHashMap() }
        for (u in festival.obj("delegates")?.objs("users") ?: emptyList()) {
            val id = u.long("id")
            if (map.containsKey(id)) continue
            map[id] = DelegateAccount(festivalId, id, u.str("email").trim().lowercase(), u.str("password"), u.bool("activated")).apply {
                for (key in PROFILE_KEYS) profile[key] = u.str(key)
                imageUrl = u.str("imageUrl")
                categoryIds.addAll(u.longs("categories"))
            }
        }
        return map
    }

    /** A chat of the data: its messages alternate between the starter and the recipient, ten minutes apart up to now. */
    private fun addChat(festivalId: Long, data: JObj) {
        val chat = Chat(newChatId(), festivalId, data.long("starter"), data.long("recipient"))
        val texts = data.list("messages").map { it.toString() }
        val now = Instant.now().epochSecond
        texts.forEachIndexed { i, text ->
            val sender = if (i % 2 == 0) chat.starterId else chat.recipientId
            chat.messages.add(ChatMessage(newMessageId(), sender, text, null, now - (texts.size - i) * 600L, "chatMessage"))
        }
        chats[chat.id] = chat
    }

    fun chatBetween(festivalId: Long, a: Long, b: Long): Chat? =
        chats.values.firstOrNull { it.festivalId == festivalId && it.has(a) && it.has(b) }

    companion object {
        val PROFILE_KEYS = listOf(
            "firstName", "prefix", "surname", "function", "company", "description",
            "websiteUrl", "linkedinUrl", "instagramUrl", "facebookUrl", "xUrl", "tiktokUrl", "spotifyUrl",
        )
    }
}
