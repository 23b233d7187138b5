/*
 * Reads news media content from JSON and keeps both the raw text and a version derived from it.
 * The constructor sets fields in order, so text must be assigned before noHtmlText.
 */
package com.selvalia.timesquare.models.festival

import com.selvalia.timesquare.spannablehtml.CustomSpannableHtml
import nl.selvalia.selvalia_extensions.long
import nl.selvalia.selvalia_extensions.string
import org.json.JSONObject

open class FestivalMediaNewsContent : FestivalMediaContent {
    var id: Long = 0
    var title: String = ""
    var text: String = ""
    var noHtmlText: String = ""
    var displayDate: String = ""
    var imageUrl: String = ""
    var videoUrl: String = ""

    constructor(contentJson: JSONObject) : super() {
        id = contentJson.long("id")
        title = contentJson.string("title", "")
        text = contentJson.string("text", "")
        // Stores the toString() of what CustomSpannableHtml builds from text, which relies on text
        // being set on the line above.
        noHtmlText = CustomSpannableHtml().createSpannableString(text).toString()
        displayDate = contentJson.string("displayDate", "")
        imageUrl = contentJson.string("imageUrl", "")
        videoUrl = contentJson.string("videoUrl", "")
    }
}
