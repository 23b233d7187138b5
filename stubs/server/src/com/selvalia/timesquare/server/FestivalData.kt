// Stand-in for the app's REST server (the Timesquare festival API): reads the JSON data file and
// builds every answer body from it, in the shape the app's parse code reads (the models' parse
// functions and the *Request classes' handleSuccess).
package com.selvalia.timesquare.server

import java.io.File
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Locale

class FestivalData(val root: JObj, val dataDir: File, val loadedAt: Instant) {

    companion object {
        fun load(file: File): FestivalData {
            val root = Json.parseObject(file.readText(Charsets.UTF_8))
            // Second precision, as HTTP dates carry no more
            return FestivalData(root, file.absoluteFile.parentFile, Instant.now().truncatedTo(ChronoUnit.SECONDS))
        }

        private val RELATIVE_DAY = Regex("""^([+-]\d+)d\s+(\d{1,2}):(\d{2})$""")
        private val RELATIVE_NOW = Regex("""^now(?:\s*([+-])\s*((?:\d+[dhm])+))?$""")
        private val OFFSET_PART = Regex("""(\d+)([dhm])""")
        private val EN = Locale.ENGLISH
    }

    val festivals: List<JObj> get() = root.objs("festivals")

    /** True when a time in the data is written relative to today or to now. */
    val usesRelativeTimes: Boolean = containsRelativeTime(root)

    fun festival(idOrKey: String): JObj? =
        festivals.firstOrNull { it.long("id").toString() == idOrKey || (it.str("appKey").isNotEmpty() && it.str("appKey") == idOrKey) }

    fun festival(id: Long): JObj? = festivals.firstOrNull { it.long("id") == id }

    fun zone(f: JObj): ZoneId = runCatching { ZoneId.of(f.str("timeZone", "Europe/Amsterdam")) }.getOrDefault(ZoneId.of("Europe/Amsterdam"))

    // region Times

    /**
     * A time of the data file in epoch seconds. Accepted: a number (epoch seconds), a local
     * date-time "2027-06-18T18:00" in the festival's zone, "+1d 18:00" (a day relative to today in
     * that zone) or "now", "now+2h", "now-1d30m" (relative to the current hour).
     */
    fun time(value: Any?, zone: ZoneId, now: Instant = Instant.now()): Long? {
        when (value) {
            null -> return null
            is Number -> return value.toLong()
        }
        val text = value.toString().trim()
        RELATIVE_DAY.matchEntire(text)?.let { m ->
            val date = now.atZone(zone).toLocalDate().plusDays(m.groupValues[1].toLong())
            return date.atTime(m.groupValues[2].toInt(), m.groupValues[3].toInt()).atZone(zone).toEpochSecond()
        }
        RELATIVE_NOW.matchEntire(text)?.let { m ->
            var t = now.truncatedTo(ChronoUnit.HOURS).epochSecond
            val sign = if (m.groupValues[1] == "-") -1 else 1
            OFFSET_PART.findAll(m.groupValues[2]).forEach { p ->
                t += sign * p.groupValues[1].toLong() * when (p.groupValues[2]) { "d" -> 86400L; "h" -> 3600L; else -> 60L }
            }
            return t
        }
        return runCatching { LocalDateTime.parse(text).atZone(zone).toEpochSecond() }.getOrNull()
            ?: runCatching { ZonedDateTime.parse(text).toEpochSecond() }.getOrNull()
            ?: runCatching { LocalDate.parse(text).atStartOfDay(zone).toEpochSecond() }.getOrNull()
    }

    private fun containsRelativeTime(value: Any?): Boolean = when (value) {
        is Map<*, *> -> value.values.any { containsRelativeTime(it) }
        is List<*> -> value.any { containsRelativeTime(it) }
        is String -> RELATIVE_DAY.matches(value.trim()) || RELATIVE_NOW.matches(value.trim())
        else -> false
    }

    private fun fmt(epoch: Long, zone: ZoneId, pattern: String): String =
        DateTimeFormatter.ofPattern(pattern, EN).format(Instant.ofEpochSecond(epoch).atZone(zone))

