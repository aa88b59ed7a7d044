/*
 * Draws a table of TextView cells separated by lines. Each cell gets margins of lineWidth, and the
 * layout's own background, which setLineColor sets, shows through those gaps. populate builds
 * cells from the current lineWidth, text size and background color, so setLineWidth rebuilds the
 * whole grid to apply a new width. setItems, the per-index setters and setOnItemTouchListener
 * address cells by their position in the items list.
 */
package com.aldario.ralvilin.trainings.fragment.training.midelia.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.gridlayout.widget.GridLayout;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class MideLiaGridLayout extends GridLayout {
    public int lineColor;
    /**
     * The margin in pixels between cells and around the outer edge.
     */
    public int lineWidth;
    /**
     * populate applies this as sp, but setItemsTextSize stores its number whatever unit came with
     * it.
     */
    public float textSize;
    public int itemsBackgroundColor;
    public List<TextView> items;

    /**
     * Reads the cell's current text color; throws if the index is out of range.
     */
    public final int getItemTextColor(int index) {
        TextView textView = (TextView) this.items.get(index);
        return textView.getCurrentTextColor();
    }

    public final int getItemsBackgroundColor() {

        return this.itemsBackgroundColor;

    }

    public final int getLineColor() {
        return this.lineColor;
    }

    public final int getLineWidth() {
        return this.lineWidth;
    }

    public MideLiaGridLayout(Context context) {
        this(context, null);
    }

    public MideLiaGridLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MideLiaGridLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The constructor only records this color; it becomes the visible layout background only
        // through setLineColor.
        this.lineColor = Color.DKGRAY;
        this.lineWidth = 1;
        this.textSize = 16.0f;
        this.itemsBackgroundColor = Color.WHITE;
        this.items = new ArrayList();
    }


    public final void populate(int rows, int columns) {
        this.removeAllViews();
        this.setAlignmentMode(GridLayout.ALIGN_BOUNDS);
        this.setRowCount(rows);
        this.setColumnCount(columns);
        this.items = (List) (new ArrayList(rows * columns));

        for (int i = 0; i < rows; ++i) {
            for (int j = 0; j < columns; ++j) {
                TextView cell = new TextView(this.getContext());
                GridLayout.LayoutParams lp = new GridLayout.LayoutParams();
                lp.rowSpec = GridLayout.spec(Integer.MIN_VALUE, GridLayout.FILL, 1.0F);
                lp.columnSpec = GridLayout.spec(Integer.MIN_VALUE, GridLayout.FILL, 1.0F);
                lp.width = 0;
                lp.height = 0;
                // Margins let the layout's background show through as grid lines; outer edges get them on all sides.
                lp.leftMargin = this.lineWidth;
                // Example: with three columns and lineWidth 1, each cell has a 1px left margin and
                // only the last column adds a right margin, so all four vertical lines are 1px
                // wide. Rows follow the same rule with top and bottom margins.
                lp.rightMargin = j == columns - 1 ? this.lineWidth : 0;
                lp.bottomMargin = i == rows - 1 ? this.lineWidth : 0;
                lp.topMargin = this.lineWidth;
                // Applied as sp, matching the default of 16.
                cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, this.textSize);
                cell.setGravity(Gravity.CENTER);
                // Cells take the stored background, so a color set through setItemsBackgroundColor
                // carries over when the grid is rebuilt.
                cell.setBackgroundColor(this.itemsBackgroundColor);
                cell.setLayoutParams((android.view.ViewGroup.LayoutParams) lp);
                this.items.add(cell);
                this.addView((View) cell);
            }
        }

    }

    public final void setItemBackgroundColor(int index,  int itemBackgroundColor) {
        TextView textView = (TextView) this.items.get(index);
        textView.setBackgroundColor(itemBackgroundColor);
    }

    public final void setItemTextColor(int index,  int textColor) {
        TextView textView = (TextView) this.items.get(index);
        textView.setTextColor(textColor);
    }

    public final void setItems(@NotNull List<String> values) {

        if (values == null) {
            Intrinsics.throwParameterIsNullException("values");
        }

        // Driven by the cells, so values must have at least as many entries as there are cells.
        int i = 0;

        for (Iterator iterator = this.items.iterator(); iterator.hasNext(); ++i) {
            Object item = iterator.next();
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
            }

            TextView textView = (TextView) item;
            textView.setText((CharSequence) values.get(i));
        }

    }

    public final void setItemsBackgroundColor( int itemsBackgroundColor) {
        // Stored so populate, including the rebuild in setLineWidth, reuses it.
        this.itemsBackgroundColor = itemsBackgroundColor;
        Iterator iterator = this.items.iterator();

        while (iterator.hasNext()) {
            TextView textView = (TextView) iterator.next();
            textView.setBackgroundColor(itemsBackgroundColor);
        }

    }

    /**
     * Not stored; populate does not set a text color, so rebuilt cells lose this one.
     */
    public final void setItemsTextColor( int textColor) {
        Iterator iterator = this.items.iterator();

        while (iterator.hasNext()) {
            TextView textView = (TextView) iterator.next();
            textView.setTextColor(textColor);
        }

    }

    public final void setItemsTextSize( int unit,  float textSize) {
        this.textSize = textSize;

        TextView textView;

        // The loop's update clause resizes each cell right after the body fetches it.
        for (Iterator iterator = this.items.iterator(); iterator.hasNext(); textView.setTextSize(unit, textSize)) {
            textView = (TextView) iterator.next();
        }

    }

    public final void setLineColor( int color) {
        this.lineColor = color;
        // The layout background is the color seen through the cell margins, so it is the line
        // color.
        this.setBackgroundColor(this.lineColor);
    }

    public final void setLineWidth( int width) {
        this.lineWidth = width;
        // Margins are fixed when cells are built, so a new width needs a full rebuild with the
        // same dimensions. Texts, per-cell colors and touch listeners set earlier are lost and
        // must be applied again.
        this.populate(this.getRowCount(), this.getColumnCount());
    }

    public final void setOnItemTouchListener(@NotNull Function2<? super Integer, ? super MotionEvent, Boolean> onItemTouch) {
        if (onItemTouch == null) {
            Intrinsics.throwParameterIsNullException("onItemTouch");
        }

        int i = 0;

        for (Iterator iterator = this.items.iterator(); iterator.hasNext(); ++i) {
            Object item = iterator.next();
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
            }

            // Copying the counter gives each listener its own fixed cell index to pass along with
            // the event.
            final int index = i;
            ((TextView) item).setOnTouchListener((view, event) -> onItemTouch.invoke(index, event));
        }

    }
}
