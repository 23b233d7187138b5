package com.selvalia.timesquare.models.realm

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * The Last-Modified value the API sent for one request, kept under that request's key and sent
 * back as If-Modified-Since. Keys of single items start with their list's key plus "_", so all
 * item keys of a list are found with contains("key", listKey + "_").
 */
open class Modified : RealmObject() {

    @PrimaryKey
    var key: String = ""
    var lastModified: String? = null

    companion object {
        fun FESTIVAL(festivalId: Long) = "festival_$festivalId"
        fun FESTIVAL_HOME(festivalId: Long) = "festival_home_$festivalId"
        fun FESTIVAL_DESIGN(festivalId: Long) = "festival_design_$festivalId"
        fun FESTIVAL_INFO(festivalId: Long) = "festival_info_$festivalId"
        /**
         * For example, festival 7 and info 3 give "festival_info_7_3".
         */
        fun FESTIVAL_INFO_DETAIL(festivalId: Long, festivalInfoId: Long) = "${FESTIVAL_INFO(festivalId)}_$festivalInfoId"
        fun FESTIVAL_ARTIST(festivalId: Long) = "festival_artist_$festivalId"
        fun FESTIVAL_ARTIST_DETAIL(festivalId: Long, festivalArtistId: Long) = "${FESTIVAL_ARTIST(festivalId)}_$festivalArtistId"
        // Under the artist key, so clearing the festival's artist keys clears the member keys too.
        fun FESTIVAL_ARTIST_MEMBER_DETAIL(festivalId: Long, festivalArtistMemberId: Long) = "${FESTIVAL_ARTIST(festivalId)}_member_$festivalArtistMemberId"
    }
}
