/*
 * Compose screen for activating a festival delegate account through an email field and a terms
 * checkbox. Taps are passed out through callback properties that the owner assigns, and the form
 * state is kept in snapshot-backed properties so the owner can read it. Content draws the festival
 * background, a fixed top bar and a scrolling logo-and-form column, then a loader overlay tied to
 * submitRequest.isLoading. Form and PrivacyCheckbox write the email and terms state, and
 * isFormValid gates both ways to activate: the button and the keyboard's Go action.
 */
package com.selvalia.timesquare.screens.festival.delegates.login.activation

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.LifecycleOwner
import com.selvalia.timesquare.R
import com.selvalia.timesquare.extensions.autofill
import com.selvalia.timesquare.models.realm.festival.Festival
import com.selvalia.timesquare.networking.requests.Request
import com.selvalia.timesquare.screens.base.BaseFestivalComposeScreenView
import com.selvalia.timesquare.screens.base.LocalDynamicDesign
import com.selvalia.timesquare.widgets.AnimatedLoaderOverlay
import com.selvalia.timesquare.widgets.ClearFocusIfKeyboardCloses
import com.selvalia.timesquare.widgets.FestivalBackground
import com.selvalia.timesquare.widgets.FestivalLogoBlock
import com.selvalia.timesquare.widgets.FestivalTopAppBar
import com.selvalia.timesquare.widgets.NavigationBackButton
import com.selvalia.timesquare.widgets.NavigationHelpButton
import com.selvalia.timesquare.widgets.VerticalFillingSpacer
import com.selvalia.timesquare.widgets.VerticalSpacer
import com.selvalia.timesquare.widgets.ZMBasicTextField
import com.selvalia.timesquare.widgets.ZMButton
import com.selvalia.timesquare.widgets.ZMClickableText
import com.selvalia.timesquare.widgets.ZMLabeledCheckBox
import com.selvalia.timesquare.widgets.inputBackground
import com.selvalia.timesquare.widgets.textFieldIconDecoration
import nl.selvalia.selvalia_extensions.string

/**
 * The owner supplies the festival, wires the callbacks and reads emailAddressTextFieldValue and
 * hasAcceptedTerms after an activation tap.
 */
