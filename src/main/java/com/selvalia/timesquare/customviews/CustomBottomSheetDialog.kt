/*
 * Adds an optional full-screen mode to the material bottom sheet dialog. It keeps the view passed
 * to setContentView, and when the window attaches it stretches that view's parent to fill the
 * window, lets a tap on the parent dismiss the dialog, and forces the sheet fully expanded.
 */
package com.selvalia.timesquare.customviews

import android.content.Context
import android.view.View

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.selvalia.timesquare.extensions.lparamsMargin

import org.jetbrains.anko.matchParent

open class CustomBottomSheetDialog(context: Context) : BottomSheetDialog(context) {
    protected var customContentView: View? = null
    open var isFullScreen: Boolean = false

    override fun setContentView(view: View) {
        super.setContentView(view)
        customContentView = view
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // isFullScreen must be set before attach; if setContentView(View) never ran,
        // customContentView is null and nothing below happens.
        if (isFullScreen) {
            (customContentView?.parent as? View)?.let { bottomSheet ->
                bottomSheet.lparamsMargin.apply {
                    width = matchParent
                    height = matchParent
                }
                bottomSheet.requestLayout()

                bottomSheet.setOnClickListener {
                    dismiss()
                }
            }

            // Posted so that the state change runs after the layout request above.
            customContentView?.post {
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.skipCollapsed = true
            }
        }
    }
}
