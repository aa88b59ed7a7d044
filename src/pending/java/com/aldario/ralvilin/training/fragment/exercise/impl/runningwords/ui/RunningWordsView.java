/*
 * Builds a grid of TextViews in rows, with each text row followed by a strip of thin views that
 * act as underlines. rebuildLayout discards all children and both tracking lists, then recreates
 * them from the rows, columns, text size and colour, underline colour and width, and lineMargin
 * fields. The setters for rows, columns, underline width and line margin call rebuildLayout, while
 * the colour and text-size setters update the existing views in place. Items are stored row by
 * row, so the cell at row r, column c sits at r * columns + c.
 */
package com.aldario.ralvilin.training.fragment.exercise.impl.runningwords.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import common.Styleables;

import runtime.RuntimeChecks;

import java.util.ArrayList;

public final class RunningWordsView extends LinearLayout {

    /**
     * Both counts default to 3 when the layout gives none, making a 3 by 3 grid.
     */
    public int rows = 3;
    public int columns = 3;
    public float itemsTextSize = 16F;
    public int itemsTextColor;
    public int underlineColor;
    /**
     * In pixels; it is cast to int when used as a strip height, so 1.5 becomes 1.
     */
    public float underlineWidth = 1.0F;

    /**
     * Text cells in row-major order; rebuildLayout replaces them all, so views fetched from this
     * list earlier are no longer on screen afterwards.
     */
    public final ArrayList items = new ArrayList();
    /**
     * Each row adds 2 * columns + 1 views, and only the odd positions among them carry a colour.
     */
    public final ArrayList underlines = new ArrayList();
    public float lineMargin;

    public RunningWordsView(Context context) {
        this(context, null);
        RuntimeChecks.checkParameterNotNull(context, "context");
    }

    public RunningWordsView(Context context, AttributeSet set) {
        this(context, set, 0);
        RuntimeChecks.checkParameterNotNull(context, "context");
    }

    public RunningWordsView(Context context, AttributeSet set, int defStyleAttr) {
        super(context, set, defStyleAttr);
        RuntimeChecks.checkParameterNotNull(context, "context");
        itemsTextColor = 0xff000000;
        underlineColor = 0xff000000;

        //interpretting the attributes mentioned in the layout file.
        TypedArray typedArray = context.obtainStyledAttributes(set, Styleables.RUNNING_WORDS_VIEW);
        RuntimeChecks.checkExpressionNotNull(typedArray, "context.obtainStyledAttr\u2026yleable.RunningWordsView)");
        // Styleable indices used here: 0 columns, 1 text colour, 2 text size, 3 line margin, 4
        // rows, 5 underline colour, 6 underline width.
        itemsTextSize = typedArray.getDimension(2, itemsTextSize);
        itemsTextColor = typedArray.getColor(1, itemsTextColor);
        underlineColor = typedArray.getColor(5, underlineColor);
        underlineWidth = typedArray.getDimension(6, underlineWidth);
        rows = typedArray.getInteger(4, rows);
        columns = typedArray.getInteger(0, columns);
        lineMargin = typedArray.getDimension(3, lineMargin);
        typedArray.recycle();
        // Built only after every attribute has been read, so the first layout already uses the
        // values from the layout file.
        rebuildLayout();
    }

