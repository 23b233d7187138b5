/*
 * Reads and writes the app's Realm models directly, with no UI. One test parses dashboard JSON
 * inside a write transaction and reads the festivals back through a new Realm instance. The other
 * toggles a Favorite, which is keyed by type and object id, and sets and reads the home festival.
 */
package com.selvalia.timesquare.models

import com.selvalia.timesquare.AppTest
import com.selvalia.timesquare.extensions.defaultRealm
import com.selvalia.timesquare.extensions.getHomeFestivalId
import com.selvalia.timesquare.extensions.obtainDashboard
import com.selvalia.timesquare.extensions.setFestivalAsHome
import com.selvalia.timesquare.models.realm.Favorite
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class RealmModelsTest : AppTest() {
    @Test
    fun dashboardParsedFromJsonIsStoredAndReadBack() {
        val realm = defaultRealm()
        // parse writes Realm objects, so it runs inside an open write transaction that is
        // committed before the read-back.
        realm.beginTransaction()
        // The middle entry has no id. The expected read-back below shows it is dropped and that
        // the stored order follows the JSON, not sortOrder.
        realm.obtainDashboard().parse(JSONObject("""{"festivals": [
            {"id": 7, "title": "Seven", "endTimestamp": 2000000000, "sortOrder": 2},
            {"title": "no id"},
            {"id": 8, "title": "Eight", "sortOrder": 1}]}"""))
        realm.commitTransaction()

        // Read through a fresh Realm instance, so the data must have been committed, not just held
        // by the writing instance.
        val festivals = defaultRealm().obtainDashboard().dashboardFestivalsArray
        assertEquals(listOf(7L, 8L), festivals.map { it.id })
        assertEquals(2000000000L, festivals[0].endTimestamp)
        realm.close()
    }

    @Test
    fun favouritesToggleAndTheHomeFestivalIsKept() {
        val realm = defaultRealm()
        // Returns true when the call makes the object a favourite; the same id under type 2 stays
        // unfavoured.
        assertTrue(Favorite.changeFavoriteStatus(realm, 1, 101, "Harbour"))
        assertTrue(Favorite.isFavorite(realm, 1, 101))
        assertFalse(Favorite.isFavorite(realm, 2, 101))
        assertEquals(setOf(101L), Favorite.getAllFavoriteIdsForType(realm, 1))
        // A second call on the same type and id removes the favourite and returns false.
        assertFalse(Favorite.changeFavoriteStatus(realm, 1, 101))
        assertFalse(Favorite.isFavorite(realm, 1, 101))

        realm.setFestivalAsHome(103)
        assertEquals(103L, realm.getHomeFestivalId())
        realm.close()
    }
}
