/*
 * Build-flavor flags and helpers for windows, the keyboard and null handling. The window helpers
 * turn the light status-bar or navigation-bar appearance on or off. They set or clear one bit in
 * decorView's system UI flags, or on newer SDKs use the WindowInsetsController. The safeLet
 * overloads run a block only when every argument is non-null.
 */
package com.selvalia.timesquare.extensions

import android.content.Context
import android.view.View
import android.view.Window
import android.view.WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS
import android.view.inputmethod.InputMethodManager
import com.selvalia.timesquare.BuildConfig
import nl.selvalia.selvalia_extensions.sdk11OrNewer
import nl.selvalia.selvalia_extensions.sdkMarshmallowOrNewer

/**
 * Checks whether the application build flavor is timesquare
 */
val isMainTimeSquareApp get() = BuildConfig.FLAVOR.contentEquals("timesquare")
val isFestivalDekmantelApp get() = BuildConfig.FLAVOR.contentEquals("festivalDekmantel")
/**
 * isBeta and isDebug both read the same DEBUG build flag.
 */
val isBeta get() = BuildConfig.DEBUG
val isDebug get() = BuildConfig.DEBUG
/**
 * This is always true, so setEnableLightStatusBar never skips its update.
 */
val isMarshmallowOrAbove get() = true

/**
 * Makes the status bar icons and text black or white (only supported on Android Marshmallow and up)
 */
fun Window.setEnableLightStatusBar(enabled: Boolean) {
    if (isMarshmallowOrAbove) {
        if (enabled) {
            // OR sets only the light-status bit and keeps every other visibility flag.
            decorView.systemUiVisibility = decorView.systemUiVisibility.or(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        } else {
            // AND with the inverted flag clears just that bit. For example, flags 0x2010 become
            // 0x0010 when the light flag is 0x2000.
            decorView.systemUiVisibility = decorView.systemUiVisibility.and(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv())
        }
    }
}

fun Window.navigationBarIconsDark(dark: Boolean) {
    if (sdkMarshmallowOrNewer()) {
        if (sdk11OrNewer()) {
            decorView.windowInsetsController?.apply {
                // The first argument is the value and the second is the mask, so only the
                // light-navigation bit changes. Passing 0 clears it.
                setSystemBarsAppearance(
                    if (dark) APPEARANCE_LIGHT_NAVIGATION_BARS else 0,
                    APPEARANCE_LIGHT_NAVIGATION_BARS
                )
            }
        } else {
            if (dark) {
                decorView.systemUiVisibility = decorView.systemUiVisibility.or(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR)
            } else {
                decorView.systemUiVisibility = decorView.systemUiVisibility.and(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv())
            }
        }
    }
}

/**
 * Toggling means this call hides the keyboard if it is already showing.
 */
fun Context.openKeyboard() {
    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
}

/**
 * Safe Let: invokes [block] only when all arguments are non-null
 */
inline fun <T1: Any, T2: Any, R: Any> safeLet(p1: T1?, p2: T2?, block: (T1, T2)->R?): R? = when {
    // block may itself return null, so a null result does not prove that an argument was null.
    p1 != null && p2 != null -> block(p1, p2)
    else -> null
}

inline fun <T1: Any, T2: Any, T3: Any, R: Any> safeLet(p1: T1?, p2: T2?, p3: T3?, block: (T1, T2, T3)->R?): R? = when {
    p1 != null && p2 != null && p3 != null -> block(p1, p2, p3)
    else -> null
}

inline fun <T1: Any, T2: Any, T3: Any, T4: Any, R: Any> safeLet(p1: T1?, p2: T2?, p3: T3?, p4: T4?, block: (T1, T2, T3, T4)->R?): R? = when {
    p1 != null && p2 != null && p3 != null && p4 != null -> block(p1, p2, p3, p4)
    else -> null
}

inline fun <T1: Any, T2: Any, T3: Any, T4: Any, T5: Any, R: Any> safeLet(p1: T1?, p2: T2?, p3: T3?, p4: T4?, p5: T5?, block: (T1, T2, T3, T4, T5)->R?): R? = when {
    p1 != null && p2 != null && p3 != null && p4 != null && p5 != null -> block(p1, p2, p3, p4, p5)
    else -> null
}
