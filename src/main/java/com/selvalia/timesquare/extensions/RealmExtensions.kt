package com.selvalia.timesquare.extensions

import com.selvalia.timesquare.models.realm.Dashboard
import com.selvalia.timesquare.models.realm.Modified
import com.selvalia.timesquare.models.realm.artist.ArtistSettings
import com.selvalia.timesquare.models.realm.festival.FestivalSettings
import com.selvalia.timesquare.models.realm.venue.VenueSettings
import io.realm.Realm
import io.realm.RealmQuery

/**
 * The Realm of the default configuration; the caller closes it.
 */
fun defaultRealm(): Realm = Realm.getDefaultInstance()

/**
 * Rolls back the open write transaction, if any.
 */
fun Realm.cancelIfTransaction() {
    // Realm throws when cancelTransaction is called outside a transaction, hence the check.
    if (isInTransaction) cancelTransaction()
}

/**
 * The extension and this function would compile to the same JVM signature, so the Java name
 * differs.
 */
@JvmName("cancelIfTransactionOf")
fun cancelIfTransaction(realm: Realm) = realm.cancelIfTransaction()

/**
 * Runs [block] in a write transaction; when it throws, the transaction is rolled back and the
 * exception passed on.
 */
inline fun Realm.transaction(block: Realm.() -> Unit) {
    // Realm does not nest transactions, so this must not run inside another one.
    beginTransaction()
    try {
        block()
        commitTransaction()
    } catch (e: Throwable) {
        // Checked first, so a transaction the block already ended does not cause a second error
        // that hides e.
        cancelIfTransaction()
        throw e
    }
}

// Settings rows are created on first request (see the obtain functions of the settings models).
fun Realm.obtainFestivalSettings(festivalId: Long): FestivalSettings = FestivalSettings.obtain(this, festivalId)

/**
 * Same JVM signature clash as cancelIfTransactionOf.
 */
@JvmName("obtainFestivalSettingsOf")
fun obtainFestivalSettings(realm: Realm, festivalId: Long): FestivalSettings = realm.obtainFestivalSettings(festivalId)

fun Realm.obtainArtistSettings(artistId: Long): ArtistSettings = ArtistSettings.obtain(this, artistId)

fun Realm.obtainVenueSettings(venueId: Long): VenueSettings = VenueSettings.obtain(this, venueId)

/**
 * The one stored Dashboard, created when there is none yet. Opens and commits its own transaction
 * only when the caller is not already in one.
 */
fun Realm.obtainDashboard(): Dashboard {
    where(Dashboard::class.java).findFirst()?.let { return it }

    // The state is read before beginTransaction, so only a transaction opened here is committed
    // here.
    val isInTransaction = isInTransaction
    if (!isInTransaction) beginTransaction()
    val dashboard = copyToRealm(Dashboard())
    if (!isInTransaction) commitTransaction()
    return dashboard
}

// The home item is the festival, artist or venue whose settings have homescreenEnabled; -1 when none.
fun Realm.getHomeFestivalId(): Long = FestivalSettings.getFestivalHomescreenId(this)

fun Realm.getHomeArtistId(): Long = ArtistSettings.getArtistHomescreenId(this)

fun Realm.getHomeVenueId(): Long = VenueSettings.getVenueHomescreenId(this)

/**
 * Makes this festival the home item (clearing any other home festival, artist or venue), or with
 * [set] false leaves no home item. Opens its own transactions, so it must not run inside one.
 */
fun Realm.setFestivalAsHome(festivalId: Long, set: Boolean = true) = FestivalSettings.setHomescreenEnabled(this, festivalId, set)

fun Realm.setArtistAsHome(artistId: Long) = ArtistSettings.setHomescreenEnabled(this, artistId, true)

fun Realm.setVenueAsHome(venueId: Long) = VenueSettings.setHomescreenEnabled(this, venueId, true)

/**
 * Deletes the rows of this query whose "id" is not in [ids] (all of them when [ids] is empty).
 * Must run inside a write transaction.
 */
fun <E> RealmQuery<E>.removeUnused(ids: Array<Long>) {
    (if (ids.isEmpty()) this else not().`in`("id", ids)).findAll().deleteAllFromRealm()
}

fun <E> RealmQuery<E>.removeUnused(ids: Array<String>) {
    (if (ids.isEmpty()) this else not().`in`("id", ids)).findAll().deleteAllFromRealm()
}

@JvmName("removeUnusedVararg")
fun <E> RealmQuery<E>.removeUnused(vararg ids: Long?) = removeUnused(ids.filterNotNull().toTypedArray())

/**
 * The Last-Modified value stored under [key], or null; closes this Realm.
 */
fun Realm.getModifiedClose(key: String): String? {
    val lastModified = where(Modified::class.java).equalTo("key", key).findFirst()?.lastModified
    // The string is read out before close, so it stays usable after this Realm is closed.
    close()
    return lastModified
}