    /** "18 - 20 June 2027", "30 June - 2 July 2027" or "18 June 2027". */
    private fun dateRange(start: Long, end: Long, zone: ZoneId): String {
        val a = Instant.ofEpochSecond(start).atZone(zone).toLocalDate()
        // A night that ends before 06:00 still belongs to the day before
        val b = Instant.ofEpochSecond(end).atZone(zone).let { if (it.hour < 6) it.minusHours(6) else it }.toLocalDate().let { if (it.isBefore(a)) a else it }
        val full = DateTimeFormatter.ofPattern("d MMMM yyyy", EN)
        return when {
            a == b -> full.format(a)
            a.month == b.month && a.year == b.year -> "${a.dayOfMonth} - ${full.format(b)}"
            a.year == b.year -> "${DateTimeFormatter.ofPattern("d MMMM", EN).format(a)} - ${full.format(b)}"
            else -> "${full.format(a)} - ${full.format(b)}"
        }
    }

    // endregion

    // region Festival

    fun days(f: JObj, now: Instant = Instant.now()): List<MObj> {
        val zone = zone(f)
        return f.objs("days").mapNotNull { d ->
            val start = time(d["start"], zone, now) ?: return@mapNotNull null
            val end = time(d["end"], zone, now) ?: return@mapNotNull null
            jobj(
                "id" to d.long("id"),
                "title" to d.str("title", fmt(start, zone, "EEEE")),
                "subtitle" to d.str("subtitle", fmt(start, zone, "d MMMM")),
                "titleShort" to d.str("titleShort", fmt(start, zone, "EEE")),
                "subtitleShort" to d.str("subtitleShort", fmt(start, zone, "dd/MM")),
                "description" to d.str("description"),
                "startTimestamp" to start,
                "endTimestamp" to end,
            )
        }.sortedBy { it["startTimestamp"] as Long }.mapIndexed { i, d -> d.apply { put("sortOrder", (i + 1).toLong()) } }
    }

    /** Start and end of the festival: from the data when given, else from its days. */
    fun festivalSpan(f: JObj, now: Instant = Instant.now()): Pair<Long, Long> {
        val zone = zone(f)
        val days = days(f, now)
        val start = time(f["start"], zone, now) ?: days.minOfOrNull { it["startTimestamp"] as Long } ?: 0L
        val end = time(f["end"], zone, now) ?: days.maxOfOrNull { it["endTimestamp"] as Long } ?: start
        return start to end
    }

    fun displayDate(f: JObj, now: Instant = Instant.now()): String {
        f.strOrNull("displayDate")?.let { return it }
        val (start, end) = festivalSpan(f, now)
        return if (start > 0) dateRange(start, end, zone(f)) else ""
    }

    private fun flag(value: Boolean) = if (value) 1L else 0L

    fun voteEnabled(f: JObj) = f.obj("vote")?.bool("enabled", true) ?: false
    fun voteCodes(f: JObj): List<String> = f.obj("vote")?.list("codes")?.map { it.toString() } ?: emptyList()

    /** The fields Festival.parse reads. */
    fun festivalJson(f: JObj, now: Instant = Instant.now()): MObj {
        val (start, end) = festivalSpan(f, now)
        val home = f.obj("home")
        return jobj(
            "id" to f.long("id"),
            "title" to f.str("title"),
            "startTimestamp" to start,
            "endTimestamp" to end,
            "displayDate" to displayDate(f, now),
            "imageUrl" to f.str("imageUrl"),
            "iconUrl" to f.str("iconUrl"),
            "videoUrl" to f.str("videoUrl"),
            "backgroundImageUrl" to f.str("backgroundImageUrl"),
            "shareText" to f.str("shareText", "${f.str("title")}, ${displayDate(f, now)}, ${f.str("locationTitle")}"),
            "locationTitle" to f.str("locationTitle"),
            "headlines" to f.str("headlines", f.objs("artists").take(3).joinToString(", ") { it.str("title") }),
            "ticketUrl" to f.str("ticketUrl"),
            "enableVote" to flag(voteEnabled(f)),
            "enableVoteCode" to flag(voteEnabled(f) && voteCodes(f).isNotEmpty()),
            "twitterUrl" to f.str("twitterUrl"),
            "timeZone" to zone(f).id,
            "enableTimetable" to flag(f.bool("enableTimetable", true)),
            // The app reads this key with a lower-case v
            "enableListview" to flag(f.bool("enableListView", true)),
            "defaultView" to f.str("defaultView", "block"),
            "showArtistMembers" to flag(f.objs("artistMembers").isNotEmpty() && f.bool("showArtistMembers", true)),
            "artistMembersTitle" to f.str("artistMembersTitle"),
            "linkedFestivalId" to f.long("linkedFestivalId"),
            "linkedFestivalButtonText" to f.str("linkedFestivalButtonText"),
            "lineUpTitle" to f.str("lineUpTitle"),
            "home" to jobj("imageUrl" to (home?.str("imageUrl") ?: ""), "logoUrl" to (home?.str("logoUrl") ?: "")),
        )
    }

