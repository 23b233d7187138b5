/*
 * A vertical, clickable button that stacks an icon above a small black caption and can optionally
 * act as a check toggle. The checked flag decides which of two drawables the icon shows. Both
 * toggle and setChecked update it, but only a user click through performClick also notifies the
 * registered listeners before normal click handling. updateDesign recolors the background, icon
 * tint and text after construction.
 */
package com.selvalia.timesquare.customviews

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.Checkable
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import com.selvalia.timesquare.R
import org.jetbrains.anko.dimen
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageDrawable
import org.jetbrains.anko.padding
import org.jetbrains.anko.textColor

class TSImageButton @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        var text: String = "",
        var normalDrawable: Drawable,
        var checkable: Boolean = false,
        var checkedDrawable: Drawable? = null
) : LinearLayout(context, attrs, defStyleAttr), Checkable {

    /**
     * Starts false, so the icon initially shows normalDrawable as set in init.
     */
    private var checked = false

    private var imageView: ImageView? = null
    private var textView: TextView? = null

    interface OnCheckedChangeListener {
        fun onCheckedChanged(checked: Boolean)
    }

    init {
        padding = context.dip(4)
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER
        isClickable = true

        imageView = ImageView(context).apply {
            imageDrawable = normalDrawable
            setPadding(0, 0, 0, dip(2))
        }

        textView = TextView(context).apply {
            this.text = this@TSImageButton.text
            textColor = Color.BLACK
            gravity = Gravity.CENTER
            textSize = 12f
        }

        addView(imageView)
        addView(textView)
    }

    override fun isChecked(): Boolean {
        return checked
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Any width mode other than EXACTLY, such as AT_MOST from wrap_content, is replaced by
        // info_bar_button_size as an exact width; height stays as the parent asks.
        val noDefaultSize = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY
        val widthPart = if (noDefaultSize) {
            MeasureSpec.makeMeasureSpec(context.dimen(R.dimen.info_bar_button_size), MeasureSpec.EXACTLY)
        } else {
            widthMeasureSpec
        }
        super.onMeasure(widthPart, heightMeasureSpec)
    }

    override fun performClick(): Boolean {
        // Non-checkable buttons skip toggling and listener calls and act as plain clicks.
        if (checkable) {
            toggle()
            // Listeners receive the new state after the icon swap and before any OnClickListener
            // runs in super.performClick.
            onCheckedChangeListeners.forEach { it.onCheckedChanged(checked) }
        }
        return super.performClick()
    }

    private fun updateImage() {
        if (checked) {
            imageView!!.setImageDrawable(checkedDrawable)
        } else {
            imageView!!.setImageDrawable(normalDrawable)
        }
    }

    override fun toggle() {
        checked = !checked
        updateImage()
    }

    /**
     * Unlike a click, this sets state programmatically without notifying listeners.
     */
    override fun setChecked(checked: Boolean) {
        this.checked = checked
        updateImage()
    }

    private val onCheckedChangeListeners = mutableListOf<OnCheckedChangeListener>()

    /**
     * Null is ignored; the same listener added twice is called twice.
     */
    fun addOnCheckedChangeListener(onCheckedChangeListener: OnCheckedChangeListener?) {
        if (onCheckedChangeListener == null) {
            return
        }
        onCheckedChangeListeners.add(onCheckedChangeListener)
    }

    fun updateDesign(@ColorInt backgroundColor: Int, @ColorInt iconAndTextColor: Int, textFont: Typeface) {
        setBackgroundColor(backgroundColor)
        // One color tints the icon and colors the caption, replacing the black set in init.
        imageView?.imageTintList = ColorStateList.valueOf(iconAndTextColor)
        textView?.setTextColor(iconAndTextColor)
        textView?.typeface = textFont
    }
}
