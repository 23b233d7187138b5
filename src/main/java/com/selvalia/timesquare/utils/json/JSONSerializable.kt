/*
 * Contract for types that can turn themselves into a JSONObject.
 */
package com.selvalia.timesquare.utils.json

import org.json.JSONObject

interface JSONSerializable {
    fun toJSON(): JSONObject
}
