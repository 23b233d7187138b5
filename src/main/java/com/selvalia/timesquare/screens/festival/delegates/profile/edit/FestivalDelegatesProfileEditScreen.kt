/*
 * Lets a festival delegate edit their own profile: the current profile values are loaded into a
 * compose view, and on save every field is posted as multipart form data to the festival's
 * delegates endpoint. viewCreated fills the view's inputs and wires the back and save callbacks,
 * and submit reads those inputs and passes the request to view.request.perform, tied to the
 * lifecycle coroutine scope. On success the caller is notified through onProfileChanged and the
 * screen goes back. On failure a dialog offers to run submit again. Back presses close the picture
 * sheet first, and destroying the screen deletes picked images.
 */
package com.selvalia.timesquare.screens.festival.delegates.profile.edit

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.coroutineScope
import com.selvalia.timesquare.R
import com.selvalia.timesquare.extensions.addAppUserHeader
import com.selvalia.timesquare.models.festival.FestivalDelegateUser
import com.selvalia.timesquare.models.realm.festival.Festival
import com.selvalia.timesquare.screens.base.BaseComposeScreen
import com.selvalia.timesquare.screens.festival.delegates.helper.DelegatesHelper
import com.selvalia.timesquare.widgets.imagepicker.LocalImagePickerImage
import com.selvalia.timesquare.widgets.imagepicker.RemoteImagePickerImage
import com.selvalia.timesquare.widgets.imagepicker.bottomsheet.ImagePickerHelper
import io.ktor.client.request.forms.formData
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import nl.selvalia.selvalia_extensions.string

