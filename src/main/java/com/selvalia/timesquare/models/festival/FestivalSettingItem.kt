/*
 * Holds one immutable settings row with a title, description, checked state and an Int type, with
 * Types listing the codes push 1, homescreen 2 and favorite 3.
 */
package com.selvalia.timesquare.models.festival

class FestivalSettingItem {
    object Types {
        const val push = 1
        const val homescreen = 2
        const val favorite = 3
    }

    val title: String
    val description: String
    val type: Int
    val checked: Boolean

    constructor(title: String, description: String, type: Int, checked: Boolean) {
        this.title = title
        this.description = description
        this.type = type
        this.checked = checked
    }
}
