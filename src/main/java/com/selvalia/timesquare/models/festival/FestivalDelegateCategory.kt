/*
 * An immutable category built by fromJSON, where a missing title becomes an empty string and a
 * missing sortOrder becomes 0; equality depends on id alone.
 */
package com.selvalia.timesquare.models.festival

import com.selvalia.timesquare.utils.json.JSONParsable
import nl.selvalia.selvalia_extensions.int
import nl.selvalia.selvalia_extensions.long
import nl.selvalia.selvalia_extensions.string
import org.json.JSONObject

class FestivalDelegateCategory(
    val id: Long,
    val title: String,
    val sortOrder: Int
) {

    companion object : JSONParsable<FestivalDelegateCategory> {
        override fun fromJSON(jsonObject: JSONObject): FestivalDelegateCategory {
            return FestivalDelegateCategory(
                jsonObject.long("id"),
                jsonObject.string("title", ""),
                jsonObject.int("sortOrder", 0)
            )
        }
    }

    override fun equals(other: Any?): Boolean {
        // We only take the ID into account for matching two instances
        return other is FestivalDelegateCategory && id == other.id
    }

    /**
     * Hashes only id, the same field equals compares, so HashSet and HashMap treat same-id
     * categories as one entry.
     */
    override fun hashCode(): Int {
        return id.hashCode()
    }

}
