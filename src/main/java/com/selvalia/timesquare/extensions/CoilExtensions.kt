package com.selvalia.timesquare.extensions

import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import coil.request.ImageRequest
import coil.size.Scale
import com.selvalia.timesquare.R

/**
 * Extension function to apply placeholder to all states with a resource ID
 */
fun ImageRequest.Builder.placeholderAll(@DrawableRes drawableResId: Int): ImageRequest.Builder {
    // Uses one image for loading, for a failed load, and for null data, so every non-success state
    // looks the same.
    placeholder(drawableResId)
    error(drawableResId)
    fallback(drawableResId)
    return this
}

/**
 * Extension function to apply placeholder to all states with a drawable
 */
fun ImageRequest.Builder.placeholderAll(drawable: Drawable): ImageRequest.Builder {
    placeholder(drawable)
    error(drawable)
    fallback(drawable)
    return this
}


/**
 * Extension function to apply default Coil options to any ImageRequest.Builder
 */
fun ImageRequest.Builder.defaultOptions(
    // Placeholder configuration - skipped if 0 is passed
    @DrawableRes placeholderResId: Int = R.drawable.placeholder_image,

    // Animation features - only apply if enabled
    crossfadeEnabled: Boolean = false,
    crossfadeDuration: Int = 200,

    // Image transformation configuration - only apply if not null
    scale: Scale? = Scale.FILL
): ImageRequest.Builder {

    // Apply placeholder configuration - only if resource ID is provided
    if (placeholderResId != 0) {
        // Passing 0 keeps whatever placeholder, error and fallback the builder already had.
        placeholderAll(placeholderResId)
    }

    // Apply animation features - only if enabled
    if (crossfadeEnabled && crossfadeDuration > 0) {
        // A duration of zero or less leaves crossfade off even when enabled.
        crossfade(crossfadeDuration)
    }

    // Apply image transformations - only if a scale is given
    if (scale != null) {
        // A null scale keeps the builder's current scale instead of the Scale.FILL default.
        scale(scale)
    }

    return this
}
