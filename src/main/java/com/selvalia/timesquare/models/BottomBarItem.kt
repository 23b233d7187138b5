/*
 * Turns one JSON object into a bottom-bar entry in three steps: the "type" string becomes a sealed
 * Type, the "icon" name becomes a drawable resource, and the text comes from "text" or from a
 * localized default for that type. Any problem found while parsing ends it with a JSONException,
 * so a caller gets either a whole item or none. Two items are equal when their type, icon and text
 * match.
 */
package com.selvalia.timesquare.models

import com.selvalia.timesquare.R
import com.selvalia.timesquare.models.realm.festival.FestivalInfo
import com.selvalia.timesquare.screens.festival.map.FestivalMapScreen
import com.selvalia.timesquare.utils.GlobalContext
import nl.selvalia.selvalia_extensions.long
import nl.selvalia.selvalia_extensions.string
import org.json.JSONException
import org.json.JSONObject

class BottomBarItem(val type: Type, val iconResource: Int, val text: String) {
    /**
     * Home, LineUp, Map, More and Table are singletons and compare by identity, while Info carries
     * data and needs its own equality.
     */
    sealed interface Type {
        object Home : Type
        object LineUp : Type
        object Map : Type
        class Info(
            val id: Long,
            val infoType: String
        ) : Type {
            /**
             * Two Info types are equal when both id and infoType match, even if they are different
             * instances.
             */
            override fun equals(other: Any?): Boolean {
                if (other == null || other !is Info)
                    return false

                return other.id == this.id && other.infoType == this.infoType
            }
        }

        object More : Type
        object Table : Type
    }

    override fun equals(other: Any?): Boolean {
        if (other == null || other !is BottomBarItem)
            return false

        return other.type == this.type && other.iconResource == this.iconResource && other.text == this.text
    }

    companion object {
        @Throws(JSONException::class)
        fun parse(jsonObject: JSONObject) : BottomBarItem {
            // The type is lowercased before matching, so "LineUp" and "LINEUP" both become
            // Type.LineUp, and any unlisted value throws.
            val type = when (jsonObject.string("type").lowercase()) {
                "home" -> Type.Home
                "lineup" -> Type.LineUp
                "map" -> Type.Map
                "table" -> Type.Table
                "info" ->
                    Type.Info(
                        jsonObject.long("infoId"),
                        jsonObject.string("infoType")
                    ).also {
                        // An info item whose infoType FestivalInfo does not accept makes the whole
                        // parse fail instead of giving a tab that leads nowhere.
                        if (!FestivalInfo.hasValidScreenType(it.infoType)) {
                            throw JSONException("BottomBarItem with infoType ${it.infoType} not found");
                        }
                    }
                "more" -> Type.More
                else -> throw JSONException("BottomBarItem type not found")
            }

            // Icon names are matched as given, with no lowercasing, and any name not listed here
            // goes to FestivalMapScreen.getMapItemIconResource.
            val iconResource = when (jsonObject.string("icon")) {
                "folder" -> R.drawable.ic_bottombar_folder
                "question" -> R.drawable.ic_bottombar_question
                "people" -> R.drawable.ic_bottombar_people
                "ticket" -> R.drawable.ic_bottombar_ticket
                "map" -> R.drawable.ic_bottombar_map
                "home" -> R.drawable.ic_bottombar_home
                "list" -> R.drawable.ic_bottombar_list
                "mail" -> R.drawable.ic_bottombar_mail
                "more" -> R.drawable.ic_bottombar_more
                "stars" -> R.drawable.ic_bottombar_stars
                "table" -> R.drawable.ic_bottombar_table
                "location" -> R.drawable.ic_bottombar_location
                else -> FestivalMapScreen.getMapItemIconResource(jsonObject.string("icon"))
            }

            // A missing or empty "text" falls back to a per-type string read through
            // GlobalContext.context, so {"type":"map"} gets the map tab label.
            var text: String = jsonObject.string("text", "").takeIf { it.isNotEmpty() } ?: run {
                // This when has to cover every Type, so adding a new Type means adding its default
                // label here as well.
                when (type) {
                    Type.Home -> GlobalContext.context.string(R.string.festival_tab_home)
                    is Type.Info -> GlobalContext.context.string(R.string.festival_tab_info)
                    Type.LineUp -> GlobalContext.context.string(R.string.festival_tab_line_up)
                    Type.Map -> GlobalContext.context.string(R.string.festival_tab_map)
                    Type.More -> GlobalContext.context.string(R.string.festival_tab_more)
                    Type.Table -> GlobalContext.context.string(R.string.festival_tab_table)
                }
            }

            return BottomBarItem(type, iconResource, text)
        }
    }
}
