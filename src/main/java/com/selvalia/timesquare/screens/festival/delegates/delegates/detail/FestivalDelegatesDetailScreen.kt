/*
 * Detail screen for one festival delegate, built from either a delegate object or only its id,
 * with its view supplied by createView.
 */
package com.selvalia.timesquare.screens.festival.delegates.delegates.detail

import com.selvalia.timesquare.models.festival.FestivalDelegateUser
import com.selvalia.timesquare.models.realm.festival.Festival

class FestivalDelegatesDetailScreen : FestivalDelegatesBaseDetailScreen<FestivalDelegatesDetailScreenView> {

    constructor(festival: Festival, delegateUser: FestivalDelegateUser) : this(festival, delegateUser.id.toString())
    {
        // The id constructor runs first through this(...), so the given user is stored only after
        // the base screen is built.
        this.delegateUser = delegateUser
    }

    constructor(festival: Festival, delegateUserId: String) : super(festival, delegateUserId)

    override fun createView() = FestivalDelegatesDetailScreenView(context)
}
