/*
 * Builds and styles a grid of equally sized text cells separated by lines. buildGrid discards the
 * current cells, then fills the grid row by row with TextViews whose margins leave gaps; the
 * layout's own background shows through those gaps as lines. The per-index setters, setItems and
 * setOnItemTouchListener all address cells by their position in itemViews. Rebuilding, including
 * through setLineWidth, replaces every cell, so text, colours and touch listeners must be applied
 * again afterwards.
 */
package com.aldario.ralvilin.training.fragment.exercise.impl.midelia.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.gridlayout.widget.GridLayout;

import checks.NullChecks;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.jvm.functions.Function2;

import touch.IndexedTouchListener;

import collections.CollectionUtils;

public final class MideLiaGridLayout extends GridLayout {

    public static final int ZERO_INT = 0;

    /**
     * Reaches the screen only through setLineColor, which paints it as the layout background that
     * fills the gaps between cells.
     */
    public int lineColor = Color.DKGRAY;
    /**
     * Used as a margin in pixels; it is the thickness of every line, including the outer border.
     */
    public int lineWidth = 1;
    public float textSize = 16f;

    /**
     * Read only by buildGrid; setItemsBackgroundColor recolours the current cells but leaves this
     * field as it is, so a rebuild uses this value.
     */
    @ColorInt
    public int itemsBackgroundColor = Color.WHITE;

    /**
     * Holds cells in row-major order, so the cell at row r and column c is at index r * columns +
     * c; buildGrid replaces the list each time.
     */
    public ArrayList<TextView> itemViews = new ArrayList<>();

    @ColorInt
    public final int getItemsBackgroundColor() {
        return itemsBackgroundColor;
    }

    public final int getLineColor() {
        return lineColor;
    }

    public final int getLineWidth() {
        return lineWidth;
    }

    /**
     * With rows or columns at zero, the grid is left with no cells and itemViews is empty.
     */
    public final void buildGrid(int rows, int columns) {
        removeAllViews();
        setAlignmentMode(ALIGN_BOUNDS);
        setRowCount(rows);
        setColumnCount(columns);
        itemViews = new ArrayList<>(rows * columns);
        for (int i = 0; i < rows; i++) {
            for (int k = 0; k < columns; k++) {
                TextView item = new TextView(getContext());
                // A span of 1 with weight 1f on both axes makes every row and every column take an
                // equal share of the free space.
                LayoutParams layoutParams = new GridLayout.LayoutParams(
                        GridLayout.spec(UNDEFINED, 1, FILL, 1f),
                        GridLayout.spec(UNDEFINED, 1, FILL, 1f)
                );
                // A zero size leaves all sizing to the weights, so cell content cannot make one
                // cell larger than the others.
                layoutParams.width = ZERO_INT;
                layoutParams.height = ZERO_INT;
                layoutParams.leftMargin = lineWidth;
                layoutParams.rightMargin = k == columns - 1 ? lineWidth : ZERO_INT;
                layoutParams.bottomMargin = i == rows - 1 ? lineWidth : ZERO_INT;
                layoutParams.topMargin = lineWidth;
                item.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                item.setGravity(Gravity.CENTER);
                item.setBackgroundColor(itemsBackgroundColor);
                item.setLayoutParams(layoutParams);
                itemViews.add(item);
                addView(item);
            }
        }
    }

    public final void setItemBackground(int index, @ColorInt int color) {
        itemViews.get(index).setBackgroundColor(color);
    }

    public final void setItemTextColor(int index, @ColorInt int color) {
        itemViews.get(index).setTextColor(color);
    }

    /**
     * Walks the cells in order and reads values at the same index, so values must hold at least
     * one entry per cell or get throws; any extra entries are ignored.
     */
    public final void setItems(@NonNull List<String> values) {
        NullChecks.checkParameterNotNull(values, "values");
        int index = 0;
        for (Object item : itemViews) {
            int index2 = index + 1;
            if (index < 0) {
                CollectionUtils.throwIndexOverflow();
                throw null;
            }
            TextView itemView = (TextView) item;
            itemView.setText(values.get(index));
            index = index2;
        }
    }

    public final void setItemsBackgroundColor(@ColorInt int color) {
        for (TextView view : itemViews) {
            view.setBackgroundColor(color);
        }
    }

    public final void setItemsTextColor(@ColorInt int color) {
        for (TextView view : itemViews) {
            view.setTextColor(color);
        }
    }

    /**
     * Stores the colour and paints it as the layout background, which is what shows through as the
     * lines.
     */
    public final void setLineColor(int lineColor) {
        this.lineColor = lineColor;
        setBackgroundColor(lineColor);
    }

    /**
     * Rebuilds with the current row and column counts so the new margins take effect; this
     * replaces all cells and drops their text, colours and listeners.
     */
    public final void setLineWidth(int lineWidth) {
        this.lineWidth = lineWidth;
        buildGrid(getRowCount(), getColumnCount());
    }

    /**
     * Wraps the callback once per cell with that cell's row-major index, so one function receives
     * touches from the whole grid. It only covers the cells that exist now, so call it again after
     * any rebuild.
     */
    public final void setOnItemTouchListener(@NonNull Function2<? super Integer, ? super MotionEvent, Boolean> onItemTouch) {
        NullChecks.checkParameterNotNull(onItemTouch, "onItemTouch");
        int index = 0;
        for (Object item : itemViews) {
            int index2 = index + 1;
            if (index < 0) {
                CollectionUtils.throwIndexOverflow();
                throw null;
            }
            TextView itemView = (TextView) item;
            itemView.setOnTouchListener(new IndexedTouchListener(onItemTouch, index));
            index = index2;
        }
    }

    public MideLiaGridLayout(Context context) {
        this(context, null);
    }

    public MideLiaGridLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MideLiaGridLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        NullChecks.checkParameterNotNull(context, "context");
        new LinkedHashMap();
    }
}
