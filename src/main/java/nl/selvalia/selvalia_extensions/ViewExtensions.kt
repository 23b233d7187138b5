package nl.selvalia.selvalia_extensions

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.LayoutRes

/**
 *  Sets the left, top, right and/or bottom (drawable) of a TextView.
 *
 *  @param left Drawable to use as the left drawable.
 *  @param top Drawable to use as the top drawable.
 *  @param right Drawable to use as the right drawable.
 *  @param bottom Drawable to use as the bottom drawable.
 */
fun TextView.setDrawables(
    left: Drawable? = compoundDrawables[0],
    top: Drawable? = compoundDrawables[1],
    right: Drawable? = compoundDrawables[2],
    bottom: Drawable? = compoundDrawables[3]
) {
    // Omitted sides default to the current compound drawables, so only the given sides change.
    // Each drawable is sized to its intrinsic bounds.
    setCompoundDrawablesWithIntrinsicBounds(
        left,
        top,
        right,
        bottom
    )
}

/**
 * Returns the string displayed in the EditText.
 */
val EditText.string: String get() = text.toString()

@JvmName("stringOf")
fun EditText.getString(): String = string

/**
 * Returns the Int displayed in the EditText. Will be 0 if the string is not parseable.
 */
val EditText.int: Int get() = string.toIntOrNull() ?: 0

/**
 * Returns the Long displayed in the EditText. Will be 0 if the string is not parseable.
 */
val EditText.long: Long get() = string.toLongOrNull() ?: 0

/**
 * Returns true when the EditText contains no text.
 */
fun EditText.isEmpty() = string.isEmpty()

/**
 * Returns true when the EditText contains any text.
 */
fun EditText.isNotEmpty() = string.isNotEmpty()

/**
 * Returns true when the EditText contains no text or only whitespace.
 */
fun EditText.isBlank() = string.isBlank()

/**
 * Sets the edittext's value to its current value but lead and trail whitespace removed.
 */
fun EditText.trim() = setText(string.trim())

private inline fun inflateView(context: Context, @LayoutRes layoutResId: Int, parent: ViewGroup?, attachToRoot: Boolean): View =
    LayoutInflater.from(context).inflate(layoutResId, parent, attachToRoot)

/**
 * Performs a LayoutInflater inflate with the given [layoutResId] and given [parent], and then return the resulting inflated view.
 */
fun Context.inflateLayout(@LayoutRes layoutResId: Int, parent: ViewGroup? = null, attachToRoot: Boolean = true): View =
    inflateView(this, layoutResId, parent, attachToRoot)

/**
 * Performs a LayoutInflater inflate with the given [layoutResId] and given [parent], and then return the resulting inflated view.
 */
fun View.inflateLayout(@LayoutRes layoutResId: Int, parent: ViewGroup? = null, attachToRoot: Boolean = true): View =
    inflateView(context, layoutResId, parent, attachToRoot)

/**
 * The TextView's left compound drawable.
 */
var TextView.drawableLeft: Drawable?
    get() = compoundDrawables[0]
    set(value) {
        // Reads all four current drawables first so that only the left one is replaced.
        compoundDrawables.apply {
            setCompoundDrawablesWithIntrinsicBounds(
                value,
                this[1],
                this[2],
                this[3]
            )
        }
    }

@JvmName("setDrawableLeftTo")
fun TextView.setDrawableLeft(drawable: Drawable?) { drawableLeft = drawable }

/**
 * The TextView's right compound drawable.
 */
var TextView.drawableRight: Drawable?
    get() = compoundDrawables[2]
    set(value) {
        compoundDrawables.apply {
            setCompoundDrawablesWithIntrinsicBounds(
                this[0],
                this[1],
                value,
                this[3]
            )
        }
    }

@JvmName("setDrawableRightTo")
fun TextView.setDrawableRight(drawable: Drawable?) { drawableRight = drawable }

