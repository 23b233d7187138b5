/*
 * Shows the login form for festival delegates as a Compose screen view. The email, password and
 * terms-accepted values live in Compose state fields on the view. A derived validity flag built
 * from these fields enables the login button and picks the password keyboard's action key. User
 * actions do no work here: each one calls a replaceable lambda that the owning code assigns.
 * Content lays out the background, the top bar and a scrolling column with the logo and the form,
 * then the loader overlay, whose visibility follows loginRequest.isLoading.
 */
package com.selvalia.timesquare.screens.festival.delegates.login.login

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
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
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
import com.selvalia.timesquare.widgets.ZMButton
import com.selvalia.timesquare.widgets.ZMClickableText
import com.selvalia.timesquare.widgets.ZMLabeledCheckBox
import com.selvalia.timesquare.widgets.ZMBasicTextField
import com.selvalia.timesquare.widgets.inputBackground
import com.selvalia.timesquare.widgets.textFieldIconDecoration
import nl.selvalia.selvalia_extensions.string

class FestivalDelegatesLoginScreenView(
	context: Context,
	lifecycleOwner: LifecycleOwner,
	val festival: Festival
) : BaseFestivalComposeScreenView(context, lifecycleOwner, festival) {

	/**
	 * State of the email text field
	 */
	var emailAddressTextFieldValue by mutableStateOf(TextFieldValue(""))

	/**
	 * State of the password text field
	 */
	var passwordTextFieldValue by mutableStateOf(TextFieldValue(""))

	/*
	 * State whether the checkbox is checked
	 */
	var hasAcceptedTerms by mutableStateOf(false)

	/**
	 * Returns whether the form is valid.
	 * Including the email, password and checkbox acceptance.
	 */
	val isFormValid by derivedStateOf {
		// Only emptiness is checked, so a value of " " counts as filled in. derivedStateOf
		// re-reads the three state fields whenever one changes, and readers recompose only when
		// the resulting Boolean flips.
		emailAddressTextFieldValue.text.isNotEmpty() &&
		passwordTextFieldValue.text.isNotEmpty() &&
		hasAcceptedTerms
	}

	/**
	 * Every callback defaults to a no-op, so a tap does nothing until the owner assigns a real
	 * handler.
	 */
	var onBackButtonClicked : () -> Unit = {}

	var onHelpButtonClicked : () -> Unit = {}

	var onForgotPasswordClicked : () -> Unit = {}

	var onTermsClicked : () -> Unit = {}

	/**
	 * This is invoked from two places: the login button and the password field's Go key. Both
	 * clear focus before calling it.
	 */
	var onLoginButtonClicked : () -> Unit = {}

	var onGoToAccountActivationScreenClicked : () -> Unit = {}

	/**
	 * The overlay in Content reads isLoading from this instance. Because the field is a val, the
	 * view keeps the same Request for its whole life.
	 */
	val loginRequest : Request = Request()

	/**
	 * Generates the content for the screen Composable
	 */
	@Composable
	override fun Content() {
		FestivalBackground(festival)

		Column(
			modifier = Modifier,
			verticalArrangement = Arrangement.Top,
			horizontalAlignment = Alignment.Start
		) {

			TopBar()

			// weight(1f) gives this column all the height left below TopBar, and verticalScroll
			// lets the logo and form scroll when they are taller than that space.
			Column(
				modifier = Modifier
					.fillMaxWidth()
					.weight(1f)
					.verticalScroll(rememberScrollState())
					.padding(bottom = 32.dp)
			) {
				// The large top and bottom padding push the form down below the logo.
				FestivalLogoBlock(
					modifier = Modifier.padding(top = 80.dp, bottom = 100.dp),
					festival = festival
				)

				Form()
			}
		}

		AnimatedLoaderOverlay(visible = loginRequest.isLoading)

		ClearFocusIfKeyboardCloses()
	}

	@OptIn(ExperimentalMaterial3Api::class)
	@Composable
	private fun TopBar() {
		// The title slot is deliberately empty, so the bar holds only the back and help buttons.
		FestivalTopAppBar(
			title = {
				// Don't display a title to the user
			},
			navigationIcon = {
				NavigationBackButton {
					onBackButtonClicked()
				}
			},
			actions = {
				NavigationHelpButton {
					onHelpButtonClicked()
				}
			}
		)
	}

	@OptIn(ExperimentalComposeUiApi::class)
	@Composable
	private fun Form() {
		// The focus manager is read once here and shared by the keyboard actions and the login
		// button.
		val focusManager = LocalFocusManager.current

		Column(
			modifier = Modifier
				.fillMaxWidth()
				.padding(horizontal = 46.dp)) {

			// The label style is rebuilt on each composition from the current LocalDynamicDesign.
			// It is shared by both field labels and the reset-password link.
			val formInputFieldLabelTextStyle = TextStyle(
				color = LocalDynamicDesign.current.formInputFieldLabelTextColor,
				fontSize = 12.sp,
				fontFamily = LocalDynamicDesign.current.formInputFieldLabelTextFont
			)

			Text(
				text = stringResource(id = R.string.delegates_login_email),
				style = formInputFieldLabelTextStyle
			)

			VerticalSpacer(6.dp)

			// The autofill callback replaces the whole value with a fresh TextFieldValue, whose
			// default selection is at index 0. Pressing Next moves focus down to the password
			// field.
			ZMBasicTextField(
				value = emailAddressTextFieldValue,
				onValueChange = { emailAddressTextFieldValue = it },
				modifier = Modifier
					.fillMaxWidth()
					.inputBackground()
					.autofill(
						autofillTypes = listOf(
							androidx.compose.ui.autofill.AutofillType.EmailAddress,
							androidx.compose.ui.autofill.AutofillType.Username
						)
					) { emailAddressTextFieldValue = TextFieldValue(it) },
				keyboardOptions = KeyboardOptions(
					keyboardType = KeyboardType.Email,
					imeAction = ImeAction.Next
				),
				keyboardActions = KeyboardActions(
					onNext = { focusManager.moveFocus(androidx.compose.ui.focus.FocusDirection.Down) }
				),
				iconDecoration = textFieldIconDecoration(R.drawable.ic_form_email)
			)

			VerticalSpacer(27.dp)

			Text(
				text = stringResource(id = R.string.delegates_login_password),
				style = formInputFieldLabelTextStyle
			)

			VerticalSpacer(6.dp)

			// The action key depends on the form's validity. With the terms unchecked it is Done,
			// which only clears focus. Once the email, password and checkbox are all set it
			// becomes Go, which clears focus and calls onLoginButtonClicked.
			ZMBasicTextField(
				value = passwordTextFieldValue,
				onValueChange = { passwordTextFieldValue = it },
				modifier = Modifier
					.fillMaxWidth()
					.inputBackground()
					.autofill(
						autofillTypes = listOf(androidx.compose.ui.autofill.AutofillType.Password)
					) { passwordTextFieldValue = TextFieldValue(it) },
				keyboardOptions = KeyboardOptions(
					keyboardType = KeyboardType.Password,
					imeAction = if(isFormValid) ImeAction.Go else ImeAction.Done
				),
				keyboardActions = KeyboardActions(
					onDone = { focusManager.clearFocus() },
					onGo = {
						focusManager.clearFocus()
						onLoginButtonClicked()
					}
				),
				visualTransformation = PasswordVisualTransformation(),
				iconDecoration = textFieldIconDecoration(R.drawable.ic_textfield_password)
			)

			VerticalSpacer(5.dp)

			// clickable comes before the padding modifiers, so the 5dp padding is part of the
			// touch target.
			Text(
				text = stringResource(id = R.string.delegates_login_reset_password),
				modifier = Modifier
					.align(Alignment.End)
					.clickable { onForgotPasswordClicked() }
					.padding(vertical = 5.dp)
					.padding(start = 5.dp),
				style = formInputFieldLabelTextStyle,
				textDecoration = TextDecoration.Underline,
				textAlign = TextAlign.End
			)

			VerticalSpacer(28.dp)

			PrivacyCheckbox()

			VerticalFillingSpacer(minSpaceBetween = 50.dp)

			// Focus is cleared before the callback runs, so the keyboard is dismissed first. The
			// button is disabled until isFormValid is true.
			ZMButton(
				onClick = {
					focusManager.clearFocus()
					onLoginButtonClicked()
				},
				modifier = Modifier.fillMaxWidth(),
				enabled = isFormValid,
			) {
				Text(text = stringResource(R.string.delegates_login_button_text))
			}

			VerticalSpacer(20.dp)

			// The Role.Button semantics make accessibility services announce this text as a
			// button. clip is applied before clickable so the press ripple gets rounded corners,
			// and the trailing padding keeps the touch area larger than the text.
			Text(
				text = stringResource(R.string.delegates_login_activate_link),
				modifier = Modifier
					.semantics {
						role = Role.Button
					}
					.clip(RoundedCornerShape(5.dp))
					.align(Alignment.CenterHorizontally)
					.clickable { onGoToAccountActivationScreenClicked() }
					.padding(5.dp),
				color = LocalDynamicDesign.current.formInputFieldLabelTextColor,
				fontSize = 16.sp,
				fontFamily = LocalDynamicDesign.current.formInputFieldLabelTextFont,
				textDecoration = TextDecoration.Underline,
				textAlign = TextAlign.Center
			)
		}
	}

	@Composable
	fun ColumnScope.PrivacyCheckbox() {
		ZMLabeledCheckBox(
			checked = hasAcceptedTerms,
			onCheckedChange = { hasAcceptedTerms = it },
			modifier = Modifier.align(Alignment.Start),
			labelContent = {
				val termsLinkString = remember {
					context.string(R.string.delegates_login_terms_link)
				}

				ZMClickableText(
					text = stringResource(R.string.delegates_login_terms, termsLinkString),
					linkText = termsLinkString,
					onClick = { onTermsClicked() }
				)
			}
		)
	}
}
