/*
 * Draws a list of coloured circles over a solid background and turns touches into circle indices
 * for a ConcentrationChallenge. The challenge is started from one of two places: setChallenge
 * starts it if the view already has a width, and onSizeChanged starts it when the width changes
 * from zero and a challenge is already set. setItems replaces the circle list and invalidates the
 * view so draw repaints it. onTouch walks that same list from last to first, so the circle painted
 * on top is the one reported.
 */
package com.drabevia.ralvilin.training.presentation.ui.concentration;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceView;


import com.ralvilin.alexander.ralvilin.R;

import kotlin.jvm.internal.Intrinsics;
import vm.ConcentrationChallenge;

import java.util.Iterator;
import java.util.List;

public final class ConcentrationView extends SurfaceView {
    /**
     * Read once from styleable index 0, falling back to opaque red 0xFFFF0000; draw fills the
     * whole canvas with it before painting any circle.
     */
    public final int backgroundColor;

    /**
     * Stays null until setItems is called, and draw and onTouch do nothing while it is null; later
     * entries are painted over earlier ones.
     */
    public List<ShapeItem> circles;

    /** Started once the view has a size; told which circle a touch hits. */
    private ConcentrationChallenge challenge;

    public ConcentrationView(Context context) {
        this(context, null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public ConcentrationView(Context context, AttributeSet set) {
        this(context, set, 0);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public ConcentrationView(Context context, AttributeSet set, int defStyleAttr) {
        super(context, set, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");

        //Intepreting the attributes of the layout file.
        TypedArray typedArray = context.obtainStyledAttributes(set, R.styleable.ConcentrationView);
        Intrinsics.checkNotNullExpressionValue(typedArray, "context.obtainStyledAttr\u2026leable.ConcentrationView)");
        backgroundColor = typedArray.getColor(0, 0xFFFF0000);
        // The TypedArray is handed back here, so every attribute has to be read before this line.
        typedArray.recycle();
        // A SurfaceView skips draw unless told otherwise.
        setWillNotDraw(false);
    }

    public void setItems(List<ShapeItem> items) {
        circles = items;
        invalidate();
    }

    /** Starts the challenge now if the view is laid out, else at its first size. */
    public void setChallenge(ConcentrationChallenge challenge) {
        this.challenge = challenge;
        // A width above zero means layout has already happened; otherwise the start is left to
        // onSizeChanged.
        if (getWidth() > 0) challenge.start(this);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only a change away from zero width starts it, e.g. 0 to 1080; a later resize such as
        // 1080 to 1920 has a nonzero oldw and does not start it again.
        if (oldw == 0 && challenge != null) challenge.start(this);
    }

    /** While enabled, a touch of the given pointer picks the topmost circle under it. */
    public void onTouch(int pointerId, MotionEvent event) {
        if (!isEnabled() || challenge == null || circles == null) return;
        // pointerId is a stable ID, not a position, so it is mapped to its index within this
        // particular event before the coordinates are read.
        int index = event.findPointerIndex(pointerId);
        float x = event.getX(index), y = event.getY(index);
        // Scanning backwards matches draw order: if circles 1 and 3 both contain the point, index
        // 3 was painted last and is the one passed on.
        for (int i = circles.size() - 1; i >= 0; i--) {
            ShapeItem item = circles.get(i);
            // The test is inclusive: a touch at (13,14) against a centre of (10,10) with radius 5
            // gives hypot(3,4) = 5, which counts as a hit.
            if (Math.hypot(x - item.position.x, y - item.position.y) <= item.radius) {
                challenge.onCircleTouched(this, i);
                return;
            }
        }
    }

    public boolean performClick()
    {
        return super.performClick();
    }

    public void draw(Canvas canvas)
    {
        super.draw(canvas);
        Iterator iterator;
        Paint paint;
        if(circles == null)
            return;
        iterator = circles.iterator();
        // Setting the background colour of the canvas.
        paint = new Paint();
        if(canvas != null)
        {
            canvas.drawColor(backgroundColor);
        }
        do
        {
            if(!iterator.hasNext())
            {
                break;
            }
            ShapeItem shapeItem = (ShapeItem)iterator.next();
            paint.setColor(shapeItem.color);
            // Drawing the Circles on the screen
            if(canvas != null)
                canvas.drawCircle(shapeItem.position.x, shapeItem.position.y, shapeItem.radius, paint);
        } while(true);
    }

    /**
     * Immutable description of one circle: centre, radius and ARGB colour; equals and hashCode use
     * all three fields.
     */
    public static final class ShapeItem
    {

        public final PointF position;
        public final float radius;
        public final int color;

        // initializing the group of values to be used in change/set the position of the circle on the screen.
        public ShapeItem(PointF pointf, float radius, int color)
        {
            Intrinsics.checkNotNullParameter(pointf, "position");
            position = pointf;
            this.radius = radius;
            this.color = color;
        }

        public boolean equals(Object obj)
        {
label0:
            {
                if(this != obj)
                {
                    if(obj instanceof ShapeItem)
                        break label0;
                    return false;
                }
                return true;
            }

            ShapeItem shapeItem = (ShapeItem)obj;
            if(!Intrinsics.areEqual(position, shapeItem.position))
                return false;
            // Boxed Floats compare with Float.equals, so NaN matches NaN and 0.0 differs from
            // -0.0, unlike a plain == comparison.
            if(!Intrinsics.areEqual(Float.valueOf(radius), Float.valueOf(shapeItem.radius)))
                return false;
            return color == shapeItem.color;
        }

        public int hashCode()
        {
            return Integer.valueOf(color).hashCode() + (position.hashCode() * 31 + Float.hashCode(radius)) * 31;
        }

        public String toString()
        {
            StringBuilder stringbuilder = new StringBuilder("ShapeItem(position=");
            stringbuilder.append(position);
            stringbuilder.append(", radius=");
            stringbuilder.append(radius);
            stringbuilder.append(", color=");
            return stringbuilder.append(color).append(')').toString();
        }

    }

}
