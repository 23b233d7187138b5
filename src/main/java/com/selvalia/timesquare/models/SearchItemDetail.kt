/*
 * Describes the object a search result links to, where -1 and an empty type mean no link until
 * parse reads them from JSON.
 */
package com.selvalia.timesquare.models

import nl.selvalia.selvalia_extensions.long as long_
import nl.selvalia.selvalia_extensions.string
import org.json.JSONObject

class SearchItemDetail(
    val objectId: Long,
    val objectType: String
) {
    var linkedObjectId = -1L
    var linkedObjectType: String = ""

    fun parse(jsonObject: JSONObject) {
        linkedObjectId = jsonObject.long_("linkedObjectId", -1L)
        linkedObjectType = jsonObject.string("linkedObjectType", "")
    }
}