class FestivalDelegatesAccountActivationScreenView(
    context: Context,
    lifecycleOwner: LifecycleOwner,
    val festival: Festival
) : BaseFestivalComposeScreenView(context, lifecycleOwner, festival) {

    /**
     * Every callback defaults to a no-op, so taps made before the owner assigns a handler do
     * nothing.
     */
    var onBackButtonClicked: () -> Unit = {}
    var onHelpButtonClicked: () -> Unit = {}
    var onTermsClicked: () -> Unit = {}
    var onActivateButtonClicked: () -> Unit = {}
    var onExistingAccountLinkClicked: () -> Unit = {}
    /**
     * A TextFieldValue holds the cursor and selection as well as the text. Because it is
     * mutableStateOf, each assignment recomposes every composable that reads it.
     */
    var emailAddressTextFieldValue: TextFieldValue by mutableStateOf(TextFieldValue(""))
    var hasAcceptedTerms by mutableStateOf(false)
    /**
     * This is recomputed only when the email or the checkbox state changes. For example, the text
     * "a@b" with the terms unchecked gives false, and checking the box flips it to true. Only
     * emptiness is tested, so a single space also counts as filled.
     */
    val isFormValid: Boolean by derivedStateOf {
        emailAddressTextFieldValue.text.isNotEmpty() && hasAcceptedTerms
    }

    /**
     * Only its isLoading flag is read here, to show the overlay in Content.
     */
    val submitRequest = Request()

    @Composable
    override fun Content() {
        // The background is emitted first, ahead of the column, the overlay and the focus helper.
        FestivalBackground(festival)
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            TopBar()
            // weight(1f) gives this column whatever height is left after the top bar. As a result,
            // only the logo and the form scroll while the bar stays in place.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .verticalScroll(rememberScrollState())
                    .padding(bottom = 32.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The fixed 80dp top and 100dp bottom padding set the gap between the bar, the
                // logo and the form.
                FestivalLogoBlock(modifier = Modifier.padding(top = 80.dp, bottom = 100.dp), festival = festival)
                Form()
            }
        }
        // The overlay stays visible for as long as submitRequest.isLoading is true.
        AnimatedLoaderOverlay(visible = submitRequest.isLoading)
        ClearFocusIfKeyboardCloses()
    }

    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    private fun Form() {
        // Captured once so that the keyboard actions and the button can clear focus, closing the
        // field's editing, before the activation callback runs.
        val focusManager = LocalFocusManager.current
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 46.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The label style is rebuilt from LocalDynamicDesign on each composition. It is shared
            // by the field label and the hint text below the field.
            val fieldLabelTextStyle = TextStyle(
                color = LocalDynamicDesign.current.formInputFieldLabelTextColor,
                fontSize = 12.sp,
                fontFamily = LocalDynamicDesign.current.formInputFieldLabelTextFont
            )
            Text(text = stringResource(R.string.delegates_activate_account_email), style = fieldLabelTextStyle)
            VerticalSpacer(6.dp)
            // The IME action follows isFormValid. Done only clears focus, while Go clears focus
            // and then calls onActivateButtonClicked, the same sequence the button runs.
            ZMBasicTextField(
                value = emailAddressTextFieldValue,
                onValueChange = { emailAddressTextFieldValue = it },
                modifier = Modifier
                    .fillMaxWidth()
                    .inputBackground()
                    .autofill(listOf(androidx.compose.ui.autofill.AutofillType.EmailAddress, androidx.compose.ui.autofill.AutofillType.Username)) {
                        // Autofill replaces the whole value with a new TextFieldValue built from
                        // the text, so any earlier selection is not kept.
                        emailAddressTextFieldValue = TextFieldValue(it)
                    },
                // "Go" submits straight from the keyboard once the form is complete
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Email,
                    imeAction = if (isFormValid) ImeAction.Go else ImeAction.Done
                ),
                keyboardActions = KeyboardActions(
                    onDone = { focusManager.clearFocus() },
                    onGo = { focusManager.clearFocus(); onActivateButtonClicked() }
                ),
                iconDecoration = textFieldIconDecoration(R.drawable.ic_form_email)
            )
            VerticalSpacer(10.dp)
            Text(text = stringResource(R.string.delegates_activate_account_email_hint), style = fieldLabelTextStyle)
            VerticalSpacer(28.dp)
            PrivacyCheckbox()
            VerticalFillingSpacer(minSpaceBetween = 50.dp)
            // enabled mirrors isFormValid, so both activation paths need a non-empty email and
            // accepted terms.
            ZMButton(
                onClick = { focusManager.clearFocus(); onActivateButtonClicked() },
                modifier = Modifier.fillMaxWidth(),
                enabled = isFormValid,
                content = {
                    Text(stringResource(R.string.delegates_activate_account_button))
                }
            )
            VerticalSpacer(20.dp)
            // The modifier order matters here. clip comes before clickable so the press indication
            // is rounded. padding comes after clickable, so the 5dp padding is part of the touch
            // target.
            Text(
                text = stringResource(R.string.delegates_activate_account_existing_login_link),
                modifier = Modifier
                    .semantics {
                        // The Button role makes accessibility services announce this text as a
                        // button rather than plain text.
                        this.role = Role.Button
                    }
                    .clip(shape = RoundedCornerShape(5.dp))
                    .align(Alignment.CenterHorizontally)
                    .clickable(
                        onClick = { onExistingAccountLinkClicked() }
                    )
                    .padding(5.dp),
                color = LocalDynamicDesign.current.formInputFieldLabelTextColor,
                fontSize = 16.sp,
                fontFamily = LocalDynamicDesign.current.formInputFieldLabelTextFont,
                textDecoration = TextDecoration.Underline,
                textAlign = TextAlign.Center
            )
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun TopBar() {
        // The title is left empty, so the bar shows only the back and help buttons.
        FestivalTopAppBar(
            title = { },
            navigationIcon = { NavigationBackButton(onClick = { onBackButtonClicked() }) },
            actions = { NavigationHelpButton(onClick = { onHelpButtonClicked() }) }
        )
    }

    @Composable
    fun ColumnScope.PrivacyCheckbox() {
        ZMLabeledCheckBox(
            checked = hasAcceptedTerms,
            onCheckedChange = { hasAcceptedTerms = it },
            modifier = Modifier.align(Alignment.Start),
            labelContent = {
                val termsLinkContent = remember { context.string(R.string.delegates_activate_account_terms_link) }
                val termsContent = stringResource(R.string.delegates_activate_account_terms, termsLinkContent)
                ZMClickableText(
                    text = termsContent,
                    linkText = termsLinkContent,
                    onClick = { onTermsClicked() }
                )
            }
        )
    }
}
