// Stand-in for Anko (org.jetbrains.anko.internals): the helpers the DSL builders (Anko's and the
// app's own) use to pick the context for a new view and to add it to its parent.
package org.jetbrains.anko.internals

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.view.ViewManager
import org.jetbrains.anko.AnkoContext

object AnkoInternals {

    /** Adds [view] to [manager]: a ViewGroup takes it as a child, an AnkoContext as its root. */
    fun <T : View> addView(manager: ViewManager, view: T) {
        when (manager) {
            is ViewGroup -> manager.addView(view)
            is AnkoContext<*> -> manager.addView(view, null)
            else -> throw IllegalArgumentException("$manager cannot be the parent of $view")
        }
    }

    /** The context views built inside [manager] are created with. */
    fun getContext(manager: ViewManager): Context = when (manager) {
        is ViewGroup -> manager.context
        is AnkoContext<*> -> manager.ctx
        else -> throw IllegalArgumentException("$manager has no context")
    }

    /** [ctx] itself for theme 0, else [ctx] wrapped in the given theme. */
    fun wrapContextIfNeeded(ctx: Context, theme: Int): Context =
        if (theme == 0) ctx else ContextThemeWrapper(ctx, theme)
}
