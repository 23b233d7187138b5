/*
 * Image view that can force its measured size to a height / width ratio. It uses the same rules
 * and the same spec helper as AspectRatioFrameLayout: while enabled, the helper turns the parent's
 * specs into two exact specs, and the image view measures with those.
 */
package com.selvalia.timesquare.customviews;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView with the same ratio rules as {@link AspectRatioFrameLayout}: height / width, applied
 * only when enabled, the dominant side taken from the parent.
 */
public class AspectRatioImageView extends AppCompatImageView {

    private float aspectRatio = 1f;
    private boolean aspectRatioEnabled = false;
    private int dominantMeasurement = AspectRatioFrameLayout.MEASUREMENT_WIDTH;

    public AspectRatioImageView(Context context) {
        super(context);
    }

    public float getAspectRatio() {
        return aspectRatio;
    }

    /**
     * A new ratio only triggers layout while enabled, because onMeasure ignores the ratio
     * otherwise.
     */
    public void setAspectRatio(float aspectRatio) {
        this.aspectRatio = aspectRatio;
        if (aspectRatioEnabled) {
            requestLayout();
        }
    }

    public boolean isAspectRatioEnabled() {
        return aspectRatioEnabled;
    }

    public boolean getAspectRatioEnabled() {
        return aspectRatioEnabled;
    }

    public void setAspectRatioEnabled(boolean aspectRatioEnabled) {
        this.aspectRatioEnabled = aspectRatioEnabled;
        requestLayout();
    }

    public int getDominantMeasurement() {
        return dominantMeasurement;
    }

    /**
     * Only the two constants of AspectRatioFrameLayout are accepted; any other value throws and
     * leaves the old one in place.
     */
    public void setDominantMeasurement(int dominantMeasurement) {
        if (dominantMeasurement != AspectRatioFrameLayout.MEASUREMENT_WIDTH
                && dominantMeasurement != AspectRatioFrameLayout.MEASUREMENT_HEIGHT) {
            throw new IllegalArgumentException("Invalid measurement type: " + dominantMeasurement);
        }
        this.dominantMeasurement = dominantMeasurement;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!aspectRatioEnabled) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // Example: with height dominant, a 400 px parent height and ratio 0.5, the specs become
        // exactly 800 x 400; a ratio of 0 or less gives width 0.
        int[] specs = AspectRatioFrameLayout.aspectRatioSpecs(widthMeasureSpec, heightMeasureSpec, aspectRatio, dominantMeasurement);
        super.onMeasure(specs[0], specs[1]);
    }
}
