/*
 * Provides Anko-style layout helpers: extensions that read or replace a view's layout params as a
 * given parent type, and builders that create the app's custom views through ankoView. The lparams
 * functions write width and height into whatever params the view already has. They create new
 * params only when the view has none, then reassign them and return the view so a call can chain
 * after a builder. Builders use theme 0 unless given one. The progress wheel and toolbar builders
 * apply their own defaults before the caller's init, so init can override them.
 */
package com.selvalia.timesquare.extensions

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.ViewGroup.MarginLayoutParams
import android.view.ViewManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.Toolbar
import androidx.viewpager2.widget.ViewPager2
import com.selvalia.timesquare.R
import com.selvalia.timesquare.customviews.AspectRatioFrameLayout
import com.selvalia.timesquare.customviews.AspectRatioImageView
import com.selvalia.timesquare.customviews.AutoResizeTextView
import com.selvalia.timesquare.customviews.InfoBanner
import com.selvalia.timesquare.customviews.ProgressWheel
import com.selvalia.timesquare.customviews.TSImageButton
import com.selvalia.timesquare.customviews.WrapButtonView
import com.selvalia.timesquare.screens.base.DrawerView
import com.selvalia.timesquare.screens.dashboard.FestivalListTabView
import com.selvalia.timesquare.screens.festival.general.FestivalAppToolbar
import com.selvalia.timesquare.screens.festival.general.FestivalPartnersLayout
import de.hdodenhof.circleimageview.CircleImageView
import nl.selvalia.selvalia_extensions.attrDimen
import nl.selvalia.selvalia_extensions.color
import nl.selvalia.selvalia_extensions.drawable
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.appcompat.v7.toolbar
import org.jetbrains.anko.custom.ankoView

//region Layout Params
val View.lparamsMargin get() = layoutParams as? MarginLayoutParams ?: MarginLayoutParams(layoutParams)

/**
 * Reuses FrameLayout params when present; otherwise it converts through lparamsMargin, so width,
 * height and margins carry over. A newly built object is not assigned to the view, so changes to
 * it take effect only once the caller sets layoutParams.
 */
val View.lparamsFrameLayout get() = layoutParams as? FrameLayout.LayoutParams ?: FrameLayout.LayoutParams(lparamsMargin)

/**
 * Same conversion; a copy made from margin params starts with weight 0.
 */
val View.lparamsLinearLayout get() = layoutParams as? LinearLayout.LayoutParams ?: LinearLayout.LayoutParams(lparamsMargin)

/**
 * Same conversion; a copy made from margin params carries no relative rules.
 */
val View.lparamsRelativeLayout get() = layoutParams as? RelativeLayout.LayoutParams ?: RelativeLayout.LayoutParams(lparamsMargin)

fun <T : View> T.lparamsMargin(
        width: Int = WRAP_CONTENT,
        height: Int = WRAP_CONTENT,
        init: (MarginLayoutParams.() -> Unit)? = null): T {
    // Existing params of any class keep their class and only get the new width and height;
    // MarginLayoutParams are built only when the view has no params at all.
    val params = layoutParams.apply {
        this?.width = width
        this?.height = height
    } ?: MarginLayoutParams(width, height)

    val customParams = (params as? MarginLayoutParams)
    // init is skipped silently when the existing params are not margin params, for example a plain
    // ViewGroup.LayoutParams.
    if (init != null && customParams != null) customParams.init()
    // Reassigning, even the same object, makes the view pick up the new size, because
    // setLayoutParams requests a layout.
    layoutParams = params

    return this
}

fun <T : View> T.lparamsLinearLayout(
        width: Int = WRAP_CONTENT,
        height: Int = WRAP_CONTENT,
        weight: Float = 0f,
        init: (LinearLayout.LayoutParams.() -> Unit)? = null): T {
    val params = layoutParams.apply {
        this?.width = width
        this?.height = height
    } ?: LinearLayout.LayoutParams(width, height)

    (params as? LinearLayout.LayoutParams)?.let {
        // Weight and init apply only to LinearLayout params; if the view holds FrameLayout params,
        // only width and height change and the weight argument is ignored.
        it.weight = weight
        init?.let { init ->
            it.init()
        }
    }

    layoutParams = params

    return this
}

fun <T : View> T.lparamsFrameLayout(
        width: Int = WRAP_CONTENT,
        height: Int = WRAP_CONTENT,
        gravity: Int = Gravity.NO_GRAVITY,
        init: (FrameLayout.LayoutParams.() -> Unit)? = null): T {
    (layoutParams as? FrameLayout.LayoutParams)?.let {
        // Existing FrameLayout params are updated in place, so their margins survive.
        it.width = width
        it.height = height
        it.gravity = gravity
    }

    // Any other params, including margin or LinearLayout ones, are replaced by fresh FrameLayout
    // params, so earlier margins are lost. Unlike the other lparams functions, init runs in every
    // case.
    val params = (layoutParams as? FrameLayout.LayoutParams ?: FrameLayout.LayoutParams(width, height, gravity))
            .apply {
                init?.let { init ->
                    init()
                }
            }

    layoutParams = params

    return this
}

/**
 * Anko-style lparams for a view built outside a layout DSL (e.g. in an AnkoContext): LinearLayout
 * params, which are also margin params, so any parent can take them over.
 */
fun <T : View> T.lparams(
        width: Int = WRAP_CONTENT,
        height: Int = WRAP_CONTENT,
        weight: Float = 0f,
        init: (LinearLayout.LayoutParams.() -> Unit)? = null): T = lparamsLinearLayout(width, height, weight, init)
