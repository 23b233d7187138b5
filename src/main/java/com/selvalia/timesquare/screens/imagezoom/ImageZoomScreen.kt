package com.selvalia.timesquare.screens.imagezoom

import com.selvalia.timesquare.models.realm.festival.Festival
import com.selvalia.timesquare.screens.base.BaseComposeScreen

/**
 * Defaulting the start URL to imageUrls.first() throws on an empty list, so callers must pass at
 * least one URL. The pager opens on the start URL's page, or on the first page if the URL isn't
 * in the list.
 */
class ImageZoomScreen(
    private val festival: Festival,
    private var imageUrls: List<String>,
    private val imageUrlToStartOn: String = imageUrls.first(),
    private val showPageIndicator: Boolean = true
) : BaseComposeScreen<ImageZoomScreenView>() {
    /**
     * A single image gets no page indicator, since there is nothing to page through.
     */
    constructor(festival: Festival, imageUrl: String) : this(
        festival,
        listOf(imageUrl),
        showPageIndicator = false
    )

    override fun createView(): ImageZoomScreenView {
        return ImageZoomScreenView(context, this, festival, imageUrls.indexOf(imageUrlToStartOn))
    }

    override fun viewCreated() {
        super.viewCreated()

        view.imageUrls = imageUrls

        view.onBackButtonClicked = {
            navigator.goBack()
        }

        view.showPageIndicator = showPageIndicator
    }
}
