/*
 * Realm record for one shop item of an artist, filled from a JSON object by parse.
 */
package com.selvalia.timesquare.models.realm.artist

import io.realm.RealmObject
import io.realm.annotations.Index
import io.realm.annotations.PrimaryKey
import nl.selvalia.selvalia_extensions.int as int_
import nl.selvalia.selvalia_extensions.long
import nl.selvalia.selvalia_extensions.string
import org.json.JSONObject

open class ArtistShopItem() : RealmObject() {
    @PrimaryKey var id: Long = 0
    /**
     * Indexed so that queries filtering shop items by artist run faster.
     */
    @Index var artistId: Long = 0
    var title: String = ""
    var itemUrl: String = ""
    var itemPrice: String = ""
    var text: String = ""
    var imageUrl: String = ""
    var sortOrder: Int = 0

    fun parse(jsonObject: JSONObject, artistId: Long) {
        // artistId comes from the caller, not from the JSON.
        this.artistId = artistId
        this.id = jsonObject.long("id")
        // A missing string field becomes an empty string and a missing sortOrder becomes 0, while
        // id is read without a default.
        this.title = jsonObject.string("title", "")
        this.itemUrl = jsonObject.string("itemUrl", "")
        this.itemPrice = jsonObject.string("itemPrice", "")
        this.text = jsonObject.string("text", "")
        this.imageUrl = jsonObject.string("imageUrl", "")
        this.sortOrder = jsonObject.int_("sortOrder", 0)
    }
}
