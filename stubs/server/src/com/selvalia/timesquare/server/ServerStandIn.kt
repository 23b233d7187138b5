// Stand-in for the app's REST server (the Timesquare festival API), which can't be had here.
// It answers every endpoint the app calls (networking/Api.kt and the Ktor calls of the delegates
// screens) from one JSON data file and from the state its requests leave, on 127.0.0.1 only.
//
// By hand:   java -cp <classes>:<kotlin-stdlib.jar>:<gson.jar> com.selvalia.timesquare.server.ServerStandInKt [port] [data-file]
// In a test: val server = ServerStandIn(); val baseUrl = server.start(); …; server.stop()
package com.selvalia.timesquare.server

import com.google.gson.JsonParseException
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.Instant
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/** Ends a request with an HTTP error status and an {"errorMessage": …} body. */
class HttpError(val status: Int, message: String) : Exception(message)

class ServerStandIn {

    companion object {
        /** stubs/server/data/default.json, looked up from the working folder upwards (or -Dtimesquare.server.data). */
        fun defaultDataFile(): File {
            System.getProperty("timesquare.server.data")?.let { return File(it) }
            var dir: File? = File("").absoluteFile
            while (dir != null) {
                val file = File(dir, "stubs/server/data/default.json")
                if (file.isFile) return file
                dir = dir.parentFile
            }
            return File("stubs/server/data/default.json")
        }

        private const val MAX_BODY = 20 * 1024 * 1024
        private const val MAX_UPLOAD = 10 * 1024 * 1024
    }

    private var server: HttpServer? = null
    private var executor: ExecutorService? = null
    private var dataFile: File = defaultDataFile()
    private var dataStamp = 0L to 0L
    @Volatile private var loaded: FestivalData? = null
    @Volatile private var stopping = false

    val state = ServerState()
    private val lock = ReentrantLock()
    private val newMessage = lock.newCondition()

    /** How long a poll for new chat messages is held open when there is nothing new. */
    @Volatile var pollWaitMillis: Long = 25_000

    /** Gets one line per request when set (main sets it to stderr). */
    @Volatile var log: ((String) -> Unit)? = null

    var baseUrl: String = ""
        private set

    val data: FestivalData
        get() = loaded ?: throw IllegalStateException("server stand-in not started")

    /** Starts listening on 127.0.0.1 (port 0 = a free port) and returns the base URL, ending in "/". */
    fun start(port: Int = 0, dataFile: File = defaultDataFile()): String {
        check(server == null) { "already started" }
        this.dataFile = dataFile
        reload(force = true)
        val pool = Executors.newCachedThreadPool { r -> Thread(r, "server-stand-in").apply { isDaemon = true } }
        val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        http.createContext("/") { exchange -> handle(exchange) }
        http.executor = pool
        http.start()
        server = http
        executor = pool
        baseUrl = "http://127.0.0.1:${http.address.port}/"
        return baseUrl
    }

    fun stop() {
        stopping = true
        lock.withLock { newMessage.signalAll() }
        server?.stop(0)
        executor?.shutdownNow()
        executor?.awaitTermination(2, TimeUnit.SECONDS)
        server = null
        executor = null
        stopping = false
    }

    /** Reads the data file again when it changed on disk; a broken file keeps the last good data. */
    private fun reload(force: Boolean = false) {
        val stamp = dataFile.lastModified() to dataFile.length()
        if (!force && stamp == dataStamp) return
        lock.withLock {
            if (!force && stamp == dataStamp) return
            try {
                loaded = FestivalData.load(dataFile)
            } catch (e: Exception) {
                if (force) throw e
                log?.invoke("data file ${dataFile.path} not reloaded: ${e.message}")
            }
            dataStamp = stamp
        }
    }

    // region HTTP plumbing

    private class Answer(val status: Int, val bytes: ByteArray?, val contentType: String, val headers: Map<String, String> = emptyMap())

