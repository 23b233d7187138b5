package com.selvalia.timesquare.models.realm.artist

import com.selvalia.timesquare.extensions.cancelIfTransaction
import com.selvalia.timesquare.extensions.defaultRealm
import com.selvalia.timesquare.extensions.obtainArtistSettings
import com.selvalia.timesquare.extensions.setArtistAsHome
import com.selvalia.timesquare.models.realm.Favorite
import io.realm.Realm
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.exceptions.RealmException
import nl.selvalia.selvalia_extensions.long
import nl.selvalia.selvalia_extensions.string
import org.json.JSONObject

/**
 * Artist model
 */
@Suppress("PropertyName", "MaxLineLength")
open class Artist : RealmObject() {
    /**
     * Artist's ID
     */
    @PrimaryKey open var id: Long = 0

    /**
     * Artist's title
     */
    open lateinit var title: String

    /**
     * Artist's image url
     */
    open lateinit var imageUrl: String

    /**
     * Artist's icon image url
     */
    open lateinit var iconUrl: String

    /**
     * Artist's background image url
     */
    open lateinit var backgroundImageUrl: String

    /**
     * Artist's video url
     */
    open lateinit var videoUrl: String

    /**
     * Artist's share text
     */
    open lateinit var shareText: String

    /**
     * Artist's tag line text
     */
    open lateinit var tagLine: String

    /**
     * Artist's city text
     */
    open lateinit var city: String

    /**
     * Artist's country text
     */
    open lateinit var country: String

    /**
     * Default initialization
     */
    init {
        // Realm needs a no-argument constructor, so every lateinit field is set to empty here;
        // reading one before parse then yields "" instead of throwing.
        title = ""
        imageUrl = ""
        iconUrl = ""
        backgroundImageUrl = ""
        videoUrl = ""
        shareText = ""
        tagLine = ""
        city = ""
        country = ""
    }

    /**
     * Parses a Json Object and set its values to its own fields
     *
     * @param [jsonObject] JSONObject to be parsed
     */
    fun parse(jsonObject: JSONObject) {
        // The id is read without a default, unlike the other fields, so it is the one key the
        // payload must carry.
        id = jsonObject.long("id")
        title = jsonObject.string("title", "")
        imageUrl = jsonObject.string("imageUrl", "")
        iconUrl = jsonObject.string("iconUrl", "")
        tagLine = jsonObject.string("tagline", "")
        videoUrl = jsonObject.string("videoUrl", "")
        backgroundImageUrl = jsonObject.string("backgroundImageUrl", "")
        shareText = jsonObject.string("shareText", "")
        city = jsonObject.string("city", "")
        country = jsonObject.string("country", "")
    }

    /**
     * Switch the favorite setting of the artist
     *
     * @param [realm] The realm instance to work on
     */
    fun changeFavoriteSetting(realm: Realm) {
        // Type 6 marks artist favorites; a favorite for this artist exists when a row matches both
        // type and this id.
        val results = realm.where(Favorite::class.java)
                .equalTo("objectType", 6)
                .and()
                .equalTo("objectId", this.id)
                .findAll()

        // Insert and delete run in one transaction, so the toggle lands whole: one call adds the
        // favorite, the next removes every matching row.
        realm.beginTransaction()

        // More than one match still counts as favorited, and all of them are deleted together.
        if (results == null || results.isEmpty()) {
            //  Insert
            realm.insert(Favorite(this))
        } else {
            //  Delete
            results.deleteAllFromRealm()
        }

        realm.commitTransaction()
    }

    /**
     * Setup the notification, favorite and push settings from deeplink
     */
    fun setupDeeplinkSettings() {
        val realm = defaultRealm()

        try {
            // The settings are obtained before the transaction opens, so any row this call creates
            // is not part of the commit below.
            val settings = realm.obtainArtistSettings(id)
            val results = realm.where(Favorite::class.java)
                    .equalTo("objectType", 6)
                    .and()
                    .equalTo("objectId", this.id)
                    .findAll()

            realm.beginTransaction()

            // Enable all the push
            settings.pushEnable = true

            // Enable homescreen favorites
            settings.homescreenEnabled = true

            //  Remove/Insert favorite
            results?.deleteAllFromRealm()
            // Deleting first and then inserting leaves exactly one favorite for this artist,
            // whether or not one existed already.
            realm.insert(Favorite(this))

            // setArtistAsHome runs after the commit, outside this transaction.
            realm.commitTransaction()

            // Set home artist
            realm.setArtistAsHome(id)
        } catch (realmException: RealmException) {
            // Nothing we can do here
            realmException.printStackTrace()

            // If still in transaction then, cancel it
            realm.cancelIfTransaction()
        }

        // Close runs on both the success path and the caught RealmException path; any other
        // exception skips it.
        realm.close()
    }
}
