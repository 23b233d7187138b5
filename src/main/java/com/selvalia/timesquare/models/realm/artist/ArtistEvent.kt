package com.selvalia.timesquare.models.realm.artist

import io.realm.RealmObject
import io.realm.annotations.Index
import io.realm.annotations.PrimaryKey
import nl.selvalia.selvalia_extensions.boolean as boolean_
import nl.selvalia.selvalia_extensions.long
import nl.selvalia.selvalia_extensions.long as long_
import nl.selvalia.selvalia_extensions.string
import org.json.JSONObject

/**
 * Realm model
 */
@Suppress("PropertyName", "MaxLineLength")
open class ArtistEvent : RealmObject() {
    /**
     * Event ID
     */
    @PrimaryKey open var id: Long = 0

    /**
     * Event name
     */
    open lateinit var title: String

    /**
     * Artist ID
     */
    @Index open var artistId: Long = 0

    /**
     * Ticket URL
     */
    open lateinit var ticketUrl: String

    /**
     * Event start time
     */
    open var startTimestamp: Long = 0

    /**
     * Event date to display on card
     */
    open lateinit var displayDate: String

    /**
     * Event stage title
     */
    open lateinit var stageTitle: String

    /**
     * Whether or not this event is free
     */
    open var isFree: Boolean = false

    /**
     * When this artist played a festival or venue
     */
    open var linkedAppId: Long = 0

    /**
     * When this artist played a festival or venue
     */
    open lateinit var linkedAppType: String

    /**
     * Default initialization
     */
    init {
        // Realm requires a no-argument constructor; empty strings stand in until parse fills the
        // fields.
        title = ""
        ticketUrl = ""
        displayDate = ""
        stageTitle = ""
        linkedAppType = ""
    }

    /**
     * Parses the object
     *
     * @param [jsonObject] The json object to parse
     * @param [artistId] The id of the artist the event object belongs to
     */
    fun parse(jsonObject: JSONObject, artistId: Long) {
        // The artist id comes from the caller, not the JSON, so events always link to the artist
        // whose payload was parsed.
        this.artistId = artistId
        this.id = jsonObject.long("id")
        this.title = jsonObject.string("title", "")
        this.ticketUrl = jsonObject.string("ticketUrl", "")
        // The value is in seconds; ArtistEventNotification multiplies it by 1000. A missing value
        // gives 0.
        this.startTimestamp = jsonObject.long_("startTimestamp", 0)
        this.displayDate = jsonObject.string("displayDate", "")
        // The JSON key is "stage", not "stageTitle".
        this.stageTitle = jsonObject.string("stage", "")
        this.isFree = jsonObject.boolean_("isFree", false)
        this.linkedAppId = jsonObject.long_("linkedAppId", 0)
        this.linkedAppType = jsonObject.string("linkedAppType", "")
    }

    /**
     * Does this artist have a linked venue or festival
     *
     * @return True if it has a linked app or false if it doesn't
     */
    fun hasLinkedApp(): Boolean {
        // Both parts must hold: an id of 0 or a type other than festival or venue means no link.
        return linkedAppId != 0L && isLinkedAppTypeValid()
    }

    /**
     * Does the linked app type have a valid value
     *
     * @return True if it is festival or venue, false if it's anything else
     */
    fun isLinkedAppTypeValid(): Boolean {
        return isLinkedAppTypeFestival() || isLinkedAppTypeVenue()
    }

    /**
     * Is the linked app type: festival
     *
     * @return True if it is festival, false if it's not
     */
    fun isLinkedAppTypeFestival(): Boolean {
        // The match is exact and case-sensitive, so "Festival" does not count.
        return linkedAppType == "festival"
    }

    /**
     * Is the linked app type: venue
     *
     * @return True if it is venue, false if it's not
     */
    fun isLinkedAppTypeVenue(): Boolean {
        return linkedAppType == "venue"
    }

    /**
     * Does the event have a ticket url
     *
     * @return True if the ticket url exists, false if it doesn't
     */
    fun hasTicketUrl(): Boolean {
        // A URL made only of whitespace counts as absent.
        return !ticketUrl.isBlank()
    }
}
