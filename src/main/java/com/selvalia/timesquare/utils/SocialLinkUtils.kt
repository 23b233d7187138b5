/*
 * Recognises social-link type strings and maps each to its icon. Types are matched by exact,
 * case-sensitive string equality against the constants, through one isType helper per type;
 * isLegitType and getImageForType chain those helpers in the same order, and both accept the
 * timesquare type only when the caller passes timeSquareLinkEnabled as true.
 */
package com.selvalia.timesquare.utils

import android.content.Context
import android.graphics.drawable.Drawable
import com.selvalia.timesquare.R
import nl.selvalia.selvalia_extensions.drawable

object SocialLinkUtils {

    /**
     * Fifteen recognised type values; comparisons are exact, so "YouTube" or "youtube " with a
     * trailing space does not match.
     */
    const val typeWebsite = "website"
    const val typeYoutube = "youtube"
    const val typeYoutubeMusic = "youtubemusic"
    const val typeSoundCloud = "soundcloud"
    const val typeDeezer = "deezer"
    const val typeAppleMusic = "applemusic"
    const val typeFacebook = "facebook"
    const val typeSpotify = "spotify"
    const val typeInstagram = "instagram"
    const val typeTwitter = "twitter"
    const val typeSnapchat = "snapchat"
    const val typeTiktok = "tiktok"
    const val typeVimeo = "vimeo"
    const val typeLinkedin = "linkedin"
    const val typeTimesquare = "timesquare"

    /**
     * Short-circuits on the first matching helper. With the default flag, "timesquare" returns
     * false and with the flag true it returns true; an empty string or any unknown type returns
     * false.
     */
    fun isLegitType(type: String, timeSquareLinkEnabled: Boolean = false): Boolean {
        return isTypeWebsite(type) ||
                isTypeYoutube(type) ||
                isTypeYoutubeMusic(type) ||
                isTypeSoundCloud(type) ||
                isTypeDeezer(type) ||
                isTypeAppleMusic(type) ||
                isTypeFacebook(type) ||
                isTypeSpotify(type) ||
                isTypeInstagram(type) ||
                isTypeTwitter(type) ||
                isTypeSnapchat(type) ||
                isTypeTikTok(type) ||
                isTypeVimeo(type) ||
                isTypeLinkedIn(type) ||
                (timeSquareLinkEnabled && isTypeTimeSquare(type))
    }

    /**
     * The when branches mirror isLegitType, so this finds a drawable id for exactly the types
     * isLegitType accepts under the same flag; anything else gives a null id and context is not
     * used.
     */
    fun getImageForType(context: Context, type: String, timeSquareLinkEnabled: Boolean = false): Drawable? {
        val drawableId = when {
            isTypeWebsite(type) -> R.drawable.ic_social_website
            isTypeYoutube(type) -> R.drawable.ic_social_youtube
            isTypeYoutubeMusic(type) -> R.drawable.ic_social_youtubemusic
            isTypeSoundCloud(type) -> R.drawable.ic_social_soundcloud
            isTypeDeezer(type) -> R.drawable.ic_social_deezer
            isTypeAppleMusic(type) -> R.drawable.ic_social_applemusic
            isTypeFacebook(type) -> R.drawable.ic_social_facebook
            isTypeSpotify(type) -> R.drawable.ic_social_spotify
            isTypeInstagram(type) -> R.drawable.ic_social_instagram
            isTypeTwitter(type) -> R.drawable.ic_social_twitter
            isTypeSnapchat(type) -> R.drawable.ic_social_snapchat
            isTypeTikTok(type) -> R.drawable.ic_social_tiktok
            isTypeVimeo(type) -> R.drawable.ic_social_vimeo
            isTypeLinkedIn(type) -> R.drawable.ic_social_linkedin
            // With the flag false this branch is skipped, so "timesquare" falls through to else
            // and no icon is returned.
            timeSquareLinkEnabled && isTypeTimeSquare(type) -> R.drawable.ic_social_timesquare
            else -> null
        }

        // The id is resolved through the drawable extension on Context only when a branch matched.
        return drawableId?.let { context.drawable(it) }
    }

    /**
     * Each isType helper compares with ==, which for Strings is content equality, not identity.
     */
    fun isTypeWebsite(type: String): Boolean {
        return type == typeWebsite
    }

    fun isTypeYoutube(type: String): Boolean {
        return type == typeYoutube
    }

    fun isTypeYoutubeMusic(type: String): Boolean {
        return type == typeYoutubeMusic
    }

    fun isTypeSoundCloud(type: String): Boolean {
        return type == typeSoundCloud
    }

    fun isTypeDeezer(type: String): Boolean {
        return type == typeDeezer
    }

    fun isTypeAppleMusic(type: String): Boolean {
        return type == typeAppleMusic
    }

    fun isTypeFacebook(type: String): Boolean {
        return type == typeFacebook
    }

    fun isTypeSpotify(type: String): Boolean {
        return type == typeSpotify
    }

    fun isTypeInstagram(type: String): Boolean {
        return type == typeInstagram
    }

    fun isTypeTwitter(type: String): Boolean {
        return type == typeTwitter
    }

    fun isTypeSnapchat(type: String): Boolean {
        return type == typeSnapchat
    }

    fun isTypeTikTok(type: String): Boolean {
        return type == typeTiktok
    }

    fun isTypeVimeo(type: String): Boolean {
        return type == typeVimeo
    }

    fun isTypeLinkedIn(type: String): Boolean {
        return type == typeLinkedin
    }

    fun isTypeTimeSquare(type: String): Boolean {
        return type == typeTimesquare
    }
}
