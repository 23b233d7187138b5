/*
 * Returns true when the weakly held designable has been garbage-collected, meaning the reference
 * now yields null.
 */
package com.selvalia.timesquare.utils

import java.lang.ref.WeakReference

internal object AddUpdateListenerPredicate :
    Function1<WeakReference<FestivalDesignManager.IDesignable>, Boolean> {
    override fun invoke(it: WeakReference<FestivalDesignManager.IDesignable>): Boolean {
        return it.get() == null
    }
}
