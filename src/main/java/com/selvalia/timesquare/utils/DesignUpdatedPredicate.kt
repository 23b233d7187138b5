/*
 * Matches weak designable references whose target has already been collected, returning true only
 * for cleared entries.
 */
package com.selvalia.timesquare.utils

import java.lang.ref.WeakReference

internal object DesignUpdatedPredicate :
    Function1<WeakReference<FestivalDesignManager.IDesignable>, Boolean> {
    override fun invoke(it: WeakReference<FestivalDesignManager.IDesignable>): Boolean {
        return it.get() == null
    }
}
