package nl.galdelor.viewnavigation

import android.content.Context
import android.widget.FrameLayout

/**
 * The view the navigator puts the screens' views in.
 */
open class ScreenContainer(context: Context) : FrameLayout(context)
