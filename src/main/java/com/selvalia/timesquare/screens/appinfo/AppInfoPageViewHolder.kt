/*
 * A RecyclerView row for one app info page. The holder builds its own row view, and onBind shows
 * the page title in it. The row is a padded vertical layout at least 70dp tall, with a single
 * title text and the theme's touch feedback background.
 */
package com.selvalia.timesquare.screens.appinfo

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.selvalia.timesquare.R
import com.selvalia.timesquare.extensions.lparamsLinearLayout
import com.selvalia.timesquare.models.realm.AppInfoPage

import nl.selvalia.selvalia_extensions.font

import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.padding
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent

class AppInfoPageViewHolder(context: Context) : RecyclerView.ViewHolder(AppInfoPageViewHolderView(context)) {

    /**
     * The cast succeeds because the constructor always passes an AppInfoPageViewHolderView as
     * itemView.
     */
    private val view = itemView as AppInfoPageViewHolderView

    fun onBind(item: AppInfoPage) {
        view.titleTextView?.text = item.title
    }

    class AppInfoPageViewHolderView(context: Context) : _LinearLayout(context) {

        /**
         * Nullable in type, but assigned in init, so it holds the title view from construction on.
         */
        var titleTextView: TextView? = null

        init {
            verticalLayout {
                gravity = Gravity.CENTER_VERTICAL
                minimumHeight = dip(70)
                padding = dip(20)
                // Uses the extension property declared below, resolved against this inner layout's
                // context.
                backgroundResource = selectableItemBackgroundResource
                titleTextView = textView {
                    typeface = context.font(R.font.outfit_medium)
                    textSize = 17f
                    // Shown only until onBind sets the page title.
                    text = "App info"
                    textColorResource = R.color.text
                }.lparamsLinearLayout(matchParent, wrapContent)
            }.lparams(matchParent, wrapContent)

            // Sets the outer row's own params so it spans the list width and wraps its height.
            lparams(matchParent, wrapContent)
        }

        // Resolves the theme's selectable item background for the view's context
        val View.selectableItemBackgroundResource: Int
            get() {
                val outValue = TypedValue()
                // Passing true resolves references, so resourceId names the drawable itself; it
                // stays 0 if the theme does not define the attribute.
                context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
                return outValue.resourceId
            }

    }

}
