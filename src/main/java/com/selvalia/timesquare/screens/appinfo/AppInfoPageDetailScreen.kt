/*
 * Shows one app info page in detail, filling the view built by createView once it exists.
 * Text-and-image pages get a header image through Picasso, with a placeholder drawable as
 * fallback, while other page types hide the header and its gradient; every page then gets HTML
 * body text and a plain title.
 */
package com.selvalia.timesquare.screens.appinfo

import android.view.View
import androidx.appcompat.widget.Toolbar
import com.squareup.picasso.Picasso
import com.selvalia.timesquare.R
import com.selvalia.timesquare.extensions.fallback
import com.selvalia.timesquare.extensions.fitCenterCrop
import com.selvalia.timesquare.extensions.setHtmlText
import com.selvalia.timesquare.models.realm.AppInfoPage
import com.selvalia.timesquare.screens.base.BaseScreen
import nl.selvalia.selvalia_extensions.drawable

class AppInfoPageDetailScreen(var appInfoPage: AppInfoPage) : BaseScreen<AppInfoPageDetailScreenView>(
) {
    override fun createView(): AppInfoPageDetailScreenView {
        return AppInfoPageDetailScreenView(context)
    }

    /**
     * Runs after createView, so the view fields used below are set; super is called before the
     * toolbar and content are set up.
     */
    override fun viewCreated() {
        super.viewCreated()

        // Setup app bar.
        setupToolbar(true, "")

        if (appInfoPage.isTypeTextImage) {

            // Retrieve image url.
            val imageUrl = appInfoPage.imageUrl

            // Retrieve Picasso instance.
            Picasso.get()
                    // Load image.
                    .load(imageUrl.ifBlank { null })

                    // Enable fit centre cropping.
                    .fitCenterCrop()

                    // Add fallback image.
                    .fallback(
                            R.drawable.placeholder_image
                    )

                    .into(view.headerImageView)

            // The back icon is set only for text-and-image pages; when toolbar is null, the
            // assignment is skipped.
            view.toolbar?.navigationIcon = context.drawable(R.drawable.ic_back)


        } else {
            // Without an image, hiding both header and gradient leaves only title and text
            // visible.
            view.headerView.visibility = View.GONE
            view.gradientView.visibility = View.GONE
        }

        // Setup text view.
        view.textTextView.setHtmlText(
                this.appInfoPage.text,
                this.navigator
        );

        // Setup title text view.
        view.titleTextView.text = this.appInfoPage.title

    }
}
