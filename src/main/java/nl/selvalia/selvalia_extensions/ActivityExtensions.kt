/*
 * Activity helpers for hiding the soft keyboard and for finding views by id lazily.
 */
package nl.selvalia.selvalia_extensions

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.IdRes

fun Activity.hideKeyboard(view: View? = currentFocus) {
    view?.let {
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }
}

fun <T : View> Activity.bind(@IdRes res: Int): Lazy<T> {
    // The view is looked up on first access of the Lazy, so read it only after the layout is set;
    // a missing id throws a NullPointerException.
    return lazy { findViewById<T>(res)!! }
}
