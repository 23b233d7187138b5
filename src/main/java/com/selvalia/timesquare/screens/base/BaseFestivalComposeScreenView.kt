package com.selvalia.timesquare.screens.base

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.lifecycle.LifecycleOwner
import com.selvalia.timesquare.models.realm.festival.Festival
import com.selvalia.timesquare.utils.ComposeDynamicDesign
import com.selvalia.timesquare.utils.DesignManager
import com.selvalia.timesquare.utils.GlobalContext

/**
 * A static local: changing it recomposes the whole subtree, so it is meant to be set once near the
 * root.
 */
val LocalDynamicDesign =
    staticCompositionLocalOf {
        ComposeDynamicDesign(GlobalContext.context)
    }

/**
 * The same local as [LocalDynamicDesign], under the name some composables read it by
 * (`localDynamicDesign.current`).
 */
val localDynamicDesign: ProvidableCompositionLocal<ComposeDynamicDesign>
    @JvmName("localDynamicDesign") get() = LocalDynamicDesign

/**
 * Base of the Compose screens that belong to a festival: the content is drawn with the festival's
 * design, which the festival's design manager keeps up to date, provided through
 * [LocalDynamicDesign].
 */
abstract class BaseFestivalComposeScreenView(
    context: Context,
    lifecycleOwner: LifecycleOwner,
    festival: Festival
) : BaseComposeScreenView(context, lifecycleOwner) {

    /**
     * The shared manager of this festival; its compose design is state, so the content recomposes
     * when a newer design is loaded.
     */
    private val dynamicDesign: ComposeDynamicDesign =
        DesignManager.shared.getFestivalDesignManager(festival.id).composeDynamicDesign

    /**
     * The screen's own content, drawn inside the festival's design.
     */
    @Composable
    abstract fun Content()

    @Composable
    override fun View() {
        CompositionLocalProvider(LocalDynamicDesign provides dynamicDesign) {
            Content()
        }
    }
}
