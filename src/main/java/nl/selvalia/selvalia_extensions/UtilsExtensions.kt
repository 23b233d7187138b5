/*
 * Context, color and window helpers, plus SDK level checks that decide which system API each
 * window helper calls. The status bar helpers change the window color and flags on its decor view.
 * statusBarIconsDark uses the insets controller from Android 11, the deprecated systemUiVisibility
 * flags on Android 6 to 10, and does nothing below that.
 */
package nl.selvalia.selvalia_extensions

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
import android.view.WindowManager
import androidx.annotation.ColorInt

/**
 * Follows baseContext down the chain of ContextWrappers until it finds an Activity, and returns
 * null once it reaches a context that is neither.
 */
fun Context.getActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.getActivity()
    else -> null
}

fun darkenColor(@ColorInt color: Int, brightness: Float = 0.8f): Int {
    val alpha = Color.alpha(color)
    val hsv = FloatArray(3)
    Color.colorToHSV(color, hsv)
    // Only the value channel is scaled, while hue, saturation and alpha stay the same; with the
    // default of 0.8, a value of 1.0 becomes 0.8.
    hsv[2] *= brightness
    return Color.HSVToColor(alpha, hsv)
}

fun Window.statusbarTranslucent() {
    addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
}

@Suppress("DEPRECATION")
fun Window.statusbarTransparent() {
    // Or-ing keeps the existing flags and lets content lay out behind the status bar, which the
    // transparent color then shows through.
    decorView.systemUiVisibility = decorView.systemUiVisibility or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    statusBarColor = Color.TRANSPARENT
}

@Suppress("DEPRECATION")
fun Window.statusbarWhite() {
    // Below Android 6 this does nothing, because the light status bar flag does not exist there.
    if (sdkMarshmallowOrNewer()) {
        statusBarColor = Color.WHITE
        decorView.systemUiVisibility = decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }
}

fun Window.statusBarIconsDark(dark: Boolean) {
    if (sdkMarshmallowOrNewer()) {
        if (sdk11OrNewer()) {
            // The second argument is a mask, so only the light status bar bit is set or cleared.
            // If the controller is null, the call is skipped.
            decorView.windowInsetsController?.setSystemBarsAppearance(
                if (dark) APPEARANCE_LIGHT_STATUS_BARS else 0,
                APPEARANCE_LIGHT_STATUS_BARS
            )
        } else {
            @Suppress("DEPRECATION")
            decorView.systemUiVisibility = if (dark) {
                decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                // Clears only the light status bar bit and leaves every other visibility flag as
                // it was.
                decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            }
        }
    }
}

//sdk check
fun sdkBeforeVersion(version: Int) = Build.VERSION.SDK_INT < version
fun sdkVersionOrNewer(version: Int) = Build.VERSION.SDK_INT >= version

fun sdkBeforeLollipop() = sdkBeforeVersion(Build.VERSION_CODES.LOLLIPOP)
fun sdkLollipopOrNewer() = sdkVersionOrNewer(Build.VERSION_CODES.LOLLIPOP)

fun sdkMarshmallowOrNewer() = sdkVersionOrNewer(Build.VERSION_CODES.M)

fun sdkNougatOrNewer() = sdkVersionOrNewer(Build.VERSION_CODES.N)

fun sdkBeforeOreo() = sdkBeforeVersion(Build.VERSION_CODES.O)
fun sdkOreoOrNewer() = sdkVersionOrNewer(Build.VERSION_CODES.O)
fun sdkBeforePie() = sdkBeforeVersion(Build.VERSION_CODES.P)
fun sdkPieOrNewer() = sdkVersionOrNewer(Build.VERSION_CODES.P)

fun sdk10OrNewer() = sdkVersionOrNewer(Build.VERSION_CODES.Q) // Android 10
fun sdk11OrNewer() = sdkVersionOrNewer(Build.VERSION_CODES.R) // Android 11
fun sdk12OrNewer() = sdkVersionOrNewer(Build.VERSION_CODES.S) // Android 12
/**
 * Uses the literal level 33 instead of a named constant.
 */
fun sdk13OrNewer() = sdkVersionOrNewer(33) // Android 13


/**
 * Counts values strictly inside plus or minus one millionth as zero, so 0.0000005 qualifies but
 * 0.000001 does not.
 */
fun Double.isZero() = this > -0.000001 && this < 0.000001