    private inner class Call(val exchange: HttpExchange, val segments: List<String>, val query: Map<String, String>, val body: ByteArray) {
        val method: String = exchange.requestMethod.uppercase()
        fun header(name: String): String? = exchange.requestHeaders.getFirst(name)
        val base: String = header("Host")?.let { "http://$it/" } ?: baseUrl
        val contentType: String? get() = header("Content-Type")

        /** The app user's GUID: the App-User header, else an appGUID query parameter. */
        val guid: String? get() = header("App-User")?.trim()?.takeIf { it.isNotEmpty() }
            ?: query["appGUID"]?.trim()?.takeIf { it.isNotEmpty() }

        fun requireGuid(): String = guid ?: throw HttpError(400, "The App-User header with the app user's GUID is missing")

        val json: JObj by lazy {
            if (body.isEmpty()) emptyMap()
            else try { Json.parseObject(String(body, Charsets.UTF_8)) } catch (e: JsonParseException) { throw HttpError(400, "Body is no JSON object: ${e.message}") }
        }

        val form: List<FormPart> by lazy {
            if (contentType?.startsWith("multipart/form-data", ignoreCase = true) != true) throw HttpError(415, "Expected multipart/form-data")
            try { Multipart.parse(contentType, body) } catch (e: IllegalArgumentException) { throw HttpError(400, e.message ?: "Bad multipart body") }
        }

        fun formText(name: String): String? = form.firstOrNull { it.name == name && it.fileName == null }?.text

        /** Matches method and path; "*" stands for one segment, whose values are returned. */
        fun match(method: String, vararg pattern: String): List<String>? {
            if (this.method != method || segments.size != pattern.size) return null
            val values = ArrayList<String>()
            for (i in pattern.indices) {
                if (pattern[i] == "*") values.add(segments[i]) else if (pattern[i] != segments[i]) return null
            }
            return values
        }
    }

    private fun handle(exchange: HttpExchange) {
        var status = 500
        try {
            reload()
            val answer = try {
                route(readCall(exchange))
            } catch (e: HttpError) {
                error(e.status, e.message ?: "")
            } catch (e: InterruptedException) {
                error(503, "Server stand-in is stopping")
            } catch (e: Exception) {
                error(500, "${e.javaClass.simpleName}: ${e.message}")
            }
            status = answer.status
            answer.headers.forEach { (k, v) -> exchange.responseHeaders.set(k, v) }
            if (answer.bytes == null || answer.status == 304 || answer.status == 204) {
                exchange.sendResponseHeaders(answer.status, -1)
            } else {
                exchange.responseHeaders.set("Content-Type", answer.contentType)
                exchange.sendResponseHeaders(answer.status, answer.bytes.size.toLong())
                exchange.responseBody.use { it.write(answer.bytes) }
            }
        } catch (e: Exception) {
            log?.invoke("failed to answer ${exchange.requestURI}: $e")
        } finally {
            exchange.close()
            log?.invoke("${exchange.requestMethod} ${exchange.requestURI} -> $status")
        }
    }

    private fun readCall(exchange: HttpExchange): Call {
        val raw = exchange.requestURI.rawPath.split('/').filter { it.isNotEmpty() }.map { URLDecoder.decode(it.replace("+", "%2B"), Charsets.UTF_8) }
        // Whatever path the app's base URL has, the API starts at "v1"
        val v1 = raw.indexOf("v1")
        val segments = if (v1 >= 0) raw.subList(v1, raw.size) else raw
        val query = LinkedHashMap<String, String>()
        exchange.requestURI.rawQuery?.split('&')?.filter { it.isNotEmpty() }?.forEach { pair ->
            val key = URLDecoder.decode(pair.substringBefore('='), Charsets.UTF_8)
            if (!query.containsKey(key)) query[key] = URLDecoder.decode(pair.substringAfter('=', ""), Charsets.UTF_8)
        }
        val body = exchange.requestBody.use { input ->
            val bytes = input.readNBytes(MAX_BODY + 1)
            if (bytes.size > MAX_BODY) throw HttpError(413, "Body too large")
            bytes
        }
        return Call(exchange, segments, query, body)
    }

    private fun error(status: Int, message: String) =
        Answer(status, Json.write(jobj("errorMessage" to message)).toByteArray(Charsets.UTF_8), "application/json; charset=utf-8")

    /** A JSON answer; strings under URL keys that start with "/" get the server's own address. */
    private fun json(c: Call, body: Any?, status: Int = 200, headers: Map<String, String> = emptyMap()) =
        Answer(status, Json.write(absolutize(body, c.base)).toByteArray(Charsets.UTF_8), "application/json; charset=utf-8", headers)

    private fun absolutize(value: Any?, base: String, key: String = ""): Any? = when (value) {
        is Map<*, *> -> LinkedHashMap<String, Any?>().also { m -> value.forEach { (k, v) -> m[k.toString()] = absolutize(v, base, k.toString()) } }
        is List<*> -> value.map { absolutize(it, base, key) }
        is String -> if (value.startsWith("/") && !value.startsWith("//") && isUrlKey(key)) base + value.substring(1) else value
        else -> value
    }

    private fun isUrlKey(key: String) = key.endsWith("Url") || key.endsWith("url") || key == "image"

    private val httpDate: DateTimeFormatter = DateTimeFormatter.RFC_1123_DATE_TIME

