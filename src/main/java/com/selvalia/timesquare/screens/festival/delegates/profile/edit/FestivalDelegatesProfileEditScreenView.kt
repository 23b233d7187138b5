/*
 * Builds the Compose screen where a festival delegate edits their profile. Every form value lives
 * in public Compose state properties, so the screen recomposes on each edit and a host can prefill
 * or read the values. Content stacks the top bar, a scrollable form and a save footer in a column,
 * then adds the image picker bottom sheet and a loader overlay. The host has to assign
 * onBackButtonClicked and onSaveButtonClicked, because both default to doing nothing. The save
 * button is enabled only while both the first name and the last name contain text.
 */
package com.selvalia.timesquare.screens.festival.delegates.profile.edit

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LifecycleOwner
import com.selvalia.timesquare.R
import com.selvalia.timesquare.models.festival.FestivalDelegateCategory
import com.selvalia.timesquare.models.realm.festival.Festival
import com.selvalia.timesquare.networking.requests.Request
import com.selvalia.timesquare.screens.base.BaseFestivalComposeScreenView
import com.selvalia.timesquare.widgets.AnimatedLoaderOverlay
import com.selvalia.timesquare.widgets.FestivalBackground
import com.selvalia.timesquare.widgets.FestivalTopAppBar
import com.selvalia.timesquare.widgets.NavigationBackButton
import com.selvalia.timesquare.widgets.ZMBasicTextField
import com.selvalia.timesquare.widgets.ZMButton
import com.selvalia.timesquare.widgets.ZMLabeledInputField
import com.selvalia.timesquare.widgets.imagepicker.ImagePickerImage
import com.selvalia.timesquare.widgets.imagepicker.LocalImagePickerImage
import com.selvalia.timesquare.widgets.imagepicker.ZMSingleImagePicker
import com.selvalia.timesquare.widgets.imagepicker.bottomsheet.ImagePickerBottomSheet
import com.selvalia.timesquare.widgets.imagepicker.bottomsheet.ImagePickerBottomSheetState
import com.selvalia.timesquare.widgets.inputBackground

/**
 * Acts as both the form's state holder and its view: code outside this class reads the input
 * properties when the save callback fires, and it can set them beforehand to show existing values.
 */
