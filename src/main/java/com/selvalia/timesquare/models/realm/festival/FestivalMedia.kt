/*
 * Stores one festival media item as a Realm row and turns its raw content JSON into a typed
 * content object picked by its type string. parse fills the fields from a JSON object. When the
 * JSON has no sort order, parse keeps the one already stored for the same id. parse then forces
 * the lazy content, so an item whose content can't be built is rejected with a JSONException. The
 * companion's string checks back the instance flags, and the content builder uses those flags to
 * choose a class.
 */
package com.selvalia.timesquare.models.realm.festival

import com.selvalia.timesquare.extensions.defaultRealm
import com.selvalia.timesquare.models.festival.FestivalMediaAudioPlayerContent
import com.selvalia.timesquare.models.festival.FestivalMediaBannerContent
import com.selvalia.timesquare.models.festival.FestivalMediaContent
import com.selvalia.timesquare.models.festival.FestivalMediaCountdownContent
import com.selvalia.timesquare.models.festival.FestivalMediaLineOfTextContent
import com.selvalia.timesquare.models.festival.FestivalMediaNewsContent
import com.selvalia.timesquare.models.festival.FestivalMediaPushContent
import com.selvalia.timesquare.models.festival.FestivalMediaRecommendationsContent
import com.selvalia.timesquare.models.festival.FestivalMediaSocialsContent
import com.selvalia.timesquare.models.festival.FestivalMediaSwitchContent

import io.realm.RealmObject
import io.realm.annotations.Ignore
import io.realm.annotations.PrimaryKey

import nl.selvalia.selvalia_extensions.long
import nl.selvalia.selvalia_extensions.obj
import nl.selvalia.selvalia_extensions.string

import org.json.JSONException
import org.json.JSONObject

open class FestivalMedia : RealmObject() {
	companion object {

		const val typeRecommendationsKey = "recommendations"
		const val typeSwitchKey = "switch"

		/**
		 * True only for type strings matched by one of the checks below; for example "video" gives
		 * false here and also null content.
		 */
		fun isLegitType(type : String)
			= (isTypeNews(type) || isTypeSocials(type) || isTypeAudioPlayer(type) || isTypeRecommendations(type)
				 || isTypeSwitch(type) || isTypeCountdown(type) || isTypeBanner(type) || isTypeLineOfText(type)
				 || isTypePush(type))


		/**
		 * News covers three strings, "news", "text" and "textImage", so an item typed "text" is
		 * built as news content.
		 */
		fun isTypeNews(type: String) = type == "news" || isTypeText(type) || isTypeTextImage(type)
		fun isTypeSocials(type: String) = type == "socials"
		fun isTypeAudioPlayer(type: String) = type == "audioplayer"
		fun isTypeRecommendations(type: String) = type == typeRecommendationsKey
		fun isTypeSwitch(type: String) = type == typeSwitchKey
		fun isTypeCountdown(type: String) = type == "countdown"
		fun isTypeBanner(type: String) = type == "banner"
		fun isTypeLineOfText(type: String) = type == "lineOfText"
		fun isTypePush(type: String) = type == "push"

		fun isTypeText(type: String) = type == "text"
		fun isTypeTextImage(type: String) = type == "textImage"
	}

	@PrimaryKey
	var id: String = ""
	var festivalId: Long = 0
	var sortOrder: Long = 0

	var title: String = ""
	var type: String = ""
	var contentJson: String = "{}"

	@delegate:Ignore
	val content : FestivalMediaContent? by lazy {
		var content: FestivalMediaContent? = null
		try {
			content = when {
				isTypeNews -> FestivalMediaNewsContent(JSONObject(contentJson))
				isTypeSocials -> FestivalMediaSocialsContent(JSONObject(contentJson))
				// Audio player content is the only kind that also receives the item id.
				isTypeAudioPlayer -> FestivalMediaAudioPlayerContent(id, JSONObject(contentJson))
				isTypeRecommendations -> FestivalMediaRecommendationsContent(JSONObject(contentJson))
				isTypeSwitch -> FestivalMediaSwitchContent(JSONObject(contentJson))
				isTypeCountdown -> FestivalMediaCountdownContent(JSONObject(contentJson))
				isTypeBanner -> FestivalMediaBannerContent(JSONObject(contentJson))
				isTypeLineOfText -> FestivalMediaLineOfTextContent(JSONObject(contentJson))
				isTypePush -> FestivalMediaPushContent(JSONObject(contentJson))
				else -> null
			}
		} catch (e: JSONException) {
			// Malformed content JSON leaves content null here instead of throwing, and parse turns
			// that null into its own JSONException.
			e.printStackTrace()
		}
		content
	}


	@Throws(JSONException::class)
	fun parse(jsonObject: JSONObject) {
		id = jsonObject.string("id")
		type = jsonObject.string("type", "")
		title = jsonObject.string("title", "")
		// The content object is kept as JSON text and parsed again when content is first read.
		contentJson = jsonObject.obj("content").toString()


		// Without a sort order in the JSON, keep the one already stored for this id
		sortOrder = try {
			jsonObject.long("sortOrder")
		} catch (e: JSONException) {
			// Opens the default Realm only for this lookup; an id not stored yet gives 0.
			defaultRealm().let {
				val media = it.where(FestivalMedia::class.java).equalTo(FestivalMedia::id.name, id).findFirst()
				val storedSortOrder = media?.sortOrder ?: 0L
				// The sort order is copied into a local before closing, because a managed object
				// can't be read once its Realm is closed.
				it.close()

				storedSortOrder
			}
		}

		// Reading content here builds it from the type and contentJson just set. Null means either
		// an unknown type or bad content. If content was already read on this object before parse,
		// that cached result is checked instead.
		if (content == null) {
			throw  JSONException("Content couldn't be parsed, so JSON for content is incorrect")
		}
	}

	/**
	 * Each flag below applies the matching companion check to the current type.
	 */
	val isLegitType : Boolean
		get() = Companion.isLegitType(type)

	val isTypeNews: Boolean
		get() = Companion.isTypeNews(type)

	val isTypeSocials: Boolean
		get() = Companion.isTypeSocials(type)

	val isTypeAudioPlayer: Boolean
		get() = Companion.isTypeAudioPlayer(type)

	val isTypeRecommendations: Boolean
		get() = Companion.isTypeRecommendations(type)

	val isTypeSwitch: Boolean
		get() = Companion.isTypeSwitch(type)

	val isTypeCountdown: Boolean
		get() = Companion.isTypeCountdown(type)

	val isTypeBanner: Boolean
		get() = Companion.isTypeBanner(type)

	val isTypeLineOfText: Boolean
		get() = Companion.isTypeLineOfText(type)

	val isTypePush: Boolean
		get() = Companion.isTypePush(type)
}
