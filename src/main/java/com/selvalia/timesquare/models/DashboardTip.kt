/*
 * Holds one dashboard tip, whose companion object acts as its JSONParsable factory.
 */
package com.selvalia.timesquare.models

import com.selvalia.timesquare.utils.json.JSONParsable
import nl.selvalia.selvalia_extensions.long
import nl.selvalia.selvalia_extensions.string
import org.json.JSONException
import org.json.JSONObject

class DashboardTip(
    val id: Long,
    val title: String,
    val linkId: Long,
    val imageUrl: String
) {
    companion object : JSONParsable<DashboardTip> {
        override fun fromJSON(jsonObject: JSONObject): DashboardTip {
            // A missing title becomes an empty string, but an empty imageUrl throws a
            // JSONException, so a tip is never built without an image.
            return DashboardTip(
                id = jsonObject.long("id"),
                title = jsonObject.string("title", ""),
                linkId = jsonObject.long("linkId"),
                imageUrl = jsonObject.string("imageUrl").takeIf { it.isNotEmpty() }
                    ?: throw JSONException("DashboardTip: image url should not be empty")
            )
        }
    }
}
