package com.selvalia.timesquare.screens.festival.delegates.profile.edit

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue

import com.selvalia.timesquare.widgets.ZMBasicTextField
import com.selvalia.timesquare.widgets.inputBackground

// Text field content for a URL entry, without auto-capitalization.
private fun UrlInputField(
    imeAction: ImeAction,
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit
): @Composable () -> Unit =
    {
        ZMBasicTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier
                .fillMaxWidth()
                .inputBackground(),
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.None,
                keyboardType = KeyboardType.Uri,
                imeAction = imeAction
            )
        )
    }
