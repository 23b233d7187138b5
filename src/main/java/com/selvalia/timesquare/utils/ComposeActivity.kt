/*
 * Exposes an optional Activity to Compose content through a static composition local;
 * ProvideLocalActivity supplies the value, and readers outside any provider get null.
 */
package com.selvalia.timesquare.utils

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf

val LocalActivity = staticCompositionLocalOf<Activity?> { null }

@Composable
fun ProvideLocalActivity(activity: Activity?, content: @Composable () -> Unit) {
    CompositionLocalProvider(
        LocalActivity provides activity,
        content = content
    )
}