class FestivalDelegatesProfileEditScreenView(
    context: Context,
    lifecycleOwner: LifecycleOwner,
    val festival: Festival
) : BaseFestivalComposeScreenView(context, lifecycleOwner, festival) {

    /**
     * Null means no picture is chosen. The picker can replace it through setImage, and the bottom
     * sheet can set it through its show callback.
     */
    var profilePicture: ImagePickerImage? by mutableStateOf(null)
    /**
     * A single instance is shared: ProfilePictureField calls show on it, and Content renders the
     * sheet that observes it.
     */
    val profilePictureBottomSheetState = ImagePickerBottomSheetState()

    /**
     * TextFieldValue holds the cursor and selection as well as the text. Keeping the whole value
     * in mutableStateOf preserves the caret across recompositions, and any assignment triggers a
     * redraw.
     */
    var firstNameInput by mutableStateOf(TextFieldValue())
    var prefixInput by mutableStateOf(TextFieldValue())
    var lastNameInput by mutableStateOf(TextFieldValue())
    var functionInput by mutableStateOf(TextFieldValue())
    var companyInput by mutableStateOf(TextFieldValue())

    var descriptionInput by mutableStateOf(TextFieldValue())
    /**
     * The selection field hands back a complete new list through onSelectionChange, so the list is
     * replaced each time rather than changed in place.
     */
    var categoriesSelection by mutableStateOf(emptyList<FestivalDelegateCategory>())

    /**
     * The email field is rendered disabled, so only code outside this view changes this value.
     */
    var emailInput by mutableStateOf(TextFieldValue())
    var websiteInput by mutableStateOf(TextFieldValue())
    var linkedInInput by mutableStateOf(TextFieldValue())
    var instagramInput by mutableStateOf(TextFieldValue())
    var facebookInput by mutableStateOf(TextFieldValue())
    var xInput by mutableStateOf(TextFieldValue())
    var tikTokInput by mutableStateOf(TextFieldValue())
    var spotifyInput by mutableStateOf(TextFieldValue())

    /**
     * derivedStateOf recomputes only when one of the two name values changes, and readers
     * recompose only when the Boolean result flips. For example, a first name of "Ana" with an
     * empty last name gives false, and typing "B" as the last name gives true. Text made only of
     * spaces counts as non-empty here.
     */
    private val isFormValid by derivedStateOf {
        firstNameInput.text.isNotEmpty() && lastNameInput.text.isNotEmpty()
    }

    /**
     * Content reads its isLoading to decide whether the loader overlay is visible.
     */
    val request = Request()

    /**
     * Both callbacks are no-ops until the host assigns them, so a tap before wiring does nothing.
     */
    var onBackButtonClicked: () -> Unit = { }
    var onSaveButtonClicked: () -> Unit = { }

    @Composable
    override fun Content() {
        FestivalBackground(festival)

        // TopBar, Form and Footer are called in that order. Form takes the leftover height, which
        // keeps the footer pinned below the scrolling fields.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            TopBar()

            Form()

            Footer()
        }

        // Emitted after the column and outside it, so it does not take part in the column's
        // layout. It shows only after show is called on its state.
        ImagePickerBottomSheet(state = profilePictureBottomSheetState)

        // Stays visible while request.isLoading is true.
        AnimatedLoaderOverlay(visible = request.isLoading)
    }

    /**
     * The annotation opts into the experimental Material 3 API used for the app bar.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun TopBar() {
        // The title slot is empty, so the bar carries only the back button.
        FestivalTopAppBar(
            title = { },
            navigationIcon = {
                NavigationBackButton {
                    onBackButtonClicked()
                }
            }
        )
    }

    /**
     * Needs the ColumnScope receiver because weight(1f) is only available inside a Column. The
     * weight comes before verticalScroll, so the form gets a bounded height to scroll within
     * instead of growing without limit.
     */
    @Composable
    private fun ColumnScope.Form() {
        Column(
            verticalArrangement = Arrangement.spacedBy(24.dp),
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .padding(
                    horizontal = 16.dp,
                    vertical = 18.dp
                )
        ) {
            // The call order sets both the on-screen order and the order in which the keyboard's
            // Next action moves focus between fields.
            ProfilePictureField()
            FirstNameField()
            PrefixField()
            LastNameField()
            FunctionField()
            CompanyField()
            DescriptionField()
            CategoriesField()
            EmailField()
            WebsiteInput()
            LinkedInInput()
            InstagramInput()
            FacebookInput()
            XInput()
            TikTokInput()
            SpotifyInput()
        }
    }

    @Composable
    private fun ProfilePictureField() {
        ZMLabeledInputField(label = stringResource(R.string.delegates_profile_edit_profile_picture), mandatory = false) {
            ZMSingleImagePicker(
                image = profilePicture,
                setImage = { this@FestivalDelegatesProfileEditScreenView.profilePicture = it },
                onAddClicked = { profilePictureBottomSheetState.show { profilePicture = LocalImagePickerImage(it) } }
            )
        }
    }

    @Composable
    private fun FirstNameField() {
        // mandatory is set to true here and for the last name, which matches the two conditions
        // checked in isFormValid.
        ZMLabeledInputField(label = stringResource(R.string.delegates_profile_edit_first_name), mandatory = true) {
            ZMBasicTextField(
                value = firstNameInput,
                onValueChange = { firstNameInput = it },
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.Sentences,
                    imeAction = ImeAction.Next
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .inputBackground()
            )
        }
    }

    @Composable
    private fun PrefixField() {
        // Capitalization is None, unlike the name fields, so the keyboard does not uppercase the
        // first letter.
        ZMLabeledInputField(label = stringResource(R.string.delegates_profile_edit_prefix), mandatory = false) {
            ZMBasicTextField(
                value = prefixInput,
                onValueChange = { prefixInput = it },
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.None,
                    imeAction = ImeAction.Next
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .inputBackground()
            )
        }
    }

    @Composable
    private fun LastNameField() {
        ZMLabeledInputField(label = stringResource(R.string.delegates_profile_edit_last_name), mandatory = true) {
            ZMBasicTextField(
                value = lastNameInput,
                onValueChange = { lastNameInput = it },
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.Sentences,
                    imeAction = ImeAction.Next
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .inputBackground()
            )
        }
    }

    @Composable
    private fun FunctionField() {
        ZMLabeledInputField(label = stringResource(R.string.delegates_profile_edit_function), mandatory = false) {
            ZMBasicTextField(
                value = functionInput,
                onValueChange = { functionInput = it },
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.Sentences,
                    imeAction = ImeAction.Next
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .inputBackground()
            )
        }
    }

    @Composable
    private fun CompanyField() {
        ZMLabeledInputField(label = stringResource(R.string.delegates_profile_edit_company), mandatory = false) {
            ZMBasicTextField(
                value = companyInput,
                onValueChange = { companyInput = it },
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.Sentences,
                    imeAction = ImeAction.Next
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .inputBackground()
            )
        }
    }

    @Composable
    private fun DescriptionField() {
        ZMLabeledInputField(label = stringResource(R.string.delegates_profile_edit_description), mandatory = false) {
            // No imeAction is given and singleLine is false, so the keyboard keeps its default
            // action for multi-line text. The minimum height of 130dp keeps the box tall even when
            // it is empty.
            ZMBasicTextField(
                value = descriptionInput,
                onValueChange = { descriptionInput = it },
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.Sentences
                ),
                singleLine = false,
                modifier = Modifier
                    .fillMaxWidth()
                    .inputBackground()
                    .heightIn(min = 130.dp)
            )
        }
    }

    @Composable
    private fun CategoriesField() {
        ZMLabeledInputField(label = stringResource(R.string.delegates_profile_edit_categories), mandatory = false) {
            // The selection is hoisted: the field shows categoriesSelection and reports changes
            // back, and the festival is passed through to it.
            FestivalDelegatesCategorySelectionField(
                festival = festival,
                selection = categoriesSelection,
                onSelectionChange = { categoriesSelection = it }
            )
        }
    }

    @Composable
    private fun EmailField() {
        ZMLabeledInputField(label = stringResource(R.string.delegates_profile_edit_email), mandatory = false) {
            // With enabled set to false the user cannot edit the email. The onValueChange lambda
            // is still passed to the text field.
            ZMBasicTextField(
                value = emailInput,
                onValueChange = { emailInput = it },
                enabled = false,
                modifier = Modifier
                    .fillMaxWidth()
                    .inputBackground()
            )
        }
    }

    /**
     * Shared builder for the link fields, which differ only in label, state and keyboard action.
     * It sets no capitalization, and the action defaults to Next.
     */
    @Composable
    private fun UrlInputField(
        label: String,
        value: TextFieldValue,
        onValueChange: (TextFieldValue) -> Unit,
        imeAction: ImeAction = ImeAction.Next
    ) {
        ZMLabeledInputField(label = label, mandatory = false) {
            ZMBasicTextField(
                value = value,
                onValueChange = onValueChange,
                keyboardOptions = KeyboardOptions(imeAction = imeAction),
                modifier = Modifier
                    .fillMaxWidth()
                    .inputBackground()
            )
        }
    }

    @Composable
    private fun WebsiteInput() {
        UrlInputField(
            label = stringResource(R.string.delegates_profile_edit_website),
            value = websiteInput,
            onValueChange = { websiteInput = it }
        )
    }

    @Composable
    private fun LinkedInInput() {
        UrlInputField(
            label = stringResource(R.string.delegates_profile_edit_linkedin),
            value = linkedInInput,
            onValueChange = { linkedInInput = it }
        )
    }

    @Composable
    private fun InstagramInput() {
        UrlInputField(
            label = stringResource(R.string.delegates_profile_edit_instagram),
            value = instagramInput,
            onValueChange = { instagramInput = it }
        )
    }

    @Composable
    private fun FacebookInput() {
        UrlInputField(
            label = stringResource(R.string.delegates_profile_edit_facebook),
            value = facebookInput,
            onValueChange = { facebookInput = it }
        )
    }

    @Composable
    private fun XInput() {
        UrlInputField(
            label = stringResource(R.string.delegates_profile_edit_x),
            value = xInput,
            onValueChange = { xInput = it }
        )
    }

    @Composable
    private fun TikTokInput() {
        UrlInputField(
            label = stringResource(R.string.delegates_profile_edit_tiktok),
            value = tikTokInput,
            onValueChange = { tikTokInput = it }
        )
    }

    @Composable
    private fun SpotifyInput() {
        UrlInputField(
            label = stringResource(R.string.delegates_profile_edit_spotify),
            value = spotifyInput,
            onValueChange = { spotifyInput = it },
            imeAction = ImeAction.Done
        )
    }

    @Composable
    private fun Footer() {
        // The focus manager is read during composition, because a CompositionLocal cannot be read
        // inside the onClick lambda.
        val focusManager = LocalFocusManager.current

        ZMButton(
            onClick = {
                focusManager.clearFocus()
                onSaveButtonClicked()
            },
            enabled = isFormValid,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = 16.dp,
                    vertical = 10.dp
                )
        ) {
            Text(stringResource(R.string.delegates_profile_edit_save))
        }
    }
}