    /** The fields DashboardFestival.parse reads (festival list, dashboard tiles). */
    fun festivalTile(f: JObj, now: Instant = Instant.now()): MObj = jobj(
        "id" to f.long("id"),
        "title" to f.str("title"),
        "subtitle" to f.str("subtitle", listOf(displayDate(f, now), f.str("locationTitle")).filter { it.isNotEmpty() }.joinToString(" · ")),
        "iconUrl" to f.str("iconUrl"),
        "endTimestamp" to festivalSpan(f, now).second,
        "sortOrder" to f.long("sortOrder", festivals.indexOf(f).toLong() + 1),
    )

    fun stages(f: JObj): List<MObj> = f.objs("stages").mapIndexed { i, s ->
        jobj("id" to s.long("id"), "sortOrder" to s.long("sortOrder", i + 1L), "title" to s.str("title"), "subtitle" to s.str("subtitle"))
    }

    fun artistJson(f: JObj, a: JObj): MObj {
        val id = a.long("id")
        return jobj(
            "id" to id,
            "title" to a.str("title"),
            "text" to a.str("text"),
            "imageUrl" to a.str("imageUrl"),
            "iconUrl" to a.str("iconUrl", a.str("imageUrl")),
            "videoUrl" to a.str("videoUrl"),
            "shareText" to a.str("shareText", "${a.str("title")} at ${f.str("title")}"),
            "canBeVotedOn" to flag(voteEnabled(f) && a.bool("canBeVotedOn", true)),
            "links" to a.objs("links").map { jobj("type" to it.str("type"), "value" to it.str("value")) },
            "partners" to a.longs("partners"),
            // Members and categories name their artists in the data; the artist gets them back here
            "members" to f.objs("artistMembers").filter { id in it.longs("artists") }.map { it.long("id") },
            "categories" to a.longs("categories"),
        )
    }

    fun memberJson(m: JObj): MObj = jobj(
        "id" to m.long("id"),
        "title" to m.str("title"),
        "text" to m.str("text"),
        "imageUrl" to m.str("imageUrl"),
        "youtubeUrl" to m.str("youtubeUrl"),
        "artists" to m.longs("artists"),
    )

    fun categories(f: JObj): List<MObj> = f.objs("artistCategories").mapIndexed { i, c ->
        val id = c.long("id")
        jobj(
            "id" to id,
            "title" to c.str("title"),
            "sortOrder" to c.long("sortOrder", i + 1L),
            "artists" to f.objs("artists").filter { id in it.longs("categories") }.map { it.long("id") },
        )
    }

    fun gigs(f: JObj, now: Instant = Instant.now()): List<MObj> {
        val zone = zone(f)
        val days = days(f, now)
        val artists = f.objs("artists").associateBy { it.long("id") }
        val stages = f.objs("stages").associateBy { it.long("id") }
        return f.objs("gigs").mapNotNull { g ->
            val start = time(g["start"], zone, now) ?: return@mapNotNull null
            val end = time(g["end"], zone, now) ?: start
            // The day whose span holds the start, unless the data names one
            val dayId = g.longOrNull("dayId")
                ?: days.firstOrNull { start >= it["startTimestamp"] as Long && start < it["endTimestamp"] as Long }?.get("id")
                ?: 0L
            jobj(
                "id" to g.long("id"),
                "artistId" to g.long("artistId"),
                "dayId" to dayId,
                "stageId" to g.long("stageId"),
                "title" to g.str("title", artists[g.long("artistId")]?.str("title") ?: ""),
                "ticketUrl" to g.str("ticketUrl", f.str("ticketUrl")),
                "startTimestamp" to start,
                "endTimestamp" to end,
                "displayDate" to "${fmt(start, zone, "EEE d MMM HH:mm")} - ${fmt(end, zone, "HH:mm")}",
                "stageTitle" to (stages[g.long("stageId")]?.str("title") ?: ""),
            )
        }
    }

