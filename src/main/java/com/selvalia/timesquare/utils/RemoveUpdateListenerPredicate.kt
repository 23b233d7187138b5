/*
 * True for a weak reference whose target is either collected or equal, by ==, to the given
 * designable.
 */
package com.selvalia.timesquare.utils

import java.lang.ref.WeakReference

internal class RemoveUpdateListenerPredicate(private val designable: FestivalDesignManager.IDesignable) :
    Function1<WeakReference<FestivalDesignManager.IDesignable>, Boolean> {
    override fun invoke(it: WeakReference<FestivalDesignManager.IDesignable>): Boolean {
        return it.get() == null || it.get() == designable
    }
}
