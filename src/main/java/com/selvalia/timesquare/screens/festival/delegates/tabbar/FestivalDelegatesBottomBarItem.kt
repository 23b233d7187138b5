/*
 * Describes one entry of the delegates tab bar: which tab it is, its icon resource and its label.
 */
package com.selvalia.timesquare.screens.festival.delegates.tabbar

class FestivalDelegatesBottomBarItem(
        val type: Type,
        val iconResource: Int,
        val text: String) {

    enum class Type {
        Delegates,
        Chat,
        Profile
    }
}
