/*
 * Builds a dismissible tooltip that highlights an area of the screen next to an anchor view.
 * showTooltipIfNeeded measures the receiver view's bounds in window coordinates, optionally turns
 * them into a centred square, and passes the rectangle to buildToolTip. buildToolTip stacks a bold
 * title, body text and a coloured button label in a vertical LinearLayout, then hands it to
 * Tooltip.Builder over darkenView. The button dismisses the tooltip before calling the caller's
 * listener.
 */
package com.selvalia.timesquare.customviews.tooltip

import android.graphics.Color
import android.graphics.RectF
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import nl.selvalia.selvalia_extensions.dip

fun View.showTooltipIfNeeded(
    darkenView: View,
    highLightSize: Float = -1f,
    title: String,
    text: String,
    buttonText: String,
    onClickListener: View.OnClickListener
): Tooltip {
    // The location comes from the window, not the parent, so the rectangle matches positions
    // across the whole window.
    val loc = IntArray(2)
    this.getLocationInWindow(loc)
    val left = loc[0]
    val top = loc[1]
    val right = left + this.width
    val bottom = top + this.height
    var viewRect = RectF(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat())
    // Only the sign of highLightSize matters; its value never sizes the square. For a 100x40 view
    // at (0,0) the side is 100, giving the rect (0, -30, 100, 70), which can extend past the
    // view's own edges.
    if (highLightSize > 0) {
        // Square around the view's centre, sized by its larger side
        val size = (if (this.width > this.height) this.width else this.height).toFloat()
        viewRect = RectF(
            (left + this.width / 2 - size / 2).toFloat(),
            (top + this.height / 2 - size / 2).toFloat(),
            (right.toFloat() - this.width / 2 + size / 2),
            (bottom.toFloat() - this.height / 2 + size / 2)
        )
    }
    return buildToolTip(darkenView, viewRect, title, text, buttonText, onClickListener)
}


fun buildToolTip(
    darkenView: View,
    highLightRect: RectF,
    title: String,
    text: String,
    buttonText: String,
    onClickListener: View.OnClickListener
): Tooltip {
    val titleTextView = TextView(darkenView.context).apply {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        this.text = title
        textSize = 20f
        setTextColor(Color.BLACK)
        setTypeface(null, Typeface.BOLD)
    }

    val tipTextView = TextView(darkenView.context).apply {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        this.text = text
        setTextColor(Color.BLACK)
        textSize = 16f
    }

    // These paddings apply only to the button label, making it larger than its text.
    val paddingY = dip(10)
    val paddingX = dip(16)

    val buttonLayoutParams = LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.WRAP_CONTENT,
        LinearLayout.LayoutParams.WRAP_CONTENT
    ).apply {
        // The top margin separates the button from the body text.
        setMargins(0, dip(16), 0, 0)
    }

    val gotItTextView = TextView(darkenView.context).apply {
        layoutParams = buttonLayoutParams
        this.text = buttonText
        textSize = 16f
        setTextColor(Color.WHITE)
        setBackgroundColor(Color.parseColor("#1cb0cf"))
        setPadding(paddingX, paddingY, paddingX, paddingY)
    }

    val linearLayout = LinearLayout(darkenView.context).apply {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        orientation = LinearLayout.VERTICAL
        addView(titleTextView)
        addView(tipTextView)
        addView(gotItTextView)
    }

    val builder = Tooltip.Builder(
        darkenView.context,
        darkenView,
        highLightRect
    ).apply {
        setCustomView(linearLayout)
        setPadding(dip(16).toFloat())
    }

    val tooltip = builder.show()

    // The listener is set after show() because it needs the returned tooltip; the tooltip is
    // dismissed before onClickListener receives the button view.
    gotItTextView.setOnClickListener {
        tooltip.dismiss()
        onClickListener.onClick(gotItTextView)
    }

    return tooltip!!
}
