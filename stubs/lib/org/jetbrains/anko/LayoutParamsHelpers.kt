// Stand-in for Anko (org.jetbrains.anko): margin setters for MarginLayoutParams and the rule
// helpers for RelativeLayout.LayoutParams, used inside lparams { } blocks.
package org.jetbrains.anko

import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.annotation.IdRes

// Margins

/** Same margin on all four sides. */
var ViewGroup.MarginLayoutParams.margin: Int
    get() = noGetter("margin")
    set(value) = setMargins(value, value, value, value)

/** Same margin left and right. */
var ViewGroup.MarginLayoutParams.horizontalMargin: Int
    get() = noGetter("horizontalMargin")
    set(value) {
        leftMargin = value
        rightMargin = value
    }

/** Same margin top and bottom. */
var ViewGroup.MarginLayoutParams.verticalMargin: Int
    get() = noGetter("verticalMargin")
    set(value) {
        topMargin = value
        bottomMargin = value
    }

// RelativeLayout rules

private fun idOf(view: View): Int {
    val id = view.id
    // A view without an id fails here with IllegalArgumentException, whereas Anko throws its own
    // AnkoException in this case.
    require(id != View.NO_ID) { "A RelativeLayout rule needs an id on $view" }
    return id
}

fun RelativeLayout.LayoutParams.above(view: View) = addRule(RelativeLayout.ABOVE, idOf(view))
fun RelativeLayout.LayoutParams.above(@IdRes id: Int) = addRule(RelativeLayout.ABOVE, id)

fun RelativeLayout.LayoutParams.below(view: View) = addRule(RelativeLayout.BELOW, idOf(view))
fun RelativeLayout.LayoutParams.below(@IdRes id: Int) = addRule(RelativeLayout.BELOW, id)

fun RelativeLayout.LayoutParams.leftOf(view: View) = addRule(RelativeLayout.LEFT_OF, idOf(view))
fun RelativeLayout.LayoutParams.leftOf(@IdRes id: Int) = addRule(RelativeLayout.LEFT_OF, id)

fun RelativeLayout.LayoutParams.rightOf(view: View) = addRule(RelativeLayout.RIGHT_OF, idOf(view))
fun RelativeLayout.LayoutParams.rightOf(@IdRes id: Int) = addRule(RelativeLayout.RIGHT_OF, id)

fun RelativeLayout.LayoutParams.alignParentTop() = addRule(RelativeLayout.ALIGN_PARENT_TOP)
fun RelativeLayout.LayoutParams.alignParentBottom() = addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
fun RelativeLayout.LayoutParams.alignParentLeft() = addRule(RelativeLayout.ALIGN_PARENT_LEFT)
fun RelativeLayout.LayoutParams.alignParentRight() = addRule(RelativeLayout.ALIGN_PARENT_RIGHT)

fun RelativeLayout.LayoutParams.centerVertically() = addRule(RelativeLayout.CENTER_VERTICAL)
