/*
 * Compose widgets that stack a form label above caller-supplied input content, 4 dp apart. The
 * label's color and font come from LocalDynamicDesign, and a colored " *" follows the text when
 * the field is required. ZMLabeledInputField passes its mandatory flag to ZMFormLabel, which
 * builds the annotated string before drawing it.
 */
package com.selvalia.timesquare.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selvalia.timesquare.screens.base.LocalDynamicDesign

@Composable
fun ZMLabeledInputField(
    modifier: Modifier = Modifier,
    label: String,
    mandatory: Boolean,
    content: @Composable () -> Unit
){
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ){
        ZMFormLabel(text = label,  isRequired = mandatory)
        // Content is emitted after the label, so it renders beneath it in the column.
        content()
    }
}

@Composable
fun ZMFormLabel(
    modifier: Modifier = Modifier,
    text: String,
    isRequired: Boolean = false
){
    // The default requiredIconColor is read from LocalDynamicDesign, which is why the extension
    // must itself be @Composable.
    val spannedFormLabel = text.getFormLabelAnnotatedString(isRequired)
    Text(
        text = spannedFormLabel,
        modifier = modifier,
        color = LocalDynamicDesign.current.formInputFieldLabelTextColor,
        fontSize = 12.sp,
        fontFamily = LocalDynamicDesign.current.formInputFieldLabelTextFont
    )
}

// Appends a " *" marker in the required color when the field is required.
@Composable
private fun String.getFormLabelAnnotatedString(
    required: Boolean = false,
    requiredIconColor: Color = LocalDynamicDesign.current.formInputRequiredStarColor
) = buildAnnotatedString {
    // The text stays unstyled and only the marker takes the required color, so "Name" becomes
    // "Name *" with a colored star.
    append(this@getFormLabelAnnotatedString)
    if(required) {
        withStyle(
            style = SpanStyle(color = requiredIconColor)
        ) {
            append(" *")
        }
    }
}