    /**
     * Answers 304 without a body when the If-Modified-Since date is not older than the data, else
     * 200 with the body; both carry Last-Modified, which the app's NotModifiedRequest stores.
     */
    private fun conditional(c: Call, body: () -> Any?): Answer {
        val lastModified = data.lastModified()
        val headers = mapOf("Last-Modified" to httpDate.format(lastModified.atZone(ZoneOffset.UTC)))
        val since = c.header("If-Modified-Since")?.takeIf { it.isNotBlank() }?.let {
            runCatching { ZonedDateTime.parse(it.trim(), httpDate).toInstant() }.getOrNull()
        }
        if (since != null && !lastModified.isAfter(since)) return Answer(304, null, "", headers)
        return json(c, body(), headers = headers)
    }

    private fun bytes(bytes: ByteArray, type: String) = Answer(200, bytes, type, mapOf("Cache-Control" to "max-age=3600"))

    // endregion

    private fun route(c: Call): Answer {
        val s = c.segments
        if (s.isEmpty()) return Answer(200, index().toByteArray(Charsets.UTF_8), "text/plain; charset=utf-8")
        assets(c)?.let { return it }
        if (s[0] != "v1") throw HttpError(404, "No such path: /${s.joinToString("/")}")

        c.match("GET", "v1", "appcontent", "version")?.let { return version(c) }
        c.match("GET", "v1", "tips")?.let { return json(c, jobj("data" to data.tips())) }
        c.match("GET", "v1", "dashboard")?.let { return conditional(c) { jobj("data" to data.dashboard()) } }
        c.match("GET", "v1", "festivallist")?.let { return conditional(c) { jobj("data" to data.festivals.map { data.festivalTile(it) }) } }
        c.match("GET", "v1", "search")?.let { return json(c, jobj("data" to data.search(c.query["q"] ?: ""))) }
        c.match("POST", "v1", "favorite")?.let { return favorites(c) }
        c.match("POST", "v1", "appuser", "add")?.let { return registerAppUser(c) }
        c.match("POST", "v1", "appuser", "pushtoken")?.let { return registerPushToken(c) }
        c.match("POST", "v1", "appuser", "addtrial")?.let { return addTrial(c) }

        if (s.size >= 4 && s[1] == "festival") {
            val festival = data.festival(s[2]) ?: throw HttpError(404, "No festival ${s[2]}")
            return festivalRoute(c, festival, listOf("f") + s.subList(3, s.size))
        }
        throw HttpError(404, "No such endpoint: ${c.method} /${s.joinToString("/")}")
    }

    private fun festivalRoute(c0: Call, f: JObj, rest: List<String>): Answer {
        // The same call, its path cut to what follows v1/festival/{id}
        val c = Call(c0.exchange, rest, c0.query, c0.body)
        val now = Instant.now()
        c.match("GET", "f", "dashboard")?.let { return conditional(c) { jobj("data" to data.festivalDashboard(f, now)) } }
        c.match("GET", "f", "design")?.let {
            val design = data.design(f) ?: throw HttpError(404, "Festival ${f.long("id")} has no design")
            return conditional(c) { design }
        }
        c.match("GET", "f", "home")?.let { return conditional(c) { jobj("data" to data.home(f, now)) } }
        c.match("GET", "f", "media")?.let { return conditional(c) { jobj("data" to data.homeBlocks(f, now)) } }
        c.match("GET", "f", "media", "*")?.let { (mediaId) ->
            val item = data.mediaItem(f, mediaId, now) ?: throw HttpError(404, "No media item $mediaId")
            return conditional(c) { jobj("data" to item) }
        }
        c.match("GET", "f", "info")?.let { return conditional(c) { jobj("data" to data.infos(f, now)) } }
        c.match("GET", "f", "info", "*")?.let { (infoId) ->
            val info = infoId.toLongOrNull()?.let { data.info(f, it, now) } ?: throw HttpError(404, "No info page $infoId")
            return conditional(c) { jobj("data" to info) }
        }
        c.match("GET", "f", "artist", "*")?.let { (artistId) ->
            val artist = f.objs("artists").firstOrNull { it.long("id").toString() == artistId } ?: throw HttpError(404, "No artist $artistId")
            return conditional(c) { jobj("data" to data.artistJson(f, artist)) }
        }
        c.match("GET", "f", "artistmember", "*")?.let { (memberId) ->
            val member = f.objs("artistMembers").firstOrNull { it.long("id").toString() == memberId } ?: throw HttpError(404, "No artist member $memberId")
            return conditional(c) { jobj("data" to data.memberJson(member)) }
        }
        c.match("POST", "f", "push")?.let { return setPush(c, f) }
        c.match("GET", "f", "push")?.let {
            val enabled = c.guid?.let { g -> lock.withLock { state.users[g]?.pushSettings?.get(f.long("id")) } } ?: false
            return json(c, jobj("data" to data.pushMessages(f, now), "pushEnabled" to enabled))
        }
        c.match("POST", "f", "vote")?.let { return vote(c, f) }
        c.match("GET", "f", "vote")?.let { return voteResults(c, f) }

        if (rest.size >= 2 && (rest[1] == "delegatesauth" || rest[1] == "delegates" || rest[1] == "delegatechats")) {
            val delegates = Delegates(c, f)
            c.match("GET", "f", "delegatesauth", "loginhelp")?.let { return delegates.textPage("loginHelp") }
            c.match("GET", "f", "delegatesauth", "terms")?.let { return delegates.textPage("terms") }
            c.match("POST", "f", "delegatesauth", "activate")?.let { return delegates.activate() }
            c.match("POST", "f", "delegatesauth", "login")?.let { return delegates.login() }
            c.match("GET", "f", "delegates")?.let { return delegates.list() }
            c.match("GET", "f", "delegates", "categories")?.let { return json(c, jobj("data" to delegates.categories())) }
            c.match("POST", "f", "delegates", "me")?.let { return delegates.updateProfile() }
            c.match("GET", "f", "delegates", "*")?.let { (userId) -> return delegates.user(userId) }
            c.match("GET", "f", "delegatechats")?.let { return delegates.chats() }
            c.match("POST", "f", "delegatechats")?.let { return delegates.newChat() }
            c.match("GET", "f", "delegatechats", "withparticipant", "*")?.let { (userId) -> return delegates.withParticipant(userId) }
            c.match("GET", "f", "delegatechats", "*")?.let { (chatId) -> return delegates.chat(chatId) }
            c.match("GET", "f", "delegatechats", "*", "messages")?.let { (chatId) -> return delegates.messages(chatId) }
            c.match("POST", "f", "delegatechats", "*", "messages")?.let { (chatId) -> return delegates.sendMessage(chatId) }
            c.match("POST", "f", "delegatechats", "*", "archive")?.let { (chatId) -> return delegates.archive(chatId) }
        }
        throw HttpError(404, "No such endpoint: ${c.method} v1/festival/${f.long("id")}/${rest.drop(1).joinToString("/")}")
    }

