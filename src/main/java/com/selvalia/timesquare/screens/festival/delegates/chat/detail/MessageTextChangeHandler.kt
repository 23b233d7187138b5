/*
 * Stores each edited TextFieldValue, including its text, selection and composition, into the
 * screen's textFieldValue, so the screen holds the input field's current state.
 */
package com.selvalia.timesquare.screens.festival.delegates.chat.detail

import androidx.compose.ui.text.input.TextFieldValue
import kotlin.Unit

internal class MessageTextChangeHandler(private val screen: FestivalDelegatesChatDetailScreenView) :
  Function1<TextFieldValue, Unit> {
  override fun invoke(value: TextFieldValue) { screen.textFieldValue = value }
}
