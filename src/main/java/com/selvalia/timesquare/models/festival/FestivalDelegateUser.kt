/*
 * Represents a delegate profile that the companion fromJSON decodes in one pass, including the
 * nested categories array. Derived values build on the stored fields: canStartNewChatWith combines
 * the two chat flags, and getSocialLinkArray turns the seven URL fields into SocialLink entries,
 * skipping blank ones through SocialLink.fromUrl.
 */
package com.selvalia.timesquare.models.festival

import com.selvalia.timesquare.extensions.parseToItems
import com.selvalia.timesquare.utils.json.JSONParsable
import nl.selvalia.selvalia_extensions.arrayNull
import nl.selvalia.selvalia_extensions.boolean
import nl.selvalia.selvalia_extensions.long
import nl.selvalia.selvalia_extensions.string
import org.json.JSONObject

class FestivalDelegateUser(
    val id: Long,

    val isMe: Boolean,
    val hasChat: Boolean,

    val name: String,
    val firstName: String,
    val prefix: String,
    val lastName: String,
    val subtitle: String,
    val imageUrl: String,

    val function: String,
    val company: String,
    val description: String,

    val email: String,

    val websiteUrl: String,
    val linkedinUrl: String,
    val instagramUrl: String,
    val facebookUrl: String,
    val xUrl: String,
    val tiktokUrl: String,
    val spotifyUrl: String,

    val categories: List<FestivalDelegateCategory>,
) {

    companion object : JSONParsable<FestivalDelegateUser> {
        override fun fromJSON(jsonObject: JSONObject): FestivalDelegateUser {
            // Only id and name are read without a fallback; every other string defaults to an
            // empty string and both flags default to false, and lastName comes from the "surname"
            // key.
            return FestivalDelegateUser(
                id = jsonObject.long("id"),

                isMe = jsonObject.boolean("isMe", false),
                hasChat = jsonObject.boolean("hasChat", false),

                name = jsonObject.string("name"),
                firstName = jsonObject.string("firstName", ""),
                prefix = jsonObject.string("prefix", ""),
                lastName = jsonObject.string("surname", ""),
                subtitle = jsonObject.string("subtitle", ""),
                imageUrl = jsonObject.string("imageUrl", ""),

                function = jsonObject.string("function", ""),
                company = jsonObject.string("company", ""),
                description = jsonObject.string("description", ""),

                email = jsonObject.string("email", ""),

                websiteUrl = jsonObject.string("websiteUrl", ""),
                linkedinUrl = jsonObject.string("linkedinUrl", ""),
                instagramUrl = jsonObject.string("instagramUrl", ""),
                facebookUrl = jsonObject.string("facebookUrl", ""),
                xUrl = jsonObject.string("xUrl", ""),
                tiktokUrl = jsonObject.string("tiktokUrl", ""),
                spotifyUrl = jsonObject.string("spotifyUrl", ""),

                categories = jsonObject.arrayNull("categories")?.parseToItems(FestivalDelegateCategory)
                    ?: emptyList()
            )
        }
    }

    /**
     * Computed once at construction; it is true only when both flags are false, so isMe=false with
     * hasChat=true gives false.
     */
    val canStartNewChatWith = !isMe && !hasChat

    /**
     * The order is fixed from website to spotify, and blank URLs are left out by listOfNotNull, so
     * a user with only an Instagram URL gets one entry; xUrl is given the type "twitter".
     */
    fun getSocialLinkArray(): List<SocialLink> {
        return listOfNotNull(
            SocialLink.fromUrl(url = websiteUrl, type = "website"),
            SocialLink.fromUrl(url = linkedinUrl, type = "linkedin"),
            SocialLink.fromUrl(url = instagramUrl, type = "instagram"),
            SocialLink.fromUrl(url = facebookUrl, type = "facebook"),
            SocialLink.fromUrl(url = xUrl, type = "twitter"),
            SocialLink.fromUrl(url = tiktokUrl, type = "tiktok"),
            SocialLink.fromUrl(url = spotifyUrl, type = "spotify")
        )
    }

    class SocialLink(
        val url: String,
        val type: String
    ) {
        companion object {
            fun fromUrl(url: String, type: String): SocialLink? {
                // A URL made only of whitespace also counts as blank and yields no link.
                if (url.isBlank()) {
                    return null
                }
                return SocialLink(url, type)
            }
        }
    }

}
