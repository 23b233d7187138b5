package com.selvalia.timesquare.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.View;

/**
 * Material-style loading wheel: a circular arc drawn on a Canvas. While spinning, the arc turns
 * and its length swings between a short and a long sweep; when not spinning it shows the
 * determinate progress (0..1) as a sweep from the top.
 */
public class ProgressWheel extends View {

    /** Degrees turned per second while spinning. */
    private static final float SPIN_SPEED = 230f;
    /** Milliseconds for the arc to grow from its short to its long length, or back. */
    private static final long BAR_GROW_DURATION = 460;
    /**
     * Arc lengths in degrees; while spinning the arc swings between these two.
     */
    private static final float BAR_MIN_LENGTH = 16f;
    private static final float BAR_MAX_LENGTH = 270f;

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF circleBounds = new RectF();

    private int barColor = 0xAA000000;
    private int barWidth;
    private int circleRadius;

    private boolean spinning = false;
    private float progress = 0f;

    // Spinning state
    private long lastTimeAnimated = 0;
    private float spinAngle = 0f;
    private float barExtraLength = 0f;
    private long growElapsed = 0;
    private boolean barGrowingFromFront = true;

    public ProgressWheel(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        // A 3 dp bar and a 20 dp radius, converted to pixels.
        barWidth = Math.round(3 * density);
        circleRadius = Math.round(20 * density);
        setupPaint();
    }

    private void setupPaint() {
        barPaint.setColor(barColor);
        barPaint.setStyle(Paint.Style.STROKE);
        barPaint.setStrokeCap(Paint.Cap.ROUND);
        barPaint.setStrokeWidth(barWidth);
    }

    public int getBarColor() {
        return barColor;
    }

    public void setBarColor(int color) {
        barColor = color;
        setupPaint();
        invalidate();
    }

    /**
     * Determinate progress from 0 to 1. Setting it stops the spinning.
     */
    public float getProgress() {
        // Returns -1 while spinning, since there is no determinate value then.
        return spinning ? -1f : progress;
    }

    public void setProgress(float progress) {
        spinning = false;
        // Clamped to 0..1, so 1.4 becomes 1.
        this.progress = Math.max(0f, Math.min(1f, progress));
        invalidate();
    }

    public boolean isSpinning() {
        return spinning;
    }

    public void spin() {
        if (!spinning) {
            // Starts the clock now so the first frame's delta does not span the time since an
            // earlier spin.
            lastTimeAnimated = SystemClock.uptimeMillis();
            spinning = true;
        }
        invalidate();
    }

    public void stopSpinning() {
        spinning = false;
        progress = 0f;
        spinAngle = 0f;
        barExtraLength = 0f;
        growElapsed = 0;
        barGrowingFromFront = true;
        invalidate();
    }

    public void spinAndShow() {
        setVisibility(View.VISIBLE);
        spin();
    }

    public void stopSpinningAndHide() {
        stopSpinning();
        setVisibility(View.GONE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The full circle plus one bar width, because the stroke reaches half a bar outside the
        // radius on each side. A 20 dp radius with a 3 dp bar gives 43 dp plus padding.
        int size = circleRadius * 2 + barWidth + getPaddingLeft() + getPaddingRight();
        int height = circleRadius * 2 + barWidth + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The circle keeps its radius and sits in the middle of the space left by the padding.
        int contentWidth = w - getPaddingLeft() - getPaddingRight();
        int contentHeight = h - getPaddingTop() - getPaddingBottom();
        // Shrinks the radius when the view is smaller than asked, so the whole stroke stays inside
        // the content area.
        float radius = Math.min(circleRadius, (Math.min(contentWidth, contentHeight) - barWidth) / 2f);
        float cx = getPaddingLeft() + contentWidth / 2f;
        float cy = getPaddingTop() + contentHeight / 2f;
        circleBounds.set(cx - radius, cy - radius, cx + radius, cy + radius);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (spinning) {
            long now = SystemClock.uptimeMillis();
            long delta = now - lastTimeAnimated;
            // Movement follows elapsed time, so the speed holds at any frame rate.
            lastTimeAnimated = now;

            updateBarLength(delta);
            // 16 ms at 230 degrees per second turns about 3.7 degrees.
            spinAngle = (spinAngle + delta * SPIN_SPEED / 1000f) % 360f;

            // drawArc measures 0 degrees from three o'clock, so subtracting 90 puts angle 0 at the
            // top.
            float from = spinAngle - 90f;
            float length = BAR_MIN_LENGTH + barExtraLength;
            canvas.drawArc(circleBounds, from, length, false, barPaint);

            // Redraws continue only while visible; onVisibilityChanged resets the clock when the
            // wheel shows again.
            if (getVisibility() == View.VISIBLE) {
                postInvalidateOnAnimation();
            }
        } else if (progress > 0f) {
            // Progress is drawn clockwise from the top; nothing is drawn at 0.
            canvas.drawArc(circleBounds, -90f, progress * 360f, false, barPaint);
        }
    }

    /**
     * Grows the arc at its front, then shrinks it from the back, following a cosine ease, so the
     * wheel looks like it chases its own tail.
     */
    private void updateBarLength(long delta) {
        growElapsed += delta;
        // Each phase lasts BAR_GROW_DURATION, and the time past its end carries into the next
        // phase.
        if (growElapsed > BAR_GROW_DURATION) {
            growElapsed -= BAR_GROW_DURATION;
            barGrowingFromFront = !barGrowingFromFront;
        }

        // Eases from 0 to 1 over one phase: 0 at the start, 0.5 halfway, 1 at the end.
        float fraction = (float) (Math.cos((growElapsed / (float) BAR_GROW_DURATION + 1) * Math.PI) / 2 + 0.5);
        float range = BAR_MAX_LENGTH - BAR_MIN_LENGTH;

        if (barGrowingFromFront) {
            barExtraLength = fraction * range;
        } else {
            float newLength = range * (1 - fraction);
            // While shrinking, the tail catches up, so the start angle moves forward by what
            // the arc loses.
            spinAngle += (barExtraLength - newLength);
            barExtraLength = newLength;
        }
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == View.VISIBLE) {
            // Restarts the clock so the hidden time does not turn into one large jump.
            lastTimeAnimated = SystemClock.uptimeMillis();
        }
    }
}
