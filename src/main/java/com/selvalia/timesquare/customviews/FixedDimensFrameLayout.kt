/*
 * Forces its measured size to fixed values whatever the parent allows, taking the larger of the
 * fixed and minimum value on each axis.
 */
package com.selvalia.timesquare.customviews

import android.content.Context
import android.view.View

import kotlin.math.max

import org.jetbrains.anko._FrameLayout

class FixedDimensFrameLayout(context: Context): _FrameLayout(context) {
    var fixedWidth: Int = 0
    var fixedHeight: Int = 0
    var minWidth: Int = 0
    var minHeight: Int = 0

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Both specs are EXACTLY; for example, fixedWidth 0 with minWidth 120 gives exactly 120
        // px, and all four at 0 give a 0×0 layout.
        super.onMeasure(
            View.MeasureSpec.makeMeasureSpec(max(minWidth,fixedWidth), View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(max(minHeight, fixedHeight),View.MeasureSpec.EXACTLY)
        )
    }
}