    fun mapItems(f: JObj): List<MObj> {
        val stages = f.objs("stages").associateBy { it.long("id") }
        return f.objs("mapItems").map { m ->
            val stage = if (m.str("type") == "festivalStage") stages[m.long("objectId")] else null
            jobj(
                "id" to m.long("id"),
                "title" to m.str("title", stage?.str("title") ?: ""),
                "type" to m.str("type"),
                "icon" to m.str("icon", if (stage != null) "music" else "info"),
                "lat" to m.double("lat"),
                "lng" to m.double("lng"),
                "objectId" to m.long("objectId"),
            )
        }
    }

    fun partners(f: JObj): List<MObj> = f.objs("partners").mapIndexed { i, p ->
        jobj("id" to p.long("id"), "title" to p.str("title"), "imageUrl" to p.str("imageUrl"), "sortOrder" to p.long("sortOrder", i + 1L))
    }

    /** The body of v1/festival/{id}/dashboard: everything FestivalDashboardRequest stores. */
    fun festivalDashboard(f: JObj, now: Instant = Instant.now()): MObj = festivalJson(f, now).apply {
        put("days", days(f, now))
        put("stages", stages(f))
        put("artists", f.objs("artists").map { artistJson(f, it) })
        put("artistMembers", f.objs("artistMembers").map { memberJson(it) })
        put("artistCategories", categories(f))
        put("gigs", gigs(f, now))
        put("mapItems", mapItems(f))
        put("partners", partners(f))
        f.obj("greenEnvironment")?.let { g -> put("greenEnvironment", LinkedHashMap(g)) }
        put("appKeyList", listOf(f.long("id")) + listOfNotNull(f.longOrNull("linkedFestivalId")))
    }

    /** AppRecommendation entries for festival ids (only the "festival" type exists in the app). */
    fun recommendations(ids: List<Long>, now: Instant = Instant.now()): List<MObj> = ids.mapIndexedNotNull { i, id ->
        val other = festival(id) ?: return@mapIndexedNotNull null
        jobj(
            "id" to id,
            "type" to "festival",
            "title" to other.str("title"),
            "subtitle" to displayDate(other, now),
            "iconUrl" to other.str("iconUrl"),
            "sortOrder" to (i + 1).toLong(),
        )
    }

    fun infoJson(f: JObj, info: JObj, index: Int, now: Instant = Instant.now()): MObj = jobj(
        "id" to info.long("id"),
        "title" to info.str("title"),
        "text" to info.str("text"),
        "imageUrl" to info.str("imageUrl"),
        "videoUrl" to info.str("videoUrl"),
        "screenType" to info.str("screenType"),
        "lat" to info.double("lat"),
        "lng" to info.double("lng"),
        "locationTitle" to info.str("locationTitle"),
        "sortOrder" to info.long("sortOrder", index + 1L),
        "recommendations" to recommendations(info.longs("recommendations"), now),
        "sponsors" to info.objs("sponsors").map { s ->
            jobj("id" to s.long("id"), "title" to s.str("title"), "imageUrl" to s.str("imageUrl"), "url" to s.str("url"), "fullWidth" to s.bool("fullWidth"))
        },
    )

    fun infos(f: JObj, now: Instant = Instant.now()): List<MObj> = f.objs("info").mapIndexed { i, info -> infoJson(f, info, i, now) }

    fun info(f: JObj, infoId: Long, now: Instant = Instant.now()): MObj? {
        val list = f.objs("info")
        val index = list.indexOfFirst { it.long("id") == infoId }
        return if (index < 0) null else infoJson(f, list[index], index, now)
    }

    // endregion

    // region Home, media and push

    /** Push messages of the festival that have been sent (their date is not in the future), newest first. */
    fun pushMessages(f: JObj, now: Instant = Instant.now()): List<MObj> {
        val zone = zone(f)
        return f.objs("pushMessages").mapNotNull { p ->
            val sent = time(p["date"], zone, now) ?: return@mapNotNull null
            if (sent > now.epochSecond) return@mapNotNull null
            jobj(
                "id" to p.long("id"),
                "title" to p.str("title"),
                "message" to p.str("message"),
                "displayDate" to fmt(sent, zone, "d MMM HH:mm"),
                "timestamp" to sent,
                // The keys of the push payload (the extras MainActivity reads)
                "notificationType" to "festival",
                "objectId" to f.long("id").toString(),
                "secondaryType" to p.str("secondaryType"),
                "secondaryId" to p.str("secondaryId"),
                "secondaryScreenType" to p.str("secondaryScreenType"),
            )
        }.sortedByDescending { it["timestamp"] as Long }
    }