    // region Files: fonts, generated images and audio, uploaded photos

    private fun assets(c: Call): Answer? {
        if (c.method != "GET") return null
        val s = c.segments
        val at = s.indexOfFirst { it == "fonts" || it == "img" || it == "audio" || it == "files" }
        if (at < 0 || at != s.size - 2) return null
        val name = s[at + 1]
        return when (s[at]) {
            "fonts" -> {
                val file = data.fontFile(name) ?: throw HttpError(404, "No font $name")
                bytes(file.readBytes(), if (name.endsWith(".otf")) "font/otf" else "font/ttf")
            }
            "img" -> {
                val w = c.query["w"]?.toIntOrNull() ?: 640
                val h = c.query["h"]?.toIntOrNull() ?: (w * 9 / 16)
                bytes(Media.png(name.substringBeforeLast('.'), w, h), "image/png")
            }
            "audio" -> bytes(Media.wav(name.substringBeforeLast('.'), c.query["seconds"]?.toIntOrNull() ?: 30), "audio/wav")
            else -> {
                val file = lock.withLock { state.files[name] } ?: throw HttpError(404, "No file $name")
                bytes(file.bytes, file.contentType)
            }
        }
    }

    private fun index(): String = buildString {
        appendLine("Timesquare server stand-in")
        appendLine("data file: ${dataFile.absolutePath}")
        appendLine("festivals: " + data.festivals.joinToString { "${it.long("id")} ${it.str("title")}" })
        appendLine("API under ${baseUrl}v1/, e.g. ${baseUrl}v1/festivallist")
    }

    // endregion

    // region Main app: version, users, favourites, trial

    private fun version(c: Call): Answer {
        val build = c.query["buildVersionAndroid"]?.trim()?.toLongOrNull() ?: throw HttpError(422, "buildVersionAndroid must be a number")
        val info = data.root.obj("appVersion") ?: emptyMap()
        val latest = info.long("latestBuild", build)
        val minimum = info.long("minimumBuild", 0)
        val body = jobj(
            "isUpdateAvailable" to (build < latest),
            "forceUpdate" to (build < minimum),
            "displayMessage" to info.str("message", "A new version of the app is available."),
            "latestBuild" to latest,
            "minimumBuild" to minimum,
        )
        return json(c, LinkedHashMap(body).apply { put("data", body) })
    }

    private fun registerAppUser(c: Call): Answer {
        val guid = c.json.str("AppGUID").trim().ifEmpty { c.guid ?: "" }
        if (guid.isEmpty()) throw HttpError(422, "AppGUID is missing")
        lock.withLock {
            state.user(guid).apply {
                registered = true
                firmware = c.json.str("Firmware")
                phoneType = c.json.str("PhoneType")
                appKey = c.json.str("AppKey")
            }
        }
        return json(c, jobj("data" to jobj("appGUID" to guid, "registered" to true)))
    }

