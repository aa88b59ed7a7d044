/*
 * Draws a filled circle, or an oval when the view is not square, with a pie-shaped wedge over it
 * that grows clockwise from twelve o'clock in proportion to progress / maxProgress. The setters
 * clamp progress into 0..maxProgress and call invalidate, and onDraw turns the stored values into
 * a sweep angle. Initial colours and values can come from styled XML attributes.
 */
package com.aldario.ralvilin.training.fragment.exercise.ui;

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

import res.Styleables;

import checks.NullChecks;

import markers.ConstructorMarker;

import java.util.LinkedHashMap;

public final class CircularProgressView extends View {
    /**
     * Shared by both draw calls in onDraw; style and colour are set again before each call.
     */
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    @ColorInt
    public int shadowColor = Color.GRAY;

    @ColorInt
    public int mainColor = Color.GREEN;

    public int maxProgress = 100;
    public int progress = 50;

    static {
        new Companion(null);
    }

    private final int getMainColor() {
        return mainColor;
    }

    private final int getShadowColor() {
        return shadowColor;
    }

    /**
     * Zero and full progress are returned directly. The zero case also avoids dividing by a
     * maxProgress of 0, because clamping forces progress to 0 then. Example: maxProgress 100 and
     * progress 25 give 360 / 100 * 25 = 90 degrees.
     */
    private final float get_sweepAngle() {
        if (getProgress() == 0) {
            return 0.0f;
        } else if (getProgress() == maxProgress) {
            return 360.0f;
        } else {
            return 360.0f / maxProgress * getProgress();
        }
    }

    private final void setMainColor(@ColorInt int color) {
        mainColor = color;
        invalidate();
    }

    private final void setShadowColor(@ColorInt int color) {
        shadowColor = color;
        invalidate();
    }

    public final int getMaxProgress() {
        return maxProgress;
    }

    public final int getProgress() {
        return progress;
    }

    @Override
    public final void onDraw(@NonNull Canvas canvas) {
        NullChecks.checkParameterNotNull(canvas, "canvas");
        super.onDraw(canvas);
        // The content box is the view size minus padding, and the oval is stretched to fill it.
        int contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int contentHeight = getHeight() - getPaddingBottom() - getPaddingTop();
        // The two halves cancel, so x is just the left padding (and y the top padding); the rect
        // starts at the padded corner.
        int x = (getPaddingLeft() + (contentWidth / 2)) - (contentWidth / 2);
        int y = (getPaddingTop() + (contentHeight / 2)) - (contentHeight / 2);

        RectF rect = new RectF(x, y, x + contentWidth, y + contentHeight);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(getMainColor());
        canvas.drawOval(rect, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(getShadowColor());
        // A start angle of -90 puts the wedge's start at the top, and useCenter true draws a pie
        // slice rather than an open arc.
        canvas.drawArc(rect, -(90f), get_sweepAngle(), true, paint);
    }


    /**
     * A negative max is stored as 0, and progress is cut down to the new max so it never exceeds
     * it.
     */
    public final void setMaxProgress(int max) {
        maxProgress = (max < 0) ? 0 : max;
        if (progress > getMaxProgress()) {
            progress = maxProgress;
        }
        invalidate();
    }

    /**
     * Clamps into 0..maxProgress, so 150 with a max of 100 is stored as 100.
     */
    public final void setProgress(int progress) {
        if (progress < 0) {
            progress = 0;
        } else if (progress > maxProgress) {
            progress = maxProgress;
        }
        this.progress = progress;
        invalidate();
    }

    public CircularProgressView(Context context) {
        this(context, (AttributeSet) null);
    }

    public CircularProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        NullChecks.checkParameterNotNull(context, "context");
        new LinkedHashMap();
        TypedArray attributes = context.obtainStyledAttributes(attrs, Styleables.CircularProgressView);
        NullChecks.checkExpressionNotNull(attributes, "context.obtainStyledAttr…ble.CircularProgressView)");
        // Indices refer to entries of the styleable array, and each falls back to the field's
        // default. progress and maxProgress are assigned here without passing through the clamping
        // setters.
        shadowColor = attributes.getColor(3, this.shadowColor);
        mainColor = attributes.getColor(0, this.mainColor);
        progress = attributes.getInt(2, this.progress);
        maxProgress = attributes.getInt(1, this.maxProgress);
        attributes.recycle();
    }

    public static final class Companion {

        public Companion(ConstructorMarker constructorMarker) {
        }
    }
}
