/*
 * Holds one partner of a festival as a Realm row filled by parse. It reports the partner as
 * enabled unless its id is listed in that festival's disabled partner ids.
 */
package com.selvalia.timesquare.models.realm.festival

import com.selvalia.timesquare.extensions.defaultRealm
import com.selvalia.timesquare.extensions.obtainFestivalSettings

import io.realm.RealmObject
import io.realm.annotations.Index
import io.realm.annotations.PrimaryKey

import nl.selvalia.selvalia_extensions.long
import nl.selvalia.selvalia_extensions.long as long_
import nl.selvalia.selvalia_extensions.string

import org.json.JSONObject

open class FestivalPartner : RealmObject() {
	@PrimaryKey
	var id: Long = 0
	@Index
	var festivalId: Long = 0
	var title: String = ""
	var imageUrl: String = ""
	var sortOrder: Long = 0

	fun parse(jsonObject: JSONObject, festivalId: Long) {
		this.festivalId = festivalId
		// A null id ends parse with a NullPointerException, after festivalId has already been set.
		this.id = jsonObject.long("id")!!
		this.title = jsonObject.string("title", "")
		this.imageUrl = jsonObject.string("imageUrl", "")

		sortOrder = jsonObject.long_("sortOrder", 0L)
	}

	val isEnabled: Boolean
		get() {
			// Each read opens and closes the default Realm, so the result reflects the settings at
			// that moment.
			val realmTemp = defaultRealm()
			val enabled = !realmTemp.obtainFestivalSettings(festivalId).disabledPartnersIds.contains(id)
			realmTemp.close()
			return enabled
		}
}
