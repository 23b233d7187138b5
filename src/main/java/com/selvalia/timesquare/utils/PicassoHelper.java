/*
 * Wraps Picasso in a fluent builder: with() creates a PicassoBuilder, the setter calls record a
 * source, placeholder, error image, transformation and cache and fade flags, and into() starts the
 * load. into() resolves the placeholder, builds a Target that writes the bitmap into the ImageView
 * and reports to an optional Callback, and keeps that Target as the view's tag. loadImage() then
 * picks one source, in the order url, resource id, existing file, and configures the request. A
 * placeholder must be set before into() is called.
 */
package com.selvalia.timesquare.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Target;
import com.squareup.picasso.Transformation;

import java.io.File;

public class PicassoHelper {

    /**
     * Each call returns a fresh builder, so options from one load never carry into another.
     */
    public static PicassoBuilder with(@NonNull final Context context) {
        return new PicassoBuilder(context);
    }


    /**
     * Holds the request options until into() is called; nothing is reset after a load, so reusing
     * an instance repeats its options.
     */
    public static class PicassoBuilder implements Cloneable {
        private Context context;
        private String url;
        /**
         * Zero means unset here and for placeholderResId and errorResId; into() and loadImage()
         * test against 0.
         */
        private int imageResId;
        private File imageFile;
        private Drawable placeholderDrawable;
        private int placeholderResId;
        private int errorResId;
        private Target target;
        private Callback callback;
        private Transformation transformation;
        private boolean noCache = false;
        private boolean forceFade = false;

        public PicassoBuilder(@NonNull final Context context) {
            this.context = context;
        }

        /**
         * A non-empty url wins over a resource id or file, even if those are also set.
         */
        public PicassoBuilder load(@NonNull String url) {
            this.url = url;
            return this;
        }

        public PicassoBuilder load(@DrawableRes int resId) {
            this.imageResId = resId;
            return this;
        }

        public PicassoBuilder load(@NonNull File file) {
            this.imageFile = file;
            return this;
        }

        /**
         * A nonzero id wins over placeholder(Drawable), because into() replaces the drawable with
         * the resolved resource.
         */
        public PicassoBuilder placeholder(@DrawableRes int resId) {
            this.placeholderResId = resId;
            return this;
        }

        public PicassoBuilder placeholder(@NonNull Drawable drawable) {
            this.placeholderDrawable = drawable;
            return this;
        }

        public PicassoBuilder error(@DrawableRes int errorResId) {
            this.errorResId = errorResId;
            return this;
        }

        public PicassoBuilder transform(Transformation transformation) {
            this.transformation = transformation;
            return this;
        }

        /**
         * Has no effect for url loads, since loadImage() resets it to false for them.
         */
        public PicassoBuilder noCache() {
            this.noCache = true;
            return this;
        }

        public PicassoBuilder forceFade(boolean force) {
            this.forceFade = force;
            return this;
        }

        /**
         * The callback is stored on the builder and read later when the Target fires.
         */
        public void into(@NonNull final ImageView imageView, Callback callback) {
            this.callback = callback;
            into(imageView);
        }

        public void into(@NonNull final ImageView imageView) {
            // Example: placeholder(R.drawable.x) resolves here; with neither form set, or if the
            // resource resolves to null, the next check throws before any request starts.
            if (placeholderResId != 0) {
                placeholderDrawable = ContextCompat.getDrawable(context, placeholderResId);
            }
            if (placeholderDrawable == null) {
                throw new IllegalStateException("Placeholder drawable should be set");
            }

            target = new Target() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                    // Memory and disk hits are set directly unless forceFade is on; network
                    // results, or forced ones, go through PicassoDrawable together with the
                    // placeholder.
                    if (from != Picasso.LoadedFrom.NETWORK && !forceFade) {
                        imageView.setImageBitmap(bitmap);
                    } else {
                        PicassoDrawable.setPlaceholder(imageView, placeholderDrawable);
                        PicassoDrawable.setBitmap(imageView, context, bitmap);
                    }

                    if (callback != null) {
                        callback.onSuccess();
                    }
                }

                @Override
                public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                    // Failures are reported only through the optional callback.
                    if (callback != null) {
                        callback.onError(e);
                    }
                }

                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) {
                    //do nothing
                }
            };
            // The tag keeps a strong reference to the Target, which Picasso holds only weakly, so
            // it is not collected mid-load.
            imageView.setTag(target);
            loadImage();
        }

        private void loadImage() {
            RequestCreator requestCreator = null;
            Picasso picasso = Picasso.get();

            // A null or empty url falls through to the resource id, then to the file, which must
            // exist on disk.
            if (!TextUtils.isEmpty(url)) {
                noCache = false; //images loaded by url always use the memory cache
                requestCreator = picasso.load(url);
            } else if (imageResId != 0) {
                requestCreator = picasso.load(imageResId);
            } else if (imageFile != null && imageFile.exists()) {
                requestCreator = picasso.load(imageFile);
            }

            // No source matched: the failure is reported synchronously, so the callback's onError
            // runs before into() returns.
            if (requestCreator == null) {
                target.onBitmapFailed(new Exception("Bitmap loading failed"), placeholderDrawable);
                return;
            }
            requestCreator.placeholder(placeholderDrawable);
            if (errorResId != 0) {
                requestCreator.error(errorResId);
            }
            if (transformation != null) {
                requestCreator.transform(transformation);
            }
            if (noCache) {
                requestCreator.memoryPolicy(MemoryPolicy.NO_CACHE);
            }

            // The request runs asynchronously; results arrive through the Target built in into().
            requestCreator.into(target);
        }

        /**
         * Shallow copy: the clone shares context, target, callback and drawables. Because the
         * class implements Cloneable, the null branch is not reached.
         */
        @Override
        public Object clone() {
            try {
                return super.clone();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
                return null;
            }
        }
    }

}
