/*
 * Draws the footer of a chat detail screen: a thin divider, a message field that grows as lines
 * are added, and a round send control to its right. The composables keep no state of their own.
 * The caller owns the TextFieldValue and the flags, and gets edits, send taps and photo taps back
 * through the callbacks. One flag, isSendingMessage, locks the whole input area at once: it swaps
 * the send button for a spinner, passes a negated value to the field, and gates the camera icon's
 * taps. FooterTextField fills the decoration slot of ZMBasicTextField with the hint, the typed
 * text and an optional camera icon.
 */
package com.selvalia.timesquare.screens.festival.delegates.chat.detail

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selvalia.timesquare.R
import com.selvalia.timesquare.extensions.clickableRipple
import com.selvalia.timesquare.screens.base.localDynamicDesign
import com.selvalia.timesquare.widgets.ClearFocusIfKeyboardCloses
import com.selvalia.timesquare.widgets.HorizontalSpacer
import com.selvalia.timesquare.widgets.ZMBasicTextField
import com.selvalia.timesquare.widgets.inputBackground

@Composable
fun ChatFooter(
    modifier: Modifier = Modifier,
    message: TextFieldValue,
    onMessageChange: (TextFieldValue) -> Unit,
    isSendingMessage: Boolean,
    canSendMessage: Boolean,
    sendMessage: () -> Unit,
    canAddImage: Boolean,
    onAddPhotoClicked: () -> Unit,
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
    ) {
        // The outer Box stacks this 1.dp line over the Row at the top edge. The Row's 10.dp
        // vertical padding keeps the field and button clear of it.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(Color.White.copy(alpha = 0.15f)),
        )

        // Bottom alignment keeps the send control level with the last line of text as the field
        // grows from 44.dp up to 120.dp.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 25.dp, vertical = 10.dp),
            verticalAlignment = Alignment.Bottom
        ) {
            // With weight 1f the field takes all the width left after the 15.dp spacer and the
            // button box.
            Box(modifier = Modifier.weight(1f)) {
                FooterTextField(
                    message = message,
                    onMessageChange = onMessageChange,
                    isSendingMessage = isSendingMessage,
                    canAddImage = canAddImage,
                    onAddPhotoClicked = onAddPhotoClicked,
                )
            }

            Spacer(modifier = Modifier.width(15.dp))

            // The 52.dp minimum with centered content leaves 6.dp above and below the 40.dp button
            // or spinner. This keeps the Row at least 52.dp tall even when the field is at its
            // 44.dp minimum.
            Box(
                modifier = Modifier.heightIn(min = 52.dp),
                contentAlignment = Alignment.Center,
            ) {
                when {
                    // The spinner takes the button's place for the whole send, so no tap target
                    // exists until isSendingMessage turns false again.
                    isSendingMessage -> {
                        CircularProgressIndicator(
                            modifier = Modifier
                                .size(40.dp),
                            color = Color.White,
                        )
                    }

                    else -> {
                        // canSendMessage drives both the alpha and the second argument of
                        // clickableRipple, so the look and the tap handling follow one flag. The
                        // alpha comes before background in the chain, so it dims the circle and
                        // the icon alike, for example to 0.5 when sending is not allowed.
                        Box(
                            modifier = Modifier
                                .size(40.dp)
                                .alpha(if (canSendMessage) 1f else 0.5f)
                                .background(
                                    localDynamicDesign.current.chatSendMessageActiveBackgroundColor,
                                    shape = CircleShape
                                )
                                .clickableRipple(
                                    false,
                                    canSendMessage,
                                    40.dp,
                                    onClick = sendMessage
                                ),
                            contentAlignment = Alignment.Center
                        ) {
                            Image(
                                painter = painterResource(R.drawable.ic_chat_send),
                                modifier = Modifier.size(18.dp),
                                contentScale = ContentScale.Fit,
                                contentDescription = null,
                                colorFilter = ColorFilter.tint(
                                    localDynamicDesign.current.chatSendMessageActiveIconColor
                                )
                            )
                        }
                    }
                }
            }
        }
    }
}

@Composable
private fun FooterTextField(
    modifier: Modifier = Modifier,
    message: TextFieldValue,
    onMessageChange: (TextFieldValue) -> Unit,
    isSendingMessage: Boolean,
    canAddImage: Boolean,
    onAddPhotoClicked: () -> Unit,
) {

    ClearFocusIfKeyboardCloses()

    // The same negated flag goes to inputBackground and to the positional argument after the
    // modifier, so both switch together when a send starts and ends. Sentence capitalization only
    // affects the soft keyboard's shift state.
    ZMBasicTextField(
        message,
        onMessageChange,
        modifier
            .fillMaxWidth()
            .heightIn(min = 44.dp, max = 120.dp)
            .inputBackground(!isSendingMessage),
        !isSendingMessage,
        singleLine = false,
        keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Sentences),
    ) { innerTextField ->
        Row(
            verticalAlignment = Alignment.Bottom
        ) {
            Box(
                modifier = Modifier
                    .weight(1f)
                    .heightIn(min = 24.dp),
                contentAlignment = Alignment.CenterStart
            ) {
                val formInputFieldTextFont = localDynamicDesign.current.formInputFieldTextFont
                // The hint is hidden with alpha 0 rather than left out, so it still takes up
                // layout space. An empty text shows it at alpha 1, and one typed character such as
                // "a" makes it invisible without changing the Box's size.
                Text(
                    text = stringResource(R.string.delegates_chat_message_hint),
                    modifier = Modifier
                        .alpha(if (message.text.isEmpty()) 1f else 0f),
                    color = localDynamicDesign.current.formInputFieldPlaceholderColor,
                    fontSize = 16.sp,
                    fontFamily = formInputFieldTextFont,
                )
                // Placed after the hint in the same CenterStart Box, so the typed text is drawn on
                // top of the hint at the same spot.
                innerTextField()
            }

            // The 10.dp spacer sits inside the animated block, so hiding the camera also removes
            // the gap and lets the text area widen.
            AnimatedVisibility(visible = canAddImage) {
                Row(
                    verticalAlignment = Alignment.Top,
                ) {
                    HorizontalSpacer(10.dp)
                    // Taps on the camera follow !isSendingMessage, the same value the field gets,
                    // so a photo cannot be picked while a message is being sent.
                    Image(
                        painter = painterResource(R.drawable.ic_chat_camera),
                        contentDescription = null,
                        modifier = Modifier
                            .size(24.dp)
                            .clickableRipple(
                                false,
                                !isSendingMessage,
                                24.dp,
                                onClick = onAddPhotoClicked
                            ),
                        colorFilter = ColorFilter.tint(
                            localDynamicDesign.current.formInputFieldIconColor
                        )
                    )
                }
            }
        }
    }
}
