// Stand-in for Anko (org.jetbrains.anko.design): the CoordinatorLayout builder.
package org.jetbrains.anko.design

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewManager
import androidx.coordinatorlayout.widget.CoordinatorLayout
import org.jetbrains.anko.custom.ankoView

open class _CoordinatorLayout(ctx: Context) : CoordinatorLayout(ctx) {
    /** CoordinatorLayout params; behaviors and anchors are set in [init]. */
    inline fun <T : View> T.lparams(
        width: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
        height: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
        init: CoordinatorLayout.LayoutParams.() -> Unit = {}
    ): T {
        val params = CoordinatorLayout.LayoutParams(width, height)
        params.init()
        this@lparams.layoutParams = params
        return this
    }
}

inline fun ViewManager.coordinatorLayout(init: _CoordinatorLayout.() -> Unit = {}): CoordinatorLayout =
    ankoView({ _CoordinatorLayout(it) }, 0, init)