//endregion

//region Custom Views

inline fun ViewManager.progressWheel(): ProgressWheel = progressWheel {  }

inline fun ViewManager.progressWheel(init: ProgressWheel.() -> Unit): ProgressWheel {
    // Theme 0 means the parent's context is used without a theme wrapper.
    return ankoView({ ProgressWheel(it) }, 0) {
        id = R.id.progressWheel
        barColor = context.color(R.color.colorAccent)
        backgroundDrawable = context.drawable(R.drawable.progresswheel_background)

        // Square wheel of 60dp; on a screen of density 2, dip(60) gives 120 px for both sides.
        val size = dip(60)
        val params = MarginLayoutParams(size, size)

        // The parent decides which kind of layout params centers the wheel
        when (this@progressWheel) {
            is FrameLayout -> {
                // Copying from params keeps the 60dp size while adding gravity.
                val layoutParams = FrameLayout.LayoutParams(params)

                layoutParams.gravity = Gravity.CENTER

                this.layoutParams = layoutParams
            }
            is RelativeLayout -> {
                val layoutParams = RelativeLayout.LayoutParams(params)

                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)

                this.layoutParams = layoutParams
            }
            else -> {
                // Parents other than FrameLayout and RelativeLayout get plain margin params and no
                // centering.
                this.layoutParams = params
            }
        }

        // Runs after the defaults, so callers can override the id, colour or params; ankoView adds
        // the wheel to its parent only after this block returns, so the parent receives the params
        // set here.
        init()
    }

}

inline fun ViewGroup.circleImageView(init: CircleImageView.() -> Unit = {}): CircleImageView {
    return ankoView({ CircleImageView(it) }, 0, init)
}

inline fun ViewManager.navDrawerView(theme: Int = 0) = navDrawerView(theme) {  }

/**
 * A non-zero theme makes ankoView build the drawer with a context wrapped in that theme.
 */
inline fun ViewManager.navDrawerView(theme: Int = 0, init: DrawerView.() -> Unit) = ankoView({ DrawerView(it) }, theme, init)

inline fun ViewGroup.defaultToolbar(): Toolbar = defaultToolbar {  }

inline fun ViewGroup.defaultToolbar(init: Toolbar.() -> Unit): Toolbar {
    // The size is applied after toolbar() has run init and added the view here, so it overrides
    // any width or height set in init: full width, and height from the theme's actionBarSize.
    // Because params exist by then, lparamsMargin keeps their type.
    return toolbar {
        id = R.id.toolbar

        backgroundResource = R.color.navigation_bar
        setTitleTextColor(context.getColor(R.color.text))
        setTitleTextAppearance(context, R.style.TextAppearance_AppTheme_Toolbar_Title)

        init()
    }.lparamsMargin(matchParent, context.attrDimen(R.attr.actionBarSize))
}

inline fun ViewGroup.festivalAppToolbar(init: FestivalAppToolbar.() -> Unit = {}): FestivalAppToolbar {
    // Builds from this group's own context rather than the factory argument; with theme 0 both are
    // the same context.
    return ankoView({ FestivalAppToolbar(context) }, 0, init)
}

inline fun ViewGroup.aspectRatioFrameLayout(init: AspectRatioFrameLayout.() -> Unit = {}): AspectRatioFrameLayout {
    return ankoView({ AspectRatioFrameLayout(it) }, 0, init)
}

inline fun ViewGroup.aspectRatioImageView(init: AspectRatioImageView.() -> Unit = {}): AspectRatioImageView {
    return ankoView({ AspectRatioImageView(it) }, 0, init)
}

inline fun ViewGroup.infoBanner(init: InfoBanner.() -> Unit = {}): InfoBanner {
    return ankoView({ InfoBanner(it) }, 0, init)
}

inline fun ViewGroup.tsImageButton(text: String, normalDrawableResource: Int, init: TSImageButton.() -> Unit = {}): TSImageButton {
    // The !! makes construction throw a NullPointerException when the resource yields no drawable.
    // The drawable and text go to the constructor, so they are set before init runs.
    return ankoView({ TSImageButton(it, normalDrawable = context.getDrawable(normalDrawableResource)!!, text = text) }, 0, init)
}

inline fun ViewGroup.autoResizeTextView(init: AutoResizeTextView.() -> Unit = {}): AutoResizeTextView {
    return ankoView({ AutoResizeTextView(it) }, 0, init)
}

inline fun ViewGroup.festivalListTabView(init: FestivalListTabView.() -> Unit = {}): FestivalListTabView {
    return ankoView({ FestivalListTabView(it) }, 0, init)
}

inline fun ViewGroup.festivalPartnersLayout(isBig: Boolean, type: Int, init: FestivalPartnersLayout.() -> Unit = {}): FestivalPartnersLayout {
    // isBig and type reach the constructor and are fixed before init runs.
    return ankoView({ FestivalPartnersLayout(it, isBig, type) }, theme = 0, init = init)
}

inline fun ViewGroup.viewPager2(init: ViewPager2.() -> Unit = {}): ViewPager2 {
    return ankoView({ ViewPager2(it) }, 0, init)
}

/**
 * Alias that builds the same ViewPager2 as viewPager2.
 */
inline fun ViewGroup.viewPager(init: ViewPager2.() -> Unit = {}): ViewPager2 = viewPager2(init)

inline fun ViewGroup.wrapButton(init: WrapButtonView.() -> Unit = {}): WrapButtonView {
    return ankoView({ WrapButtonView(it) }, 0, init)
}
//endregion
