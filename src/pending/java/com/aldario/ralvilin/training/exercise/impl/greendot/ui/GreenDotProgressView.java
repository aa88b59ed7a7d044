/*
 * Draws a filled oval inside the view's padding with a pie wedge over it that grows clockwise from
 * the top in proportion to progress out of maxProgress. The public setters keep progress between 0
 * and maxProgress and call invalidate, so the next onDraw shows the new values. Values read from
 * layout attributes in the constructor are taken as given. One Paint is reused, with its style and
 * colour set again before each shape.
 */
package com.aldario.ralvilin.training.exercise.impl.greendot.ui;

import app.resources.ui.view.attrs.Styleable;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class GreenDotProgressView extends View {

    public static final class Companion {
        public Companion() {
        }
    }

    static {
        new Companion();
    }

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public int shadowColor = Color.GRAY;
    public int mainColor = Color.GREEN;

    /**
     * Writing these public fields directly skips the clamping and invalidate done by the setters,
     * so the change is not drawn until something else invalidates the view.
     */
    public int progress = 50;
    public int maxProgress = 100;

    public GreenDotProgressView(@NonNull final Context context) {
        this(context, null);
    }

    public GreenDotProgressView(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GreenDotProgressView(
            @NonNull final Context context,
            @Nullable final AttributeSet attrs,
            final int defStyleAttr
    ) {
        super(context, attrs, defStyleAttr);

        TypedArray attributes = context.obtainStyledAttributes(attrs, Styleable.GreenDotProgressView);
        shadowColor = attributes.getColor(Styleable.GreenDotProgressView_shadowColor, shadowColor);
        mainColor = attributes.getColor(Styleable.GreenDotProgressView_mainColor, mainColor);
        progress = attributes.getInt(Styleable.GreenDotProgressView_progress, progress);
        maxProgress = attributes.getInt(Styleable.GreenDotProgressView_maxProgress, maxProgress);
        attributes.recycle();
    }

    @ColorInt
    private final int getMainColor() {
        return mainColor;
    }

    @ColorInt
    private final int getShadowColor() {
        return shadowColor;
    }

    /**
     * Both ends short-circuit: progress 0 draws nothing, even when maxProgress is 0, and a full
     * value gives exactly 360. Otherwise, for example, progress 25 of 100 gives 360 / 100 * 25 =
     * 90 degrees.
     */
    private final float get_sweepAngle()
    {
        if(getProgress() == 0) return 0;
        else if(getProgress() == maxProgress) return 360;

        return ((float)360 / (float)maxProgress) * (float)getProgress();
    }

    private final void setMainColor(@ColorInt final int mainColor) {
        this.mainColor = mainColor;
        invalidate();
    }

    private final void setShadowColor(@ColorInt final int shadowColor) {
        this.shadowColor = shadowColor;
        invalidate();
    }

    public final int getMaxProgress() {
        return maxProgress;
    }

    public final int getProgress() {
        return progress;
    }

    @Override
    public void onDraw(@NonNull final Canvas canvas) {
        super.onDraw(canvas);

        // Get width, height and bounds coordinates
        final int width = getWidth() - getPaddingLeft() - getPaddingRight();
        final int height = getHeight() - getPaddingBottom() - getPaddingTop();
        // Adding and subtracting width / 2 cancels out, so the left edge is just the left padding;
        // the top edge works the same way with the top padding.
        final int startPointX = getPaddingLeft() + (width / 2) - (width / 2);
        final int startPointY = getPaddingTop() + (height / 2) - (height / 2);
        final int endPointX = width + startPointX;
        final int endPointY = height + startPointY;

        // The oval and the arc share this content rectangle, so a non-square content area gives an
        // ellipse.
        final RectF rect = new RectF(startPointX, startPointY, endPointX, endPointY);

        // Draw background
        paint.setStyle(Paint.Style.FILL);
        // The whole oval is filled with mainColor, and the wedge drawn next is painted over it in
        // shadowColor.
        paint.setColor(getMainColor());
        canvas.drawOval(rect, paint);

        // Draw progress
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(getShadowColor());
        // -90 degrees starts the wedge at the top, and useCenter true joins the arc to the centre,
        // which gives a filled slice that sweeps clockwise.
        canvas.drawArc(rect, -90F, get_sweepAngle(), true, paint);
    }

    public final void setMaxProgress(final int maxProgress) {
        // A negative maximum becomes 0, and progress is pulled down to the new maximum; for
        // example, progress 80 with setMaxProgress(50) becomes 50.
        this.maxProgress = (maxProgress < 0) ? 0 : maxProgress;
        if (progress > getMaxProgress())
            progress = this.maxProgress;
        invalidate();
    }

    public final void setProgress(final int progress) {
        // Clamped to 0 through maxProgress: with maxProgress 100, 150 becomes 100 and -5 becomes
        // 0.
        this.progress = (progress < 0) ? 0 : (progress > maxProgress) ? maxProgress : progress;
        invalidate();
    }
}
