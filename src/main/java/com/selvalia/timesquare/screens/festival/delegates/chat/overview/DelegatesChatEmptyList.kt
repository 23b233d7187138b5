/*
 * Provides a lazy-list item that shows a centered message for an empty delegates chat list, styled
 * by the current dynamic design.
 */
package com.selvalia.timesquare.screens.festival.delegates.chat.overview

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selvalia.timesquare.R
import com.selvalia.timesquare.screens.base.localDynamicDesign

/**
 * Must run inside a lazy list item, since fillParentMaxSize fills the list's viewport rather than
 * the item's content.
 */
val delegatesChatEmptyList: @Composable LazyItemScope.() -> Unit = {
    Box(
        modifier = Modifier
            .fillParentMaxSize()
            .padding(32.dp),
        contentAlignment = Alignment.Center
    ) {
        // Color and font family come from localDynamicDesign; only the font size is fixed.
        Text(
            text = stringResource(R.string.delegates_chat_list_empty),
            color = localDynamicDesign.current.detailPageBodyColor,
            fontSize = 16.sp,
            fontFamily = localDynamicDesign.current.detailPageBodyFontFamilyNormal
        )
    }
}
