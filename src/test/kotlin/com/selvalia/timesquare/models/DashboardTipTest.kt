/*
 * Checks DashboardTip.fromJSON: a tip with id, linkId and image URL parses with an empty title,
 * while an empty imageUrl makes it throw JSONException.
 */
package com.selvalia.timesquare.models

import com.selvalia.timesquare.AppTest
import org.json.JSONException
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class DashboardTipTest : AppTest() {
    @Test
    fun parsesATipAndRefusesOneWithoutImage() {
        val tip = DashboardTip.fromJSON(JSONObject("""{"id": 3, "linkId": 12, "imageUrl": "http://127.0.0.1/tip.png"}"""))
        assertEquals(3L, tip.id)
        assertEquals(12L, tip.linkId)
        // No title key in the JSON, and the parsed title is "".
        assertEquals("", tip.title)
        assertThrows(JSONException::class.java) {
            DashboardTip.fromJSON(JSONObject("""{"id": 3, "linkId": 12, "imageUrl": ""}"""))
        }
    }
}
