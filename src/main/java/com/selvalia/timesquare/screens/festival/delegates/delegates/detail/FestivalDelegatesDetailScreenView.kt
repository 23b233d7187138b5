/*
 * Subclass of the shared delegate detail view that adds nothing of its own.
 */
package com.selvalia.timesquare.screens.festival.delegates.delegates.detail

import android.content.Context

class FestivalDelegatesDetailScreenView(context: Context) : FestivalDelegatesBaseDetailScreenView(context) {
}
