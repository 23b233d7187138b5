/*
 * Fills a Ktor multipart form for one message: the text field always, an image part when a file is
 * given, and recipientId when the screen's chatId is null.
 */
package com.selvalia.timesquare.screens.festival.delegates.chat.detail

import io.ktor.client.request.forms.FormBuilder
import io.ktor.http.ContentType
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import java.io.File

internal class MessageFormDataBuilder
(
    private val message: String,
    private val imageFile: File?,
    private val screen: FestivalDelegatesChatDetailScreen
) : (FormBuilder) -> Unit
{
    override fun invoke(formData: FormBuilder)
    {
        formData.append("text", message)
        imageFile?.let {
            file ->
            val imageBytes = file.readBytes()
            val imageHeaders = Headers.build {
                // The comparison is case-sensitive, so photo.png gets PNG while photo.PNG or
                // photo.webp are sent as JPEG.
                if (file.extension == "png") {
                    append(HttpHeaders.ContentType, ContentType.Image.PNG.toString())
                } else {
                    append(HttpHeaders.ContentType, ContentType.Image.JPEG.toString())
                }
                append(HttpHeaders.ContentDisposition, "filename=\"${file.name}\"")
            }

            formData.append("image", imageBytes, imageHeaders)
        }

        // Without an existing chat the message is addressed to the recipient directly
        if (screen.chatId == null)
        {
            formData.append("recipientId", screen.recipientId)
        }
    }
}
