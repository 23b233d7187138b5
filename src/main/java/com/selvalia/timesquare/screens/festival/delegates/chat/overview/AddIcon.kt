/*
 * Supplies a composable lambda that draws the add drawable as an icon, left unlabelled for
 * accessibility services.
 */
package com.selvalia.timesquare.screens.festival.delegates.chat.overview

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import com.selvalia.timesquare.R

val addIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_add),
        contentDescription = null
    )
}
