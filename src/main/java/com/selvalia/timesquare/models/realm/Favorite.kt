/*
 * Records favorites in Realm as rows keyed by a numeric object type and an object id, with a
 * title, subtitle and image URL kept for display. Each constructor builds a row from one kind of
 * domain object, choosing its type constant and copying whichever fields that object offers. The
 * companion object answers lookups by type and id, collects ids per type, and toggles a favorite
 * inside its own write transaction. Rows have no primary key, so a type and id pair stays unique
 * only while callers go through changeFavoriteStatus, which inserts only when no match exists.
 */
package com.selvalia.timesquare.models.realm

import com.selvalia.timesquare.extensions.cancelIfTransaction
import com.selvalia.timesquare.models.festival.FestivalDelegateUser
import com.selvalia.timesquare.models.realm.artist.Artist
import com.selvalia.timesquare.models.realm.festival.DashboardFestival
import com.selvalia.timesquare.models.realm.festival.Festival
import com.selvalia.timesquare.models.realm.festival.FestivalArtist
import com.selvalia.timesquare.models.realm.festival.FestivalGig
import com.selvalia.timesquare.models.realm.venue.Venue
import com.selvalia.timesquare.models.realm.venue.VenueEvent
import io.realm.Realm
import io.realm.RealmObject
import io.realm.annotations.Index
import io.realm.exceptions.RealmException

open class Favorite: RealmObject
{
    // Both fields are indexed because every companion query filters on them.
    @Index
    var objectType: Int = 0
    @Index
    var objectId: Long = 0

    var title: String = ""
    var subtitle: String = ""
    var imageUrl: String = ""

    // Realm needs a no-argument constructor, and every secondary constructor delegates here before
    // setting its fields.
    constructor()
    {

    }

    constructor(oType: Int, oId: Long, title: String = "", subtitle: String = "", imageUrl: String = "") : this()
    {
        this.objectType = oType
        this.objectId = oId

        this.title = title
        this.subtitle = subtitle
        this.imageUrl = imageUrl
    }

    // The gig and event constructors set only type, id and title; subtitle and imageUrl stay
    // empty.
    constructor(fg: FestivalGig) : this()
    {
        objectType = Favorite.FESTIVAL_GIG
        objectId = fg.id
        title = fg.title
    }

    constructor(fg: VenueEvent) : this()
    {
        objectType = Favorite.VENUE_EVENT
        objectId = fg.id
        title = fg.title
    }

    constructor(v: Venue) : this()
    {
        objectType = Favorite.VENUE
        objectId = v.id
        title = v.title
        subtitle = v.locationTitle
        imageUrl = v.iconUrl
    }

    constructor(f: Festival) : this()
    {
        objectType = Favorite.FESTIVAL
        objectId = f.id
        title = f.title
        subtitle = f.displayDate
        imageUrl = f.iconUrl
    }

    constructor(artist: Artist) : this()
    {
        objectType = Favorite.ARTIST
        objectId = artist.id
        title = artist.title
        imageUrl = artist.iconUrl
    }

    constructor(delegateUser: FestivalDelegateUser) : this()
    {
        objectType = Favorite.FESTIVAL_DELEGATE_USER
        objectId = delegateUser.id
        title = delegateUser.name
    }

    companion object
    {
        // These numbers are what objectType stores, so changing one would leave rows already saved
        // under the old number unmatched.
        const val FESTIVAL = 1
        const val FESTIVAL_GIG = 2
        const val FESTIVAL_ARTIST = 3
        const val VENUE = 4
        const val VENUE_EVENT = 5
        const val ARTIST = 6
        const val FESTIVAL_DELEGATE_USER = 7

        fun isFavorite(realm: Realm, item: Any): Boolean
        {
            val type: Int
            val id: Long

            when (item)
            {
                is Festival ->
                {
                    type = Favorite.FESTIVAL
                    id = item.id
                }
                is DashboardFestival ->
                {
                    type = Favorite.FESTIVAL
                    id = item.id
                }
                is FestivalGig ->
                {
                    type = Favorite.FESTIVAL_GIG
                    id = item.id
                }
                is FestivalArtist ->
                {
                    type = Favorite.FESTIVAL_ARTIST
                    id = item.id
                }
                is Venue ->
                {
                    type = Favorite.VENUE
                    id = item.id
                }
                is VenueEvent ->
                {
                    type = Favorite.VENUE_EVENT
                    id = item.id
                }
                is Artist ->
                {
                    type = Favorite.ARTIST
                    id = item.id
                }
                is FestivalDelegateUser ->
                {
                    type = Favorite.FESTIVAL_DELEGATE_USER
                    id = item.id
                }
                else ->
                {
                    return false
                }
            }
            return this.isFavorite(realm, type, id)
        }

        fun isFavorite(realm: Realm, objectType: Int, objectId: Long): Boolean
        {
            var query = realm.where(Favorite::class.java)

                    // Counts instead of fetching rows and returns true when one or more rows
                    // match, so duplicate rows still read as a single favorite.
                    return query.equalTo("objectType", objectType).and().equalTo("objectId", objectId).count() > 0
        }

        fun getAllFavoriteIdsForType(realm: Realm, objectType: Int): Set<Long>
        {
            val query = realm.where(Favorite::class.java)
            val results = query.equalTo("objectType", objectType).findAll()

            // Converting to a set collapses duplicate rows; a type with no favorites gives an
            // empty set.
            val ids = results.map {it.objectId}

            return ids.toSet()
        }

        // toggles the favorite: deletes it if stored, otherwise stores a new one
        // returns new favorite status (true == favorite, false == not favorite)
        fun changeFavoriteStatus(realm: Realm, objectType: Int, objectId: Long, title: String = "", subtitle: String = "", imageUrl: String = ""): Boolean
        {
            var addedAsNewFavorite: Boolean
            // The caller must not already be in a write transaction, since this method opens its
            // own with beginTransaction in both branches.
            if (isFavorite(realm, objectType, objectId))
            {
                realm.beginTransaction()
                val query = realm.where(Favorite::class.java)
                // Deletes every matching row, so one toggle on a duplicated pair clears all of its
                // copies.
                query.equalTo("objectType", objectType).and().equalTo("objectId", objectId).findAll().deleteAllFromRealm()
                realm.commitTransaction()
                addedAsNewFavorite = false
            }
            else
            {
                var favorite: Favorite
                favorite = Favorite(objectType, objectId, title, subtitle, imageUrl)
                realm.beginTransaction()
                try
                {
                    realm.insert(favorite)
                    realm.commitTransaction()
                    addedAsNewFavorite = true
                }
                catch (e: RealmException)
                {
                    addedAsNewFavorite = false
                    e.printStackTrace()
                    realm.cancelIfTransaction()
                }
            }
            return addedAsNewFavorite
        }
    }
}
