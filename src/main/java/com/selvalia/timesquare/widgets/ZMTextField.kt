package com.selvalia.timesquare.widgets

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvalia.timesquare.screens.base.LocalDynamicDesign

/**
 * Shape of the form inputs (text fields, selection fields).
 */
val inputShape: Shape = RoundedCornerShape(3.dp)

/**
 * The look of a form input: rounded, on the design's input background, with the inner padding of
 * the field. A disabled input gets its background at half the opacity.
 */
@Composable
fun Modifier.inputBackground(enabled: Boolean = true): Modifier {
    val backgroundColor = LocalDynamicDesign.current.formInputFieldBackgroundColor
    // The clip comes before the background, so the background takes the rounded shape. The padding
    // comes after it, so the padding lies inside the colored area.
    return this
        .clip(inputShape)
        .background(if (enabled) backgroundColor else backgroundColor.copy(alpha = backgroundColor.alpha * 0.5f))
        .padding(horizontal = 15.dp, vertical = 10.dp)
}

/**
 * A decoration for [ZMBasicTextField] that puts the given icon, in the design's input icon color,
 * in front of the text.
 */
fun textFieldIconDecoration(@DrawableRes icon: Int): @Composable (innerTextField: @Composable () -> Unit) -> Unit =
    { innerTextField ->
        Row(verticalAlignment = Alignment.CenterVertically) {
            // This icon is 24 dp wide and the spacer after it is 10 dp, so the text gets the rest
            // of the row's width.
            ZMIcon(
                icon = icon,
                modifier = Modifier.size(24.dp),
                color = LocalDynamicDesign.current.formInputFieldIconColor
            )
            HorizontalSpacer(10.dp)
            // The weight gives the text field all the width the icon and spacer leave, whatever
            // the field's own content width.
            Box(modifier = Modifier.weight(1f)) {
                innerTextField()
            }
        }
    }

/**
 * A [BasicTextField] in the festival's form input text style and cursor color. The look of the
 * input itself comes from the modifier (see [inputBackground]) and from [iconDecoration], which by
 * default draws only the text.
 */
@Composable
fun ZMBasicTextField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    singleLine: Boolean = true,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    iconDecoration: @Composable (innerTextField: @Composable () -> Unit) -> Unit = ComposableSingletonsZMTextFieldKt.lambda_1,
) {
    val design = LocalDynamicDesign.current

    // The cursor uses the text color, so it changes along with the design's text color.
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        enabled = enabled,
        textStyle = TextStyle(
            color = design.formInputFieldTextColor,
            fontSize = 16.sp,
            fontFamily = design.formInputFieldTextFont
        ),
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        visualTransformation = visualTransformation,
        cursorBrush = SolidColor(design.formInputFieldTextColor),
        decorationBox = iconDecoration
    )
}
