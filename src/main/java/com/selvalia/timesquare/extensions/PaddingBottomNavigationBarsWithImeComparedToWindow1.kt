/*
 * Pads a modifier's bottom by the union of the IME and navigation-bar insets, which takes the
 * larger of the two on each side, so whichever is taller sets the padding. The combined insets are
 * handed to paddingBottomInsetsComparedToWindow.
 */
package com.selvalia.timesquare.extensions

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.union
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

internal object PaddingBottomNavigationBarsWithImeComparedToWindow1 {
	@Composable
	operator fun invoke(modifier: Modifier): Modifier {
		val ime: WindowInsets = WindowInsets.ime
		val navigationBars: WindowInsets = WindowInsets.navigationBars
		// Combined insets are recomputed only when either source changes
		val insets: WindowInsets = remember(ime, navigationBars) { ime.union(navigationBars) }
		return modifier.paddingBottomInsetsComparedToWindow(insets)
	}
}
