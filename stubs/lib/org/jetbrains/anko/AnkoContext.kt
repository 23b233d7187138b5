// Stand-in for Anko (org.jetbrains.anko): the AnkoContext view holder that the DSL builders add
// their root view to, and the Context.UI { } entry point.
package org.jetbrains.anko

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewManager

/**
 * A ViewManager that holds exactly one root view, built by the DSL inside it. [ctx] is the context
 * the views are created with, [owner] whatever the caller ties the layout to.
 */
interface AnkoContext<out T> : ViewManager {
    val ctx: Context
    val owner: T
    val view: View

    override fun updateViewLayout(view: View, params: ViewGroup.LayoutParams) {
        throw UnsupportedOperationException("AnkoContext holds a single root view")
    }

    override fun removeView(view: View) {
        throw UnsupportedOperationException("AnkoContext holds a single root view")
    }

    companion object {
        fun create(ctx: Context, setContentView: Boolean = false): AnkoContext<Context> =
            AnkoContextImpl(ctx, ctx, setContentView)

        fun <T> create(ctx: Context, owner: T, setContentView: Boolean = false): AnkoContext<T> =
            AnkoContextImpl(ctx, owner, setContentView)
    }
}

/**
 * Keeps the first view added to it as [view]. With [setContentView], that view also becomes the
 * content of [ctx] when it is an Activity.
 */
open class AnkoContextImpl<T>(
    override val ctx: Context,
    override val owner: T,
    private val setContentView: Boolean
) : AnkoContext<T> {
    private var rootView: View? = null

    override val view: View
        get() = rootView ?: throw IllegalStateException("No view was added to this AnkoContext")

    override fun addView(view: View?, params: ViewGroup.LayoutParams?) {
        if (view == null) return
        if (rootView != null) throw IllegalStateException("This AnkoContext already has a root view")
        // Anko ignores params here, but this stub applies them to the view.
        if (params != null) view.layoutParams = params
        rootView = view
        if (setContentView) {
            // Unlike Anko, this stub does not unwrap a ContextWrapper to reach its base Activity.
            val activity = ctx as? Activity
                ?: throw IllegalStateException("setContentView needs an Activity context, got $ctx")
            activity.setContentView(view)
        }
    }
}

/** Builds a layout in a fresh AnkoContext on this context and returns that context. */
inline fun Context.UI(init: AnkoContext<Context>.() -> Unit): AnkoContext<Context> {
    val ui = AnkoContextImpl(this, this, false)
    ui.init()
    return ui
}
