/*
 * Collects a fixed-length numeric code: keyboard input goes into a hidden EditText, and each typed
 * digit is copied into its own styled box in a row. Filters on the hidden field limit its length
 * and drop non-digits. A text watcher then copies the field's characters into the boxes in order
 * and passes the whole string to codeChanged. Touching the view shows the soft keyboard for the
 * hidden field, and clear, showKeyboard and hideKeyboard all work on that same field.
 */
package com.selvalia.timesquare.customviews

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.Spanned
import android.text.TextWatcher
import android.view.Gravity
import android.view.MotionEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView

import com.selvalia.timesquare.R

import nl.selvalia.selvalia_extensions.dipf
import nl.selvalia.selvalia_extensions.font
import nl.selvalia.selvalia_extensions.string

import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.inputMethodManager
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.setTextColorResource
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko._FrameLayout

/**
 * maxCharacters sets both the length limit of the hidden field and the number of boxes built, so
 * the two always match.
 */
class CodeInput(ctx: Context, val maxCharacters: Int = 6) : _FrameLayout(ctx) {

    private val invisibleEditText: EditText = EditText(context)
    /**
     * Slots start as null and are filled by the layout block later in init; the watcher uses
     * null-checked calls, so any slot that is still null is passed over.
     */
    private val textViews: Array<CodeCharTextView?> = Array(maxCharacters) { null }

    /**
     * Called after every change to the hidden field, including clear, with its full current text,
     * which may be shorter than maxCharacters.
     */
    var codeChanged: ((String) -> Unit)? = null

    init {
        // Lets the container itself hold focus, which hideKeyboard relies on to take focus away
        // from the hidden field.
        isFocusable = true
        isFocusableInTouchMode = true

        clipChildren = false
        clipToPadding = false

        invisibleEditText.apply {
            maxLines = 1
            inputType = InputType.TYPE_CLASS_NUMBER
            imeOptions = EditorInfo.IME_ACTION_DONE
            // The length filter runs first, then NumberFilter; with room left, typing or pasting
            // "12a" is rejected as a whole rather than cut down to "12".
            filters = arrayOf(
                InputFilter.LengthFilter(maxCharacters),
                NumberFilter()
            )
            // Fully transparent and added at 1×1 px, so it can take focus and keyboard input
            // without being seen.
            alpha = 0f
        }
        addView(invisibleEditText, 1, 1)

        invisibleEditText.addTextChangedListener( object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val charArr = invisibleEditText.string.toCharArray()
                var i = 0
                // Box i gets the i-th character or an empty string; for example, text "42" with 6
                // boxes fills boxes 0 and 1 and blanks boxes 2 to 5, so deleting a digit also
                // clears its box.
                textViews.forEach { textView ->
                    if (i < charArr.size) {
                        textView?.text = charArr[i].toString()
                    } else {
                        textView?.text = ""
                    }
                    i++
                }
                codeChanged?.invoke(invisibleEditText.string)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        linearLayout {
            clipChildren = false
            clipToPadding = false
            // A 10 dp wide, zero-height drawable shown only between children makes a fixed gap
            // between the boxes.
            dividerDrawable = GradientDrawable().apply {
                setSize(dip(10), 0)
            }
            showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            (0 until maxCharacters).forEach {
                // Zero width with weight 1 splits the row into equal widths; the zero height is
                // replaced in CodeCharTextView.onMeasure, which works out height from width.
                textViews[it] = ankoView({ CodeCharTextView(it) }, theme = 0) {
                }.lparams(width = 0, height = 0, weight = 1f)
            }
        }.lparams(width = matchParent, height = wrapContent)
    }

    fun clear() {
        invisibleEditText.editableText.clear()
    }

    fun hideKeyboard() {
        // Moves focus onto the container so the hidden field loses it; hiding is posted so that it
        // runs after this focus change.
        requestFocus()
        invisibleEditText.post {
            context.inputMethodManager.hideSoftInputFromWindow(invisibleEditText.windowToken, 0)
        }
    }

    fun showKeyboard() {
        if (!invisibleEditText.hasFocus()) {
            invisibleEditText.requestFocus()
        }
        // Posted so that the request runs on a later pass of the message queue, after the focus
        // request above has taken effect.
        invisibleEditText.post {
            context.inputMethodManager.showSoftInput(invisibleEditText, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            showKeyboard()
        }
        // Returning true for every event claims the gesture from ACTION_DOWN onward, which is what
        // lets ACTION_UP reach this view.
        return true
    }

    class CodeCharTextView(ctx: Context) : AppCompatTextView(ctx) {
        private val aspectRatio: Float = 0.64444444f
        init {
            gravity = Gravity.CENTER
            setTextColorResource(R.color.tmsqr_yellow)
            textSize = 64f
            setBackgroundResource(R.drawable.code_input_background)
            includeFontPadding = false
            elevation = dipf(4f)
            typeface = context.font(R.font.outfit_semibold)
        }

        // Height follows the measured width through the fixed aspect ratio
        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            // The mode is copied from the width spec; for example, a 58 px wide box gives 58 /
            // 0.64444444 ≈ 90.0, cut down to 90 px tall.
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec((MeasureSpec.getSize(widthMeasureSpec) / aspectRatio).toInt(), MeasureSpec.getMode(widthMeasureSpec)))
        }
    }

    class NumberFilter() : InputFilter {
        override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
            // One non-digit rejects the whole inserted text: returning an empty string drops the
            // insertion, while null keeps the source unchanged. Deletions have an empty source and
            // pass.
            source.forEach {c ->
                if (!c.isDigit()) return ""
            }
            return null
        }
    }
}