    /** One home block as FestivalMedia.parse reads it, or null when it can't be built. */
    fun mediaJson(f: JObj, block: JObj, index: Int, now: Instant = Instant.now()): MObj? {
        val type = block.str("type")
        val given = block.obj("content") ?: emptyMap()
        val zone = zone(f)
        val content: MObj = when (type) {
            "countdown" -> LinkedHashMap(given).apply {
                put("countdownTarget", time(given["countdownTarget"], zone, now) ?: festivalSpan(f, now).first)
                putIfAbsent("subtitle", "")
            }
            "news", "text", "textImage" -> LinkedHashMap(given).apply {
                put("id", given.long("id", index + 1L))
                putIfAbsent("title", block.str("title"))
                time(given["date"], zone, now)?.let { put("displayDate", fmt(it, zone, "d MMMM yyyy")) }
                remove("date")
            }
            "recommendations" -> LinkedHashMap(given).apply {
                put("recommendations", recommendations(given.longs("festivals"), now))
                remove("festivals")
                putIfAbsent("title", block.str("title"))
            }
            "audioplayer" -> jobj("tracks" to given.objs("tracks").mapIndexed { i, t ->
                val seconds = t.long("seconds", 30L)
                val trackId = t.str("id", "${block.str("id")}-${i + 1}")
                jobj(
                    "id" to trackId,
                    "title" to t.str("title"),
                    "subtitle" to t.str("subtitle"),
                    "imageUrl" to t.str("imageUrl"),
                    "streamUrl" to t.str("streamUrl", "/audio/$trackId.wav?seconds=$seconds"),
                    "linkUrl" to t.str("linkUrl"),
                    "sortOrder" to (i + 1).toLong(),
                    // seconds, as the player's elapsed time
                    "duration" to seconds,
                )
            })
            // The latest sent push message, unless the block names one
            "push" -> {
                val messages = pushMessages(f, now)
                val wanted = given.longOrNull("pushId")
                (if (wanted != null) messages.firstOrNull { it["id"] == wanted } else messages.firstOrNull()) ?: return null
            }
            else -> LinkedHashMap(given)
        }
        return jobj(
            "id" to block.str("id"),
            "type" to type,
            "title" to block.str("title"),
            "sortOrder" to block.long("sortOrder", index + 1L),
            "content" to content,
        )
    }

    fun homeBlocks(f: JObj, now: Instant = Instant.now()): List<MObj> =
        f.obj("home")?.objs("blocks")?.mapIndexedNotNull { i, b -> mediaJson(f, b, i, now) } ?: emptyList()

    fun home(f: JObj, now: Instant = Instant.now()): MObj {
        val home = f.obj("home")
        return jobj(
            "imageUrl" to (home?.str("imageUrl") ?: ""),
            "logoUrl" to (home?.str("logoUrl") ?: ""),
            "blocks" to homeBlocks(f, now),
        )
    }

    fun mediaItem(f: JObj, mediaId: String, now: Instant = Instant.now()): MObj? =
        homeBlocks(f, now).firstOrNull { it["id"] == mediaId }

    // endregion

    // region Design

    /** {fonts, design} for the festival's design; the fonts are the ones the design names. */
    fun design(f: JObj): MObj? {
        val name = f.str("design")
        val design = root.obj("designs")?.obj(name) ?: return null
        val used = HashSet<String>()
        fun collect(v: Any?) {
            when (v) {
                is String -> used.add(v)
                is Map<*, *> -> v.values.forEach { collect(it) }
                is List<*> -> v.forEach { collect(it) }
            }
        }
        collect(design)
        val fonts = root.objs("fonts").filter { it.str("key") in used }.map {
            jobj("key" to it.str("key"), "downloadUrl" to "/fonts/${it.str("file")}", "updatedAt" to it.long("updatedAt"))
        }
        return jobj("fonts" to fonts, "design" to LinkedHashMap(design))
    }

    fun fontFile(name: String): File? {
        val entry = root.objs("fonts").firstOrNull { it.str("file") == name } ?: return null
        val file = File(dataDir, entry.str("file"))
        return if (file.isFile && file.parentFile.canonicalPath == dataDir.canonicalPath) file else null
    }

