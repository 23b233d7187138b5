/*
 * Builds the app trial detail screen in code with Anko: a scrollable column holding a title, a
 * body text with clickable links and a code input, a verify button fixed below it, and a toolbar
 * drawn over the top. Because the toolbar overlaps the column, updateStatusBarView gives the
 * scroll view top padding of the action bar height plus the status bar inset. handleKeyboard sets
 * a bottom margin on the scroll area for the reported keyboard size, then scrolls it to the
 * bottom, where the code input sits last.
 */
package com.selvalia.timesquare.screens.appinfo

import android.content.Context
import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.ScrollView
import android.widget.TextView

import com.selvalia.timesquare.R
import com.selvalia.timesquare.customviews.BorderDrawable
import com.selvalia.timesquare.customviews.CodeInput
import com.selvalia.timesquare.extensions.lparamsMargin
import com.selvalia.timesquare.extensions.progressWheel
import com.selvalia.timesquare.extensions.scrollToBottom
import com.selvalia.timesquare.screens.base.BaseScreenView

import nl.selvalia.selvalia_extensions.attrDimen
import nl.selvalia.selvalia_extensions.font
import nl.selvalia.selvalia_extensions.requestLayoutIfNeeded

import org.jetbrains.anko.AnkoContextImpl
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.margin
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.topPadding
import org.jetbrains.anko.dip
import org.jetbrains.anko.linkTextColor
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.scrollView
import org.jetbrains.anko.textView
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.appcompat.v7.toolbar

class AppTrialInfoPageDetailScreenView(context: Context) : BaseScreenView(context) {

    /**
     * All five views are assigned inside the init builder, so they are set by the time
     * construction returns.
     */
    lateinit var scrollView: ScrollView
    lateinit var verifyCodeButton: TextView
    lateinit var titleTextView: TextView
    lateinit var textTextView: TextView
    lateinit var codeInput: CodeInput

    init {
        // With the last argument false, the tree is only built, not attached; its root view is
        // passed to setupView.
        setupView(AnkoContextImpl(context, context, false).apply {
            frameLayout {
                backgroundColorResource = R.color.background

                verticalLayout {
                    // The scroll view has height 0 and weight 1 in the column, so it takes
                    // whatever height the verify button leaves.
                    scrollView = scrollView {
                        // Content can scroll into the top padding under the toolbar instead of
                        // being clipped at the padding edge.
                        clipToPadding = false
                        verticalLayout {
                            titleTextView = textView {
                                textColorResource = R.color.text
                                textSize = 24f
                                typeface = context.font(R.font.outfit_bold)
                            }.lparamsMargin(width = matchParent, height = wrapContent) {
                                horizontalMargin = dip(16)
                                topMargin = dip(16)
                            }

                            textTextView = textView {
                                linkTextColor = context.getColor(R.color.link)
                                textSize = 17f
                                setLineSpacing(20f, 1f)
                                textColorResource = R.color.text
                                movementMethod = LinkMovementMethod.getInstance()
                                typeface = context.font(R.font.manrope_regular)
                            }.lparamsMargin(width = matchParent, height = wrapContent) {
                                margin = dip(16)
                            }

                            // Children of this column may draw outside their own bounds.
                            clipChildren = false

                            codeInput = ankoView({ CodeInput(it) }, theme = 0) {

                            }.lparamsMargin(width = matchParent, height = wrapContent) {
                                horizontalMargin = dip(16)
                                topMargin = dip(24)
                                bottomMargin = dip(16)
                            }
                        }.lparams(width = matchParent, height = matchParent)
                    }.lparams(width = matchParent, height = 0, weight = 1f)

                    verifyCodeButton = textView(context.getString(R.string.app_trial_code_verify)) {
                        verticalPadding = dip(10)
                        backgroundResource = R.drawable.button_background
                        textColorResource = R.color.textColor
                        // 17 is Gravity.CENTER, which centres the label both ways.
                        gravity = 17
                        typeface = context.font(R.font.outfit_bold)
                        textSize = 17f
                    }.lparams(width = matchParent, height = dip(52)) {
                        margin = dip(16)
                    }
                }.lparams(width = matchParent, height = matchParent)

                // The toolbar is added after the column, so the frame draws it on top.
                toolbar {
                    id = R.id.toolbar
                    backgroundResource = R.color.navigation_bar
                    setTitleTextColor(this.context.getColor(R.color.text))
                    setTitleTextAppearance(this.context, R.style.TextAppearance_AppTheme_Toolbar_Title)
                    background = BorderDrawable().apply { setBorderAlpha(76) }
                }.lparamsMargin(width = matchParent, height = this.context.attrDimen(R.attr.actionBarSize))
                    .lparams(width = matchParent, height = context.attrDimen(R.attr.actionBarSize))
            }.lparamsMargin(width = matchParent, height = matchParent)
        }.view)

        setStatusbarTranslucent(true)
        setStatusbarColor(Color.TRANSPARENT)
    }

    /**
     * A keyboardSize of 0 or less resets the margin. Otherwise the button's height and its top and
     * bottom margins are subtracted, because the button already holds that space. For example,
     * keyboard 800 px, button 156 px, margins 48 px each gives 800 − 156 − 48 − 48 = 548. Math.max
     * keeps the margin at 0 when the keyboard is smaller than that block.
     */
    fun handleKeyboard(keyboardSize: Int) {
        // Lift the scroll area above the keyboard, minus the space the verify button already takes
        scrollView.lparamsMargin.bottomMargin = if (keyboardSize > 0) Math.max(0, keyboardSize - verifyCodeButton.height - verifyCodeButton.lparamsMargin.bottomMargin - verifyCodeButton.lparamsMargin.topMargin) else 0
        scrollView.requestLayoutIfNeeded()
        // Posting defers the scroll until after the layout pass that applies the new margin.
        scrollView.post { scrollView.scrollToBottom() }
    }

    override fun updateStatusBarView(windowInsets: WindowInsets?) {
        super.updateStatusBarView(windowInsets)
        // Pushes the toolbar below the status bar. Null insets count as 0.
        toolbar?.lparamsMargin?.topMargin = (windowInsets?.systemWindowInsetTop ?: 0)
        toolbar?.requestLayout()

        scrollView.apply {
            // This keeps the first content below the toolbar. For example, a 168 px action bar
            // plus a 72 px inset gives 240 px of padding.
            topPadding = this@AppTrialInfoPageDetailScreenView.context.attrDimen(R.attr.actionBarSize) + (windowInsets?.systemWindowInsetTop ?: 0)
            requestLayoutIfNeeded()
        }
    }

    /**
     * This member extension adds a frame that fills its parent and shows a progress wheel. Because
     * the frame is clickable, taps do not reach the views beneath it. init runs after the wheel is
     * added, so any extra children go on top of it.
     */
    fun ViewGroup.loaderOverlay(init: ViewGroup.() -> Unit = {}): ViewGroup {
        return frameLayout {
            backgroundResource = R.color.loader_overlay_background
            isClickable = true
            progressWheel()
            init()
        }.lparamsMargin(width = matchParent, height = matchParent)
    }
}
