// Stand-in for Anko (org.jetbrains.anko.appcompat.v7): the AppCompat Toolbar builder and its title
// setter.
package org.jetbrains.anko.appcompat.v7

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewManager
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import org.jetbrains.anko.custom.ankoView

open class _Toolbar(ctx: Context) : Toolbar(ctx) {
    /** Toolbar params; [gravity] as in Toolbar.LayoutParams (-1 keeps its default). */
    inline fun <T : View> T.lparams(
        width: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
        height: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
        gravity: Int = -1,
        init: Toolbar.LayoutParams.() -> Unit = {}
    ): T {
        val params = Toolbar.LayoutParams(width, height)
        if (gravity != -1) params.gravity = gravity
        params.init()
        this@lparams.layoutParams = params
        return this
    }
}

inline fun ViewManager.toolbar(init: _Toolbar.() -> Unit = {}): Toolbar =
    ankoView({ _Toolbar(it) }, 0, init)

/**
 * Reading this throws here, while Anko deprecates this getter at error level, so a read does not
 * even compile.
 */
var Toolbar.titleResource: Int
    get() = throw UnsupportedOperationException("'titleResource' can only be set")
    set(@StringRes value) = setTitle(value)
