/*
 * Holds one festival entry stored with Realm and filled from JSON by parse, which assigns every
 * field in turn.
 */
package com.selvalia.timesquare.models.realm.festival

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import nl.selvalia.selvalia_extensions.long
import nl.selvalia.selvalia_extensions.long as long_
import nl.selvalia.selvalia_extensions.string
import org.json.JSONObject

open class DashboardFestival : RealmObject() {

  @PrimaryKey
  var id: Long = 0
  var title: String = ""
  var subtitle: String = ""
  var iconUrl: String = ""
  var endTimestamp: Long = 0
  var sortOrder: Long = 0

  fun parse(jsonObject: JSONObject) {
    // The primary key is read without a fallback argument; the other five fields pass an empty
    // string or 0L as their fallback.
    id = jsonObject.long("id")
    title = jsonObject.string("title", "")
    subtitle = jsonObject.string("subtitle", "")
    iconUrl = jsonObject.string("iconUrl", "")
    endTimestamp = jsonObject.long_("endTimestamp", 0L)
    sortOrder = jsonObject.long_("sortOrder", 0L)
  }
}
