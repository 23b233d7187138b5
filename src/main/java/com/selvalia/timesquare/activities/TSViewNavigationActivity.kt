/*
 * Base activity for the app's view-navigation screens, exposing the application object as a lazily
 * resolved app property.
 */
package com.selvalia.timesquare.activities

import com.selvalia.timesquare.TSApplication
import com.selvalia.timesquare.extensions.tsApplication
import nl.galdelor.viewnavigation.ViewNavigationActivity

abstract class TSViewNavigationActivity : ViewNavigationActivity() {
    // Protected fields
    protected val app: TSApplication by lazy { tsApplication }
}
