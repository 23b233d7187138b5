package com.selvalia.timesquare.extensions

/**
 * The edge of a list element that [listShadow] draws its shadow on.
 */
enum class ShadowGravity {
    TOP,
    BOTTOM
}