    // endregion

    // region Main app: dashboard, tips, search

    fun tips(): List<MObj> = root.objs("tips").map {
        jobj("id" to it.long("id"), "title" to it.str("title"), "linkId" to it.long("linkId"), "imageUrl" to it.str("imageUrl"))
    }

    fun appInfoPages(): List<MObj> = root.objs("appInfoPages").mapIndexed { i, p ->
        jobj(
            "id" to p.long("id"),
            "screenType" to p.str("screenType"),
            "menu" to p.str("menu", "sub"),
            "title" to p.str("title"),
            "text" to p.str("text"),
            "imageUrl" to p.str("imageUrl"),
            "sortOrder" to p.long("sortOrder", i + 1L),
        )
    }

    private fun tiles(key: String): List<MObj> = (root.obj("dashboard")?.objs(key) ?: emptyList()).mapIndexed { i, t ->
        jobj("id" to t.long("id"), "title" to t.str("title"), "subtitle" to t.str("subtitle"), "iconUrl" to t.str("iconUrl"), "sortOrder" to t.long("sortOrder", i + 1L))
    }

    fun venueTiles() = tiles("venues")
    fun artistTiles() = tiles("artists")

    fun dashboard(now: Instant = Instant.now()): MObj = jobj(
        "showVenues" to (root.obj("dashboard")?.bool("showVenues") ?: false),
        "festivals" to festivals.map { festivalTile(it, now) },
        "venues" to venueTiles(),
        "artists" to artistTiles(),
        "appInfo" to appInfoPages(),
    )

    /** Search items (SearchItem.parse) for festivals and their artists whose texts hold the query. */
    fun search(query: String, now: Instant = Instant.now()): List<MObj> {
        val q = query.trim().lowercase()
        if (q.isEmpty()) return emptyList()
        val result = ArrayList<MObj>()
        for (f in festivals) {
            if (listOf(f.str("title"), f.str("locationTitle"), f.str("subtitle")).any { it.lowercase().contains(q) }) {
                result.add(jobj(
                    "objectId" to f.long("id"), "objectType" to "festival", "title" to f.str("title"),
                    "subtitle" to displayDate(f, now), "iconUrl" to f.str("iconUrl"), "object" to jobj(),
                ))
            }
        }
        for (f in festivals) for (a in f.objs("artists")) {
            if (a.str("title").lowercase().contains(q)) {
                result.add(jobj(
                    "objectId" to a.long("id"), "objectType" to "festivalArtist", "title" to a.str("title"),
                    "subtitle" to f.str("title"), "iconUrl" to a.str("iconUrl", a.str("imageUrl")),
                    "object" to jobj("linkedObjectId" to f.long("id"), "linkedObjectType" to "festival"),
                ))
            }
        }
        return result
    }

    /** Favorite entries for ids: festivals first, then the dashboard's venues and artists. */
    fun favorite(id: Long, now: Instant = Instant.now()): MObj? {
        festival(id)?.let { f ->
            val tile = festivalTile(f, now)
            return jobj("objectType" to "festival", "objectId" to id, "title" to tile["title"], "subtitle" to tile["subtitle"], "iconUrl" to tile["iconUrl"])
        }
        venueTiles().firstOrNull { it["id"] == id }?.let {
            return jobj("objectType" to "venue", "objectId" to id, "title" to it["title"], "subtitle" to it["subtitle"], "iconUrl" to it["iconUrl"])
        }
        artistTiles().firstOrNull { it["id"] == id }?.let {
            return jobj("objectType" to "artist", "objectId" to id, "title" to it["title"], "subtitle" to it["subtitle"], "iconUrl" to it["iconUrl"])
        }
        return null
    }

    // endregion

    /**
     * When the answers last changed: the load of the data file, and, where the data holds times
     * relative to now, the current hour and day (those answers move with the clock), and the
     * sending of the latest push message.
     */
    fun lastModified(now: Instant = Instant.now()): Instant {
        var result = loadedAt
        if (usesRelativeTimes) result = maxOf(result, now.truncatedTo(ChronoUnit.HOURS))
        for (f in festivals) {
            val zone = zone(f)
            f.objs("pushMessages").mapNotNull { time(it["date"], zone, now) }.filter { it <= now.epochSecond }.maxOrNull()?.let {
                result = maxOf(result, Instant.ofEpochSecond(it))
            }
        }
        return result
    }
}
