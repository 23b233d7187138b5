/*
 * Provides shorthand RequestCreator builders that set the same image for placeholder and error, or
 * fit the image with a crop mode. It also has a probe that asks Picasso for an image without
 * touching the network.
 */
package com.selvalia.timesquare.extensions

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator
import com.squareup.picasso.Target

fun RequestCreator.fallback(drawable: Drawable): RequestCreator {
    return this.placeholder(drawable).error(drawable)
}

fun RequestCreator.fallback(@DrawableRes resId: Int): RequestCreator {
    return this.placeholder(resId).error(resId)
}

fun RequestCreator.fitCenterCrop(): RequestCreator {
    return this.fit().centerCrop()
}

fun RequestCreator.fitCenterInside(): RequestCreator {
    return this.fit().centerInside()
}

/**
 * Returns non-null only if Picasso calls onBitmapLoaded before into returns, which needs the image
 * to be ready without a fetch. Otherwise the request is cancelled and null is returned.
 */
fun RequestCreator.getCachedImageIfAvailable(): Bitmap? {
    var cachedBitmap: Bitmap? = null
    val target: Target = object : Target {
        override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom) {
            cachedBitmap = bitmap
        }

        override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
        }

        override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
        }
    }

    networkPolicy(NetworkPolicy.OFFLINE).into(target)
    Picasso.get().cancelRequest(target)
    return cachedBitmap
}