    private fun registerPushToken(c: Call): Answer {
        val guid = c.guid ?: c.json.str("AppGUID").trim().ifEmpty { throw HttpError(400, "The App-User header with the app user's GUID is missing") }
        val token = listOf("pushToken", "PushToken", "firebasePushToken", "token", "Token").map { c.json.str(it).trim() }.firstOrNull { it.isNotEmpty() }
            ?: throw HttpError(422, "The push token is missing")
        lock.withLock { state.user(guid).pushToken = token }
        return json(c, jobj("data" to jobj("appGUID" to guid, "pushToken" to token)))
    }

    private fun favorites(c: Call): Answer {
        val guid = c.requireGuid()
        // The app puts a Kotlin list into org.json, which writes it as the string "[1, 2]"
        val ids = when (val given = c.json["favoriteIds"]) {
            is List<*> -> c.json.longs("favoriteIds")
            is String -> given.trim().removeSurrounding("[", "]").split(',').mapNotNull { it.trim().toLongOrNull() }
            else -> throw HttpError(422, "favoriteIds must be an array")
        }
        val now = Instant.now()
        val resolved = ids.distinct().mapNotNull { data.favorite(it, now) }
        lock.withLock {
            state.user(guid).favoriteIds.apply { clear(); addAll(resolved.map { it["objectId"] as Long }) }
        }
        return json(c, jobj("data" to resolved))
    }

    /** No trial code is valid here: the trial check stays in force. */
    private fun addTrial(c: Call): Answer {
        c.requireGuid()
        val code = c.json.str("trialCode").trim()
        if (code.isEmpty()) throw HttpError(422, "trialCode is missing")
        throw HttpError(404, "Unknown trial code")
    }

    // endregion

    // region Festival: push, vote

    private fun setPush(c: Call, f: JObj): Answer {
        val guid = c.requireGuid()
        val push = c.json["push"] as? Boolean ?: throw HttpError(422, "push must be true or false")
        lock.withLock { state.user(guid).pushSettings[f.long("id")] = push }
        return json(c, jobj("data" to jobj("festivalId" to f.long("id"), "push" to push)))
    }

    private fun votingOpen(f: JObj): Boolean {
        if (!data.voteEnabled(f)) return false
        val closes = data.time(f.obj("vote")?.get("closesAt"), data.zone(f)) ?: return true
        return Instant.now().epochSecond < closes
    }

    private fun vote(c: Call, f: JObj): Answer {
        val guid = c.requireGuid()
        if (!votingOpen(f)) throw HttpError(403, "Voting is closed")
        val ids = listOf("first", "second", "third").map { c.json.longOrNull(it) ?: throw HttpError(422, "$it is missing") }
        val votable = f.objs("artists").filter { it.bool("canBeVotedOn", true) }.map { it.long("id") }.toSet()
        if (ids.toSet().size != 3) throw HttpError(422, "Vote for three different artists")
        ids.firstOrNull { it !in votable }?.let { throw HttpError(422, "Artist $it can't be voted on") }
        val festivalId = f.long("id")
        val codes = data.voteCodes(f)
        lock.withLock {
            var code: String? = null
            if (codes.isNotEmpty()) {
                val given = c.json.str("voteCode").trim()
                code = codes.firstOrNull { it.equals(given, ignoreCase = true) } ?: throw HttpError(422, "Invalid vote code")
                val usedBy = state.usedVoteCodes[festivalId]?.get(code.uppercase())
                if (usedBy != null && usedBy != guid) throw HttpError(422, "This vote code has been used")
                state.usedVoteCodes.getOrPut(festivalId) { HashMap() }[code.uppercase()] = guid
            }
            // A later vote of the same app user replaces the earlier one
            state.votes.getOrPut(festivalId) { LinkedHashMap() }[guid] = Vote(guid, ids[0], ids[1], ids[2], code)
        }
        return json(c, jobj("data" to jobj("first" to ids[0], "second" to ids[1], "third" to ids[2])))
    }

    /** Points 3/2/1 for first/second/third, as a share of all points, best first. */
    private fun voteResults(c: Call, f: JObj): Answer {
        if (!data.voteEnabled(f)) throw HttpError(403, "This festival has no vote")
        val votes = lock.withLock { state.votes[f.long("id")]?.values?.toList() ?: emptyList() }
        val points = HashMap<Long, Long>()
        for (v in votes) {
            points.merge(v.first, 3, Long::plus); points.merge(v.second, 2, Long::plus); points.merge(v.third, 1, Long::plus)
        }
        val total = points.values.sum()
        val ranked = f.objs("artists").filter { it.bool("canBeVotedOn", true) }
            .sortedWith(compareByDescending<JObj> { points[it.long("id")] ?: 0L }.thenBy { it.str("title") })
        val results = ranked.mapIndexed { i, a ->
            val p = points[a.long("id")] ?: 0L
            jobj(
                "artistId" to a.long("id"),
                "sortOrder" to (i + 1).toLong(),
                "percentage" to "${if (total == 0L) 0 else Math.round(p * 100.0 / total)}%",
                "title" to a.str("title"),
                "imageUrl" to a.str("imageUrl"),
            )
        }
        return json(c, jobj("data" to results, "totalVotes" to votes.size))
    }

