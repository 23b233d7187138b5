package com.selvalia.timesquare.models

import nl.selvalia.selvalia_extensions.long
import nl.selvalia.selvalia_extensions.objNull
import nl.selvalia.selvalia_extensions.string
import org.json.JSONObject

/**
 * Mutable holder filled by parse; fields keep their defaults until parse is called.
 */
class SearchItem {
    var objectId: Long = 0L
    var objectType: String = ""
    var title: String = ""
    var subtitle: String = ""
    var iconUrl: String = ""
    private var searchItemDetailJson: JSONObject = JSONObject()

    fun parse(jsonObject: JSONObject) {
        objectId = jsonObject.long("objectId")
        objectType = jsonObject.string("objectType", "")
        title = jsonObject.string("title", "")
        subtitle = jsonObject.string("subtitle", "")
        iconUrl = jsonObject.string("iconUrl", "")

        // A missing "object" becomes an empty JSONObject, so searchItemDetail always gets
        // something to parse.
        searchItemDetailJson = jsonObject.objNull("object") ?: JSONObject()
    }

    /**
     * Each read builds a new detail from the stored JSON, carrying over this item's id and type.
     */
    val searchItemDetail: SearchItemDetail get() {
        return SearchItemDetail(
            objectId, objectType
        ).apply {
            parse(searchItemDetailJson)
        }
    }
}
