/*
 * Reads the status-bar and keyboard insets of a WindowInsets, or swaps in a new keyboard height,
 * using the typed getInsets and Builder API when sdk11OrNewer() is true and the system-window
 * inset getters otherwise.
 */
package nl.selvalia.selvalia_extensions

import android.graphics.Insets
import android.view.WindowInsets
import androidx.annotation.RequiresApi

@RequiresApi(30)
fun WindowInsets.statusBarInsets(): Int =
    if (sdk11OrNewer()) getInsets(WindowInsets.Type.statusBars()).top
    else systemWindowInsetTop

@RequiresApi(30)
fun WindowInsets.keyboardInsets(): Int =
    if (sdk11OrNewer()) getInsets(WindowInsets.Type.ime()).bottom
    else systemWindowInsetBottom

@RequiresApi(30)
fun WindowInsets.replaceKeyboardInsets(newKeyboardInsets: Int): WindowInsets {
    if (sdk11OrNewer()) {
        // Keeps the left, top and right IME values so only the bottom changes: (0,0,0,800) with 0
        // becomes (0,0,0,0).
        val prevIme = getInsets(WindowInsets.Type.ime())
        return WindowInsets
            .Builder(this)
            .setInsets(
                WindowInsets.Type.ime(),
                Insets.of(prevIme.left, prevIme.top, prevIme.right, newKeyboardInsets)
            )
            .build()
    } else {
        // Replaces the whole system-window bottom inset, not only the keyboard part.
        return replaceSystemWindowInsets(
            systemWindowInsetLeft,
            systemWindowInsetTop,
            systemWindowInsetRight,
            newKeyboardInsets
        )
    }
}
