/*
 * Contract for building an MD value from a JSONObject.
 */
package com.selvalia.timesquare.utils.json

import org.json.JSONObject

interface JSONParsable<MD> {
    fun fromJSON(jsonObject: JSONObject): MD
}
