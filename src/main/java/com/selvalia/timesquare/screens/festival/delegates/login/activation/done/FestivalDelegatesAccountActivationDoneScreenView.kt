/*
 * Shows a festival-styled screen with a top bar holding a back button, then a scrollable column
 * with the festival logo, a centred message and a full-width login button. The two click handlers
 * are public mutable properties that default to doing nothing. The host assigns them, and each
 * click lambda reads the property when it fires, so a handler set after composition still takes
 * effect.
 */
package com.selvalia.timesquare.screens.festival.delegates.login.activation.done

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.LifecycleOwner
import com.selvalia.timesquare.R
import com.selvalia.timesquare.models.realm.festival.Festival
import com.selvalia.timesquare.screens.base.BaseFestivalComposeScreenView
import com.selvalia.timesquare.screens.base.localDynamicDesign
import com.selvalia.timesquare.widgets.FestivalBackground
import com.selvalia.timesquare.widgets.FestivalLogoBlock
import com.selvalia.timesquare.widgets.FestivalTopAppBar
import com.selvalia.timesquare.widgets.NavigationBackButton
import com.selvalia.timesquare.widgets.VerticalSpacer
import com.selvalia.timesquare.widgets.ZMButton

/**
 * The festival is handed to the base class and also kept here so the background and logo blocks
 * can be drawn for it.
 */
class FestivalDelegatesAccountActivationDoneScreenView(
    context: Context,
    lifecycleOwner: LifecycleOwner,
    val festival: Festival
) : BaseFestivalComposeScreenView(context, lifecycleOwner, festival) {

    /**
     * Defaults to an empty lambda so a tap before the host assigns a handler is ignored instead of
     * failing.
     */
    var onBackButtonClicked: () -> Unit = {}
    var onLoginButtonClicked: () -> Unit = {}

    @Composable
    override fun Content() {
        FestivalBackground(festival = festival)

        Column {
            TopBar()

            // weight(1f) gives this column the height left below the top bar, and verticalScroll
            // lets the logo and form scroll within it when they are taller. The bottom padding
            // comes after the scroll, so it sits inside the scrolled content.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .verticalScroll(rememberScrollState())
                    .padding(bottom = 32.dp)
            ) {
                FestivalLogoBlock(
                    modifier = Modifier.padding(top = 80.dp, bottom = 66.dp),
                    festival = festival
                )

                Form()
            }
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun TopBar() {
        // The empty title lambda leaves the bar showing only the back navigation icon.
        FestivalTopAppBar(
            title = {},
            navigationIcon = {
                NavigationBackButton(onClick = { onBackButtonClicked() })
            }
        )
    }

    @Composable
    private fun Form() {
        // The 50dp side padding narrows both the text and the button, which fill the remaining
        // width.
        Column(
            modifier = Modifier.padding(horizontal = 50.dp),
        ) {

            Text(
                text = stringResource(id = R.string.delegates_activate_account_done_text),
                modifier = Modifier
                    .fillMaxWidth(),
                fontSize = 16.sp,
                fontFamily = localDynamicDesign.current.detailPageBodyFontFamilyNormal,
                textAlign = TextAlign.Center
            )

            VerticalSpacer(height = 58.dp)

            // Calls through the property at click time rather than capturing its value, so
            // reassigning onLoginButtonClicked later is honoured.
            ZMButton(
                onClick = { onLoginButtonClicked() },
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text(text = stringResource(id = R.string.delegates_activate_account_done_login_button))
            }
        }
    }
}
