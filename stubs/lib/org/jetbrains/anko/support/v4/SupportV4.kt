// Stand-in for Anko (org.jetbrains.anko.support.v4): builders for SwipeRefreshLayout, DrawerLayout
// and Space.
package org.jetbrains.anko.support.v4

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewManager
import android.widget.FrameLayout
import android.widget.Space
import androidx.drawerlayout.widget.DrawerLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import org.jetbrains.anko.custom.ankoView

open class _SwipeRefreshLayout(ctx: Context) : SwipeRefreshLayout(ctx) {
    /**
     * FrameLayout params: SwipeRefreshLayout takes any, and a child of the DSL that ends up in a
     * scroll view inside it (a FrameLayout) needs these.
     */
    inline fun <T : View> T.lparams(
        width: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
        height: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
        init: FrameLayout.LayoutParams.() -> Unit = {}
    ): T {
        val params = FrameLayout.LayoutParams(width, height)
        params.init()
        this@lparams.layoutParams = params
        return this
    }
}

open class _DrawerLayout(ctx: Context) : DrawerLayout(ctx) {
    /** DrawerLayout params; a [gravity] such as Gravity.START makes the child a drawer. */
    inline fun <T : View> T.lparams(
        width: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
        height: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
        gravity: Int = 0,
        init: DrawerLayout.LayoutParams.() -> Unit = {}
    ): T {
        val params = DrawerLayout.LayoutParams(width, height, gravity)
        params.init()
        this@lparams.layoutParams = params
        return this
    }
}

inline fun ViewManager.swipeRefreshLayout(init: _SwipeRefreshLayout.() -> Unit = {}): SwipeRefreshLayout =
    ankoView({ _SwipeRefreshLayout(it) }, 0, init)

inline fun ViewManager.drawerLayout(init: _DrawerLayout.() -> Unit = {}): DrawerLayout =
    ankoView({ _DrawerLayout(it) }, 0, init)

inline fun ViewManager.space(init: Space.() -> Unit = {}): Space =
    ankoView({ Space(it) }, 0, init)