class FestivalDelegatesProfileEditScreen(
    val festival: Festival,
    val profile: FestivalDelegateUser,
    val onProfileChanged: () -> Unit
) : BaseComposeScreen<FestivalDelegatesProfileEditScreenView>() {

    /**
     * The view gets this screen and the festival along with the context.
     */
    override fun createView(): FestivalDelegatesProfileEditScreenView {
        return FestivalDelegatesProfileEditScreenView(context, this, festival)
    }

    override fun viewCreated() {
        super.viewCreated()

        // A null or empty imageUrl leaves profilePicture null, so saving without choosing a
        // picture sends removeImage.
        view.profilePicture = profile.imageUrl?.takeIf { it.isNotEmpty() }?.let {
            RemoteImagePickerImage(it)
        }
        view.firstNameInput = TextFieldValue(profile.firstName)
        view.prefixInput = TextFieldValue(profile.prefix)
        view.lastNameInput = TextFieldValue(profile.lastName)
        view.functionInput = TextFieldValue(profile.function)
        view.companyInput = TextFieldValue(profile.company)
        view.descriptionInput = TextFieldValue(profile.description)
        view.categoriesSelection = profile.categories
        view.emailInput = TextFieldValue(profile.email)
        view.websiteInput = TextFieldValue(profile.websiteUrl)
        view.linkedInInput = TextFieldValue(profile.linkedinUrl)
        view.instagramInput = TextFieldValue(profile.instagramUrl)
        view.facebookInput = TextFieldValue(profile.facebookUrl)
        view.xInput = TextFieldValue(profile.xUrl)
        view.tikTokInput = TextFieldValue(profile.tiktokUrl)
        view.spotifyInput = TextFieldValue(profile.spotifyUrl)

        // Both callbacks are set here, after the inputs, so the view holds its starting values
        // before the user can act.
        view.onBackButtonClicked = {
            navigator.goBack()
        }
        view.onSaveButtonClicked = {
            submit()
        }
    }

    private fun submit() {
        val festivalId = festival.id
        // A missing header becomes an empty string, so the Authorization header is still sent,
        // with an empty value.
        val authHeader = DelegatesHelper.getAuthorizationHeader(context, festival).orEmpty()
        // These pairs map form keys to the view's inputs, so lastNameInput goes out as "surname".
        // The TextFieldValue objects are taken when submit runs. Categories and the picture are
        // read later, inside the request lambda.
        val textFields = listOf(
            "firstName" to view.firstNameInput,
            "prefix" to view.prefixInput,
            "surname" to view.lastNameInput,
            "function" to view.functionInput,
            "company" to view.companyInput,
            "description" to view.descriptionInput,
            "websiteUrl" to view.websiteInput,
            "linkedinUrl" to view.linkedInInput,
            "instagramUrl" to view.instagramInput,
            "facebookUrl" to view.facebookInput,
            "xUrl" to view.xInput,
            "tiktokUrl" to view.tikTokInput,
            "spotifyUrl" to view.spotifyInput
        )
        view.request.perform(
            coroutineScope = lifecycle.coroutineScope,
            request = {
                post("v1/festival/$festivalId/delegates/me") {
                    setBody(
                        MultiPartFormDataContent(
                            formData {
                                // Each input is appended as a text part, and an empty input is
                                // sent as an empty value rather than left out.
                                textFields.forEach { (key, input) ->
                                    append(key, input.text)
                                }

                                // Set categories separated by a comma
                                append(
                                    "categories",
                                    view.categoriesSelection
                                        .map { it.id }
                                        .joinToString(",")
                                )

                                // Set profileImage (file or removeImage if null)
                                when (val picture = view.profilePicture) {
                                    is LocalImagePickerImage -> {
                                        // If a local image has no file, neither an image part nor
                                        // removeImage is added. The when has no branch for any
                                        // other picture type, such as the RemoteImagePickerImage
                                        // set in viewCreated, so an unchanged remote picture adds
                                        // no image field either.
                                        picture.file?.let { file ->
                                            append(
                                                key = "image",
                                                value = file.readBytes(),
                                                headers = Headers.build {
                                                    // The part is always labelled JPEG, whatever the
                                                    // picked file's format.
                                                    append(
                                                        HttpHeaders.ContentType,
                                                        ContentType.Image.JPEG.toString()
                                                    )
                                                    append(
                                                        HttpHeaders.ContentDisposition,
                                                        "filename=\"${file.name}\""
                                                    )
                                                }
                                            )
                                        }
                                    }

                                    null -> {
                                        // For example, clearing the picture sets profilePicture to
                                        // null, and this sends removeImage=true.
                                        append("removeImage", true)
                                    }
                                }
                            }
                        )
                    )
                    // The app-user header and the delegate authorization header are added to this
                    // request.
                    addAppUserHeader()
                    header("Authorization", authHeader)
                }
            },
            // The response body is not used
            { },
            onSuccess = {
                onProfileChanged()
                navigator.goBack()
            },
            onFailure = {
                val title = context.string(R.string.request_error_title)
                val message = context.string(R.string.request_error)
                val actionText = context.string(R.string.retry)
                val cancelText = context.string(R.string.cancel)
                val activity = context as? Activity
                if (activity == null || !activity.isFinishing) {
                    // The dialog is skipped only when the context is an Activity that is
                    // finishing. Retry calls submit again, which builds the request from the
                    // inputs as they are at that moment. The dialog cannot be dismissed by tapping
                    // outside it, so the user must pick Cancel or Retry.
                    val dialog = AlertDialog.Builder(context)
                    dialog.setCancelable(false)
                    dialog.setTitle(title)
                    dialog.setMessage(message)
                    dialog.setNegativeButton(cancelText) { _, _ ->
                        // Cancel
                    }
                    dialog.setPositiveButton(actionText) { _, _ ->
                        submit()
                    }
                    dialog.setCancelable(false)
                    dialog.show()
                }
            },
        )
    }

    /**
     * Returning true consumes the back press, so an open profile picture sheet closes without
     * leaving the screen.
     */
    override fun handleBack(): Boolean {
        return if (view.profilePictureBottomSheetState.isVisible) {
            view.profilePictureBottomSheetState.close()
            true
        } else {
            super.handleBack()
        }
    }

    /**
     * Images from the picker are deleted once the screen is destroyed, after the base class has
     * done its own teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
        ImagePickerHelper.deleteAllImages(context)
    }

}