    // Setting the layout depending on the stylings provided in the xml file.
    public final void rebuildLayout() {
        // Views and both lists are cleared together so the indices in items and underlines match
        // the new rows.
        removeAllViews();
        setOrientation(1);
        items.clear();
        underlines.clear();
        int rowcount = getRowCount();
         // iterating through each row in the layout.
        for (int index = 0; index < rowcount; index++) {
            LinearLayout linearlayout = new LinearLayout(getContext());
            linearlayout.setOrientation(0);
            // -1 is MATCH_PARENT and -2 is WRAP_CONTENT: each text row spans the full width and is
            // as tall as its text.
            ViewGroup.MarginLayoutParams layoutparams = new android.widget.LinearLayout.LayoutParams(-1, -2);
            // The first row gets no top margin; every later row is pushed down from the underline
            // strip of the row before it.
            if (index != 0)
                // setting margin to the items in the RunningWordsView layout.
                layoutparams.setMargins(0, (int) lineMargin, 0, 0);
            linearlayout.setLayoutParams(layoutparams);
            int columncount = getColumnCount();
            // iterating through each column in the layout.
            for (int indexofcolumn = 0; indexofcolumn < columncount; indexofcolumn++) {
                TextView textview = new TextView(getContext());
                textview.setGravity(17);
                // Equal weights of 1 split the row width evenly between the columns.
                android.widget.LinearLayout.LayoutParams linearlayoutparams = new android.widget.LinearLayout.LayoutParams(-2, -2, 1.0F);
                textview.setLayoutParams(linearlayoutparams);
                // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so itemsTextSize is used as pixels.
                textview.setTextSize(0, itemsTextSize);
                textview.setTextColor(itemsTextColor);
                linearlayout.addView(textview);
                items.add(textview);
            }

            LinearLayout linearlayout_1 = new LinearLayout(getContext());
            linearlayout_1.setOrientation(0);
            linearlayout_1.setLayoutParams(new android.widget.LinearLayout.LayoutParams(-1, -2));
            // With 3 columns this gives 7 equal-weight views: gap, line, gap, line, gap, line,
            // gap, each a seventh of the width.
            int columncountlength = getColumnCount() * 2 + 1;
            for (int indexofcolumntwo = 0; indexofcolumntwo < columncountlength; indexofcolumntwo++) {
                View view = new View(getContext());
                // Zero width plus weight 1 lets the weight alone decide each view's width.
                view.setLayoutParams(new android.widget.LinearLayout.LayoutParams(0, (int) underlineWidth, 1.0F));
                // Only odd positions get a background, so a line sits under the middle of each
                // column and the even gaps stay transparent.
                if (indexofcolumntwo % 2 != 0)
                    view.setBackgroundColor(underlineColor);
                linearlayout_1.addView(view);
                underlines.add(view);
            }

            addView(linearlayout);
            addView(linearlayout_1);
        }
    }

    public final int getColumnCount() {
        return columns;
    }

    public final int getItemsTextColor() {
        return itemsTextColor;
    }

    public final float getItemsTextSize() {
        return itemsTextSize;
    }

    public final float getLineMargin() {
        return lineMargin;
    }

    public final int getRowCount() {
        return rows;
    }

    public final int getUnderlineColor() {
        return underlineColor;
    }

    public final float getUnderlineWidth() {
        return underlineWidth;
    }

    /**
     * Geometry changes recreate every view, so any text already set on the old cells is lost.
     */
    public final void setColumnCount(int columncount) {
        columns = columncount;
        rebuildLayout();
    }

    public final void setItemsTextColor(int itemstextcolor) {
        itemsTextColor = itemstextcolor;
        for (Object o : items) {
            TextView textview = (TextView) o;
            textview.setTextColor(itemstextcolor);
        }
    }

    /**
     * The value is taken as pixels, matching how rebuildLayout sizes new cells.
     */
    public final void setItemsTextSize(float itemstextsize) {
        itemsTextSize = itemstextsize;
        for (Object o : items) {
            TextView textview = (TextView) o;
            textview.setTextSize(0, itemstextsize);
        }
    }

    public final void setLineMargin(float linemargin) {
        lineMargin = linemargin;
        rebuildLayout();
    }

    public final void setRowCount(int rowscount) {
         // To set total number of rows in the exercise
        rows = rowscount;
        rebuildLayout();
    }

    public final void setUnderlineColor(int underlinecolor) {
        underlineColor = underlinecolor;
        for (Object o : underlines) {
            View view = (View) o;
            // The gaps between underlines never get a background.
            if (view.getBackground() != null)
                view.setBackgroundColor(underlinecolor);
        }
    }

    /**
     * A new width only takes effect through a full rebuild, because the height is fixed in each
     * view's layout params.
     */
    public final void setUnderlineWidth(float underlinewidth) {
        underlineWidth = underlinewidth;
        rebuildLayout();
    }


}
