package com.selvalia.timesquare

/**
 * What the Android Gradle plugin would generate for the release build of the main app flavor.
 */
object BuildConfig {
    /**
     * Fixed at compile time; code reading it always sees the release value.
     */
    const val DEBUG: Boolean = false
    const val FLAVOR: String = "timesquare"
}
