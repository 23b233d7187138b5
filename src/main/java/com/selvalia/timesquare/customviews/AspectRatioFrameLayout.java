package com.selvalia.timesquare.customviews;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * FrameLayout whose height follows its width (or the width its height) by a fixed ratio, once the
 * ratio is enabled. The ratio is height / width: 0.65 on a 1000 px wide frame gives 650 px.
 */
public class AspectRatioFrameLayout extends FrameLayout {

    /** The width comes from the parent and the height is derived from it. */
    public static final int MEASUREMENT_WIDTH = 0;
    /** The height comes from the parent and the width is derived from it. */
    public static final int MEASUREMENT_HEIGHT = 1;

    private float aspectRatio = 1f;
    private boolean aspectRatioEnabled = false;
    private int dominantMeasurement = MEASUREMENT_WIDTH;

    public AspectRatioFrameLayout(Context context) {
        super(context);
    }

    public float getAspectRatio() {
        return aspectRatio;
    }

    public void setAspectRatio(float aspectRatio) {
        this.aspectRatio = aspectRatio;
        // The ratio only affects measuring while enabled, so a relayout is needed only then.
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

    public void setDominantMeasurement(int dominantMeasurement) {
        // Only the two MEASUREMENT_ constants are accepted; anything else throws and keeps the
        // current value.
        if (dominantMeasurement != MEASUREMENT_WIDTH && dominantMeasurement != MEASUREMENT_HEIGHT) {
            throw new IllegalArgumentException("Invalid measurement type: " + dominantMeasurement);
        }
        this.dominantMeasurement = dominantMeasurement;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // When disabled, this is plain FrameLayout measuring with the parent's specs untouched.
        if (!aspectRatioEnabled) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int[] specs = aspectRatioSpecs(widthMeasureSpec, heightMeasureSpec, aspectRatio, dominantMeasurement);
        super.onMeasure(specs[0], specs[1]);
    }

    /**
     * Turns the parent's specs into two EXACTLY specs keeping the ratio (height / width). The
     * dominant side keeps the parent's size.
     */
    static int[] aspectRatioSpecs(int widthMeasureSpec, int heightMeasureSpec, float aspectRatio, int dominantMeasurement) {
        int width;
        int height;
        if (dominantMeasurement == MEASUREMENT_HEIGHT) {
            // The parent's mode is ignored; only its size counts, even for AT_MOST or UNSPECIFIED.
            height = MeasureSpec.getSize(heightMeasureSpec);
            // A ratio of 0 or below gives no finite width, so the width becomes 0. Height 650 at
            // 0.65 gives width 1000.
            width = aspectRatio > 0f ? Math.round(height / aspectRatio) : 0;
        } else {
            width = MeasureSpec.getSize(widthMeasureSpec);
            // Rounded to the nearest pixel: width 1001 at 0.65 gives 650.65, so 651.
            height = Math.round(width * aspectRatio);
        }
        return new int[]{
                MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        };
    }
}