/**
 * The TextView's bottom compound drawable.
 */
var TextView.drawableBottom: Drawable?
    get() = compoundDrawables[3]
    set(value) {
        compoundDrawables.apply {
            setCompoundDrawablesWithIntrinsicBounds(
                this[0],
                this[1],
                this[2],
                value
            )
        }
    }

/**
 * Sets the texview's line spacing multiplier, keeping the add value the same.
 */
var TextView.lineSpacingMult: Float
    inline get() = lineSpacingMultiplier
    /**
     * setLineSpacing takes (add, mult), so the current extra is passed to keep it unchanged.
     */
    inline set(value) = setLineSpacing(lineSpacingExtra, value)

@JvmName("setLineSpacingMultTo")
fun TextView.setLineSpacingMult(mult: Float) { lineSpacingMult = mult }

/**
 * Removes this view from it's superview. Does nothing if it doesn't have a parent or the parent isn't a ViewGroup.
 */
fun View.removeFromSuperView() {
    (parent as? ViewGroup)?.removeView(this)
}

/**
 * Makes it so that when a request comes to focus one of the descendants of this ViewGroup, this viewgroup grabs focus and handles it itself.
 */
fun ViewGroup.focusBeforeDescendants() {
    // The group must be focusable itself to take focus before its descendants.
    isFocusable = true
    isFocusableInTouchMode = true
    descendantFocusability = ViewGroup.FOCUS_BEFORE_DESCENDANTS
}

/**
 * The nestedSubview of which we will get the total top value
 */
fun ViewGroup.getNestedSubviewTop(nestedSubview: View): Int {
    // Sums each ancestor's top up to, but not including, this group. Example: 10 in a child at 40
    // gives 50. If nestedSubview is not a descendant, this sums up to the root. Scroll and
    // translation are ignored.
    var top = nestedSubview.top
    var parent: View? = nestedSubview.parent as? View
    while (parent != null && parent != this) {
        top += parent.top
        parent = parent.parent as? View
    }
    return top
}

/**
 * Runs [onMeasured] when this view is measured, right away if it's already measured or else in the first OnPreDraw.
 */
fun View.whenMeasured(onMeasured: () -> Unit) {
    // A width or height of 0 counts as unmeasured, so a view laid out at zero size waits for the
    // next pre-draw.
    val height = height
    val width = width
    if (width > 0 && height > 0) {
        onMeasured()
        return
    }
    val vto: ViewTreeObserver = this.viewTreeObserver
    val preDrawListener = object : ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
            // Re-reads the observer because the one captured at registration may no longer be
            // alive, and removing from a dead observer throws. Removing itself makes onMeasured
            // run only once.
            val measuredVto = this@whenMeasured.viewTreeObserver
            if (measuredVto.isAlive) {
                measuredVto.removeOnPreDrawListener(this)
            }
            onMeasured()
            // Returning true lets the current draw go ahead.
            return true
        }
    }
    vto.addOnPreDrawListener(preDrawListener)
}

@JvmName("whenMeasuredOf")
fun whenMeasured(view: View, onMeasured: () -> Unit) = view.whenMeasured(onMeasured)

/**
 * Returns true if this view or it's parent is not hidden and the view is any pixel on screen.
 */
fun View.isOnScreen(): Boolean {
    if (!isShown) {
        return false
    }
    val rect = Rect(0, 0, width, height)
    // isShown is false for a view without a parent, so getParent() is non-null here.
    getParent().getChildVisibleRect(this, rect, null)
    return rect.height() > 0
}

/**
 * Hides the soft keyboard from this view's window.
 */
fun View.closeKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(this.windowToken, 0)
}

/**
 * Calls requestLayout if this view is not currently in a layout pass.
 */
fun View.requestLayoutIfNeeded() {
    // Skipped during a layout pass, when a new request would only be queued for the next pass.
    if (!isInLayout) {
        requestLayout()
    }
}
