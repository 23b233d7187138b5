/*
 * Holds one artist's vote result, filled by calling parse on an already constructed instance, so
 * until then the fields keep their defaults. percentage stays text, with "0%" passed as its
 * fallback.
 */
package com.selvalia.timesquare.models.festival

import nl.selvalia.selvalia_extensions.long
import nl.selvalia.selvalia_extensions.string
import org.json.JSONObject

class FestivalVoteResult {
	var artistId: Long = 0
	var sortOrder: Long = 0
	var percentage: String = ""
	var title: String = ""
	var imageUrl: String = ""
	
	fun parse(jsonObject: JSONObject) {
		artistId = jsonObject.long("artistId")
		sortOrder = jsonObject.long("sortOrder")
		percentage = jsonObject.string("percentage", "0%")
		title = jsonObject.string("title", "")
		imageUrl = jsonObject.string("imageUrl", "")
	}
}