    // endregion

    // region Delegates

    private inner class Delegates(val c: Call, val f: JObj) {
        val festivalId = f.long("id")
        val config: JObj = f.obj("delegates") ?: throw HttpError(404, "Festival $festivalId has no delegates")

        fun accounts() = state.accountsOf(data, f)

        fun textPage(key: String): Answer {
            val page = config.obj(key) ?: throw HttpError(404, "No $key page")
            val body = jobj("title" to page.str("title"), "text" to page.str("text"))
            // ItemRequest hands the whole body to FestivalTextPageScreen, which reads title and text
            return json(c, LinkedHashMap(body).apply { put("data", body) })
        }

        private fun termsAccepted() = c.json.bool("hasAcceptedTermsAndConditions")

        fun activate(): Answer {
            val email = c.json.str("email").trim().lowercase()
            if (email.isEmpty()) throw HttpError(422, "email is missing")
            lock.withLock {
                val account = accounts().values.firstOrNull { it.email == email } ?: throw HttpError(404, "Unknown e-mail address")
                if (!termsAccepted()) throw HttpError(422, "The terms and conditions must be accepted")
                account.activated = true
                account.acceptedTerms = true
                return json(c, jobj("data" to jobj("email" to email, "activated" to true)))
            }
        }

        fun login(): Answer {
            val email = c.json.str("email").trim().lowercase()
            val password = c.json.str("password")
            lock.withLock {
                val account = accounts().values.firstOrNull { it.email == email && it.password == password }
                    ?: throw HttpError(401, "Wrong e-mail address or password")
                if (!account.activated) throw HttpError(401, "This account has not been activated")
                if (!termsAccepted()) throw HttpError(422, "The terms and conditions must be accepted")
                account.acceptedTerms = true
                val token = state.newToken()
                state.tokens[token] = account
                return json(c, jobj("accessToken" to token, "data" to jobj("accessToken" to token, "userId" to account.id)))
            }
        }

        /** The account of the Authorization bearer token; 401 when it is missing or not of this festival. */
        fun me(): DelegateAccount {
            val header = c.header("Authorization")?.trim() ?: throw HttpError(401, "Authorization is missing")
            val token = header.removePrefix("Bearer").trim()
            val account = state.tokens[token] ?: throw HttpError(401, "Invalid access token")
            if (account.festivalId != festivalId) throw HttpError(401, "The access token is not for this festival")
            return account
        }

        fun categories(): List<MObj> {
            lock.withLock { me() }
            return categoryList()
        }

        private fun categoryList(): List<MObj> = config.objs("categories").mapIndexed { i, cat ->
            jobj("id" to cat.long("id"), "title" to cat.str("title"), "sortOrder" to cat.long("sortOrder", i + 1L))
        }.sortedBy { it["sortOrder"] as Long }

        fun userJson(account: DelegateAccount, me: DelegateAccount): MObj {
            val isMe = account.id == me.id
            val chat = if (isMe) null else state.chatBetween(festivalId, me.id, account.id)
            val categories = categoryList().associateBy { it["id"] as Long }
            val p = account.profile
            return jobj(
                "id" to account.id,
                "isMe" to isMe,
                "hasChat" to (chat != null && chat.messages.isNotEmpty()),
                "name" to account.name.ifBlank { account.email.substringBefore('@') },
                "firstName" to (p["firstName"] ?: ""),
                "prefix" to (p["prefix"] ?: ""),
                "surname" to (p["surname"] ?: ""),
                "subtitle" to listOf(p["function"], p["company"]).filter { !it.isNullOrBlank() }.joinToString(" · "),
                "imageUrl" to account.imageUrl,
                "function" to (p["function"] ?: ""),
                "company" to (p["company"] ?: ""),
                "description" to (p["description"] ?: ""),
                // Other delegates' addresses stay private
                "email" to if (isMe) account.email else "",
                "websiteUrl" to (p["websiteUrl"] ?: ""),
                "linkedinUrl" to (p["linkedinUrl"] ?: ""),
                "instagramUrl" to (p["instagramUrl"] ?: ""),
                "facebookUrl" to (p["facebookUrl"] ?: ""),
                "xUrl" to (p["xUrl"] ?: ""),
                "tiktokUrl" to (p["tiktokUrl"] ?: ""),
                "spotifyUrl" to (p["spotifyUrl"] ?: ""),
                "categories" to account.categoryIds.mapNotNull { categories[it] },
            )
        }

        /** Activated delegates (and oneself), by surname. */
        fun list(): Answer = lock.withLock {
            val me = me()
            val list = accounts().values.filter { it.activated || it.id == me.id }
                .sortedWith(compareBy({ (it.profile["surname"] ?: "").lowercase() }, { it.name.lowercase() }))
                .map { userJson(it, me) }
            json(c, jobj("data" to list))
        }

        private fun other(userId: String, me: DelegateAccount): DelegateAccount {
            if (userId == "me") return me
            val account = userId.toLongOrNull()?.let { accounts()[it] }
            if (account == null || (!account.activated && account.id != me.id)) throw HttpError(404, "No delegate $userId")
            return account
        }

        fun user(userId: String): Answer = lock.withLock {
            val me = me()
            json(c, jobj("data" to userJson(other(userId, me), me)))
        }

        fun updateProfile(): Answer {
            val form = c.form
            lock.withLock {
                val me = me()
                for (key in ServerState.PROFILE_KEYS) c.formText(key)?.let { me.profile[key] = it.trim() }
                c.formText("categories")?.let { text ->
                    val valid = categoryList().map { it["id"] as Long }.toSet()
                    me.categoryIds.clear()
                    me.categoryIds.addAll(text.split(',').mapNotNull { it.trim().toLongOrNull() }.filter { it in valid }.distinct())
                }
                val image = form.firstOrNull { it.name == "image" && it.bytes.isNotEmpty() }
                if (image != null) {
                    me.imageUrl = "/files/" + storeImage(image).id
                } else if (c.formText("removeImage")?.trim().equals("true", ignoreCase = true)) {
                    me.imageUrl = ""
                }
                return json(c, jobj("data" to userJson(me, me)))
            }
        }

        private fun storeImage(part: FormPart): StoredFile {
            if (part.bytes.size > MAX_UPLOAD) throw HttpError(413, "The photo is too large")
            // The bytes decide, not the declared type
            val type = Media.imageType(part.bytes) ?: throw HttpError(422, "The upload is no picture")
            return state.storeFile(type, part.bytes)
        }

        // Chats

        fun summary(chat: Chat, me: DelegateAccount): MObj {
            val other = accounts()[chat.other(me.id)] ?: throw HttpError(404, "Chat partner gone")
            val last = chat.messages.lastOrNull()
            val read = chat.lastRead[me.id] ?: 0L
            return jobj(
                "id" to chat.id,
                "status" to chat.status,
                "user" to userJson(other, me),
                "timestamp" to (last?.timestamp ?: chat.createdAt),
                "lastMessageText" to (last?.let { it.text.ifBlank { if (it.fileId != null) "Photo" else "" } } ?: ""),
                "isArchived" to (me.id in chat.archivedBy),
                "hasUnreadMessages" to chat.messages.any { it.senderId == other.id && it.id > read },
                "canSendMessage" to chat.canSend(me.id),
            )
        }

        fun messageJson(m: ChatMessage, me: DelegateAccount) = jobj(
            "id" to m.id.toString(),
            "text" to m.text,
            "isYours" to (m.senderId == me.id),
            "imageUrl" to (m.fileId?.let { "/files/$it" } ?: ""),
            "timestamp" to m.timestamp,
            "type" to m.type,
        )

        fun chats(): Answer = lock.withLock {
            val me = me()
            val list = state.chats.values.filter { it.festivalId == festivalId && it.has(me.id) && it.messages.isNotEmpty() }
                .sortedByDescending { it.messages.last().id }
                .map { summary(it, me) }
            json(c, jobj("data" to list))
        }

        fun withParticipant(userId: String): Answer = lock.withLock {
            val me = me()
            val other = other(userId, me)
            if (other.id == me.id) throw HttpError(422, "No chat with oneself")
            val chat = state.chatBetween(festivalId, me.id, other.id)?.takeIf { it.messages.isNotEmpty() }
            json(c, jobj("chatId" to chat?.id, "isArchived" to (chat != null && me.id in chat.archivedBy)))
        }

        private fun chatOf(chatId: String, me: DelegateAccount): Chat {
            val chat = chatId.toLongOrNull()?.let { state.chats[it] }
            if (chat == null || chat.festivalId != festivalId || !chat.has(me.id)) throw HttpError(404, "No chat $chatId")
            return chat
        }

        fun chat(chatId: String): Answer = lock.withLock {
            val me = me()
            val summary = summary(chatOf(chatId, me), me)
            json(c, jobj("data" to summary, "chat" to summary))
        }

        private fun page(items: List<MObj>, total: Int) = jobj("items" to items, "messages" to items, "totalCount" to total)

        /**
         * Newest first. lastReceivedItemId (empty: the newest page) pages to older messages;
         * pollWithLastReceivedItemId waits up to pollWaitMillis for messages newer than that id.
         */
        fun messages(chatId: String): Answer {
            val poll = c.query["pollWithLastReceivedItemId"]
            lock.withLock {
                val me = me()
                val chat = chatOf(chatId, me)
                if (poll != null) {
                    val after = poll.trim().toLongOrNull() ?: -1L
                    var remaining = TimeUnit.MILLISECONDS.toNanos(pollWaitMillis)
                    while (chat.messages.none { it.id > after } && remaining > 0) {
                        remaining = newMessage.awaitNanos(remaining)
                        if (stopping) throw HttpError(503, "Server stand-in is stopping")
                    }
                    val fresh = chat.messages.filter { it.id > after }
                    fresh.lastOrNull()?.let { chat.lastRead[me.id] = maxOf(chat.lastRead[me.id] ?: 0L, it.id) }
                    return json(c, page(fresh.reversed().map { messageJson(it, me) }, chat.messages.size))
                }
                val cursor = c.query["lastReceivedItemId"]?.trim()?.toLongOrNull()
                val pageSize = (c.query["pageSize"]?.toIntOrNull() ?: 20).coerceIn(1, 100)
                val older = if (cursor == null) chat.messages else chat.messages.filter { it.id < cursor }
                if (cursor == null) chat.messages.lastOrNull()?.let { chat.lastRead[me.id] = it.id }
                return json(c, page(older.takeLast(pageSize).reversed().map { messageJson(it, me) }, chat.messages.size))
            }
        }

        /** Adds a message from the form (text in "message" or "text", a photo in "image"). */
        private fun addMessage(chat: Chat, me: DelegateAccount): ChatMessage {
            val text = (c.formText("message") ?: c.formText("text") ?: "").trim()
            val image = c.form.firstOrNull { it.name == "image" && it.bytes.isNotEmpty() }
            if (text.isEmpty() && image == null) throw HttpError(422, "A message needs text or a photo")
            if (!chat.canSend(me.id)) throw HttpError(403, "Wait until the invitation has been accepted")
            val file = image?.let { storeImage(it) }
            val now = Instant.now().epochSecond
            if (me.id == chat.recipientId && chat.status == "pending") {
                chat.messages.add(ChatMessage(state.newMessageId(), null, "${me.name} accepted the invitation", null, now, "systemMessage"))
            }
            val message = ChatMessage(state.newMessageId(), me.id, text, file?.id, now, "chatMessage")
            chat.messages.add(message)
            chat.lastRead[me.id] = message.id
            newMessage.signalAll()
            return message
        }

        fun newChat(): Answer {
            c.form
            lock.withLock {
                val me = me()
                val recipientId = (c.formText("recipientId") ?: c.query["recipientId"])?.trim()
                    ?: throw HttpError(422, "recipientId is missing")
                val other = other(recipientId, me)
                if (other.id == me.id) throw HttpError(422, "No chat with oneself")
                val existing = state.chatBetween(festivalId, me.id, other.id)
                val chat = existing ?: Chat(state.newChatId(), festivalId, me.id, other.id)
                val message = addMessage(chat, me)
                // A new chat is kept only once its first message was accepted
                if (existing == null) state.chats[chat.id] = chat
                return json(c, jobj("id" to chat.id, "message" to messageJson(message, me), "data" to summary(chat, me)))
            }
        }

        fun sendMessage(chatId: String): Answer {
            c.form
            lock.withLock {
                val me = me()
                val message = addMessage(chatOf(chatId, me), me)
                return json(c, messageJson(message, me))
            }
        }

        fun archive(chatId: String): Answer = lock.withLock {
            val me = me()
            val chat = chatOf(chatId, me)
            val archive = c.json["archive"] as? Boolean ?: throw HttpError(422, "archive must be true or false")
            if (archive) chat.archivedBy.add(me.id) else chat.archivedBy.remove(me.id)
            json(c, jobj("isArchived" to archive, "data" to summary(chat, me)))
        }
    }

    // endregion
}

/** By hand: [port] [data-file]; port 0 (the default) takes a free port. */
fun main(args: Array<String>) {
    val port = args.getOrNull(0)?.toIntOrNull() ?: 0
    val dataFile = args.getOrNull(1)?.let { File(it) } ?: ServerStandIn.defaultDataFile()
    val server = ServerStandIn()
    server.log = { System.err.println(it) }
    val base = server.start(port, dataFile)
    println("server stand-in listening on $base")
    System.out.flush()
    Runtime.getRuntime().addShutdownHook(Thread { server.stop() })
    Thread.currentThread().join()
}
