package com.aldario.ralvilin.trainings.fragment.training.ralvilin.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldario.ralvilin.trainings.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A special view to draw columns and rows of words
 * using as many {@link android.widget.TextView} as needed.
 */
public final class RalviLinWordsView
    extends LinearLayout {

    /**
     * Row and column counts are read only by rebuildViews, so assigning these fields directly
     * changes nothing on screen until it runs again; the setters rebuild for you.
     */
    public int rowCount = 3;
    public int columnCount = 3;

    public float itemsTextSize = 16.0f;
    public int itemsTextColor = Color.BLACK;
    public int underlineColor = Color.BLACK;
    public float underlineWidth = 1.0f;
    /**
     * Used in pixels as a top margin on every row but the first, truncated to int when applied.
     */
    public float lineMargin;

    /**
     * Filled row by row, so the word at row r, column c sits at index r * columnCount + c; for 3
     * by 3, row 1 column 2 is index 5.
     */
    public final List<TextView> textViews = new ArrayList<>();
    /**
     * Holds columnCount * 2 + 1 views per row, in order, so setUnderlineColor can find the colored
     * segments by their position within a row.
     */
    public final List<View> underlineViews = new ArrayList<>();

    public RalviLinWordsView(Context context) {
        this(context, null);
    }

    public RalviLinWordsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RalviLinWordsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes missing from XML keep the field defaults set above, because each current
        // value is passed as the fallback.
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RalviLinWordsView);
        itemsTextSize = a.getDimension(R.styleable.RalviLinWordsView_itemsTextSize, itemsTextSize);
        itemsTextColor = a.getColor(R.styleable.RalviLinWordsView_itemsTextColor, itemsTextColor);
        underlineColor = a.getColor(R.styleable.RalviLinWordsView_underlineColor, underlineColor);
        underlineWidth = a.getDimension(R.styleable.RalviLinWordsView_underlineWidth, underlineWidth);
        rowCount = a.getInteger(R.styleable.RalviLinWordsView_rowCount, rowCount);
        columnCount = a.getInteger(R.styleable.RalviLinWordsView_columnCount, columnCount);
        lineMargin = a.getDimension(R.styleable.RalviLinWordsView_lineMargin, lineMargin);
        a.recycle();
        // Runs after every attribute is read, so the first build already uses the XML counts,
        // sizes and colors.
        rebuildViews();
    }

    /**
     * Discards all child views and both lists, then creates them again from the current fields, so
     * any text set earlier is lost.
     */
    public final void rebuildViews() {
        removeAllViews();
        setOrientation(VERTICAL);
        textViews.clear();
        underlineViews.clear();

        // A row count of zero or less builds nothing, and setWordText will then throw for any
        // index.
        for (int j = 0, rowCount = getRowCount(); j < rowCount; j++) {

            // Row layout for the text views; every row but the first gets a top margin
            final LinearLayout rowLayout = new LinearLayout(getContext());
            rowLayout.setOrientation(HORIZONTAL);
                LinearLayout.LayoutParams rowLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                if (j != 0) {
                    // The cast truncates toward zero, so a margin of 2.7px becomes 2px.
                    rowLayoutParams.setMargins(0, (int) lineMargin, 0, 0);
                }
            rowLayout.setLayoutParams(rowLayoutParams);

            // Text views
            for (int i = 0, columnCount = getColumnCount(); i < columnCount; i++) {
                final TextView textView = new TextView(getContext());
                textView.setGravity(Gravity.CENTER);
                // Equal weights split the row's spare width evenly, so each word is centered
                // within its own equal share.
                textView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1.0f));
                // Sizes are kept in raw pixels, matching getDimension, so setTextSize must not be
                // given a scaled unit.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemsTextSize);
                textView.setTextColor(itemsTextColor);
                rowLayout.addView(textView);
                textViews.add(textView);
            }

            // Underline views: 2 * columns + 1 segments per row, only the odd ones are colored
            final LinearLayout rowUnderlineLayout = new LinearLayout(getContext());
            rowUnderlineLayout.setOrientation(HORIZONTAL);
            rowUnderlineLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            // With 3 columns there are 7 segments, gap, line, gap, line, gap, line, gap, and the
            // lines at odd indexes 1, 3 and 5 fall under the words.
            for (int i = 0, underlineCount = getColumnCount() * 2 + 1; i < underlineCount; i++) {
                final View underlineView = new View(getContext());
                // Width 0 with weight 1 gives all segments the same width, and the height is the
                // underline width truncated to whole pixels.
                underlineView.setLayoutParams(new LinearLayout.LayoutParams(0, (int) underlineWidth, 1.0f));
                if (i % 2 != 0) {
                    underlineView.setBackgroundColor(underlineColor);
                }
                rowUnderlineLayout.addView(underlineView);
                underlineViews.add(underlineView);
            }

            addView(rowLayout);
            addView(rowUnderlineLayout);
        }
    }

    /**
     * Set a text for a TextView at a specific position.
     *
     * @param index position of the TextView, counted row by row from 0
     * @param text a word to show
     */
    public final void setWordText(int index, String text) {
        // Throws IndexOutOfBoundsException when index is negative or not below rowCount *
        // columnCount.
        final TextView view = textViews.get(index);
        view.setText(text);
    }

    /**
     * A number of columns.
     * <p>
     * Default value is 3.
     */
    public final int getColumnCount() {
        return columnCount;
    }

    /**
     * Text color of an each item from the list.
     *
     * <li><b>XML attr</b>: {@link R.styleable#RalviLinWordsView_itemsTextColor}
     * <li><b>Default value</b>: {@link Color#BLACK} <tt>(0xFF 00 00 00)</tt>
     */
    public final int getItemsTextColor() {
        return itemsTextColor;
    }

    /**
     * Text size of an each item from the list.
     *
     * <li><b>XML attr</b>: {@link R.styleable#RalviLinWordsView_itemsTextSize}
     * <li><b>Default value</b>: 16px
     */
    public final float getItemsTextSize() {
        return itemsTextSize;
    }

    /**
     * A margin between rows.
     * <p>
     * Default value is 0.
     */
    public final float getLineMargin() {
        return lineMargin;
    }

    /**
     * A number of rows.
     * <p>
     * Default value is 3.
     */
    public final int getRowCount() {
        return rowCount;
    }

    /**
     * Color of an each underline.
     * <li><b>XML attr</b>: {@link R.styleable#RalviLinWordsView_underlineColor}
     * <li><b>Default value</b>: {@link Color#BLACK} <tt>(0xFF 00 00 00)</tt>
     */
    public final int getUnderlineColor() {
        return underlineColor;
    }

    /**
     * Width of an each underline.
     * <li><b>XML attr</b>: {@link R.styleable#RalviLinWordsView_underlineWidth}
     * <li><b>Default value</b>: 1px
     */
    public final float getUnderlineWidth() {
        return underlineWidth;
    }

    /**
     * Set a number of columns.
     * <p>
     * By default is 3.
     *
     * @see #getColumnCount()
     */
    public final void setColumnCount(int value) {
        // Rebuilding discards every word already shown, so set the words again after changing the
        // layout.
        columnCount = value;
        rebuildViews();
    }

    /**
     * Set a text color for a TextView.
     * <p>
     * By default is black color (0xFF 00 00 00).
     *
     * @see #getItemsTextColor()
     */
    public final void setItemsTextColor(int value) {
        itemsTextColor = value;

        // Update ItemsTextColor
        final Iterator<TextView> iterator = textViews.iterator();
        while (iterator.hasNext()) {
            iterator.next().setTextColor(value);
        }
    }

    /**
     * Set a text size for a TextView.
     * <p>
     * By default is 16px.
     *
     * @see #getItemsTextSize()
     */
    public final void setItemsTextSize(float value) {
        // Only the existing views change, and rebuildViews reads the stored field, so later
        // rebuilds keep this size.
        itemsTextSize = value;

        // Update ItemsTextSize
        final Iterator<TextView> iterator = textViews.iterator();
        while (iterator.hasNext()) {
            iterator.next().setTextSize(TypedValue.COMPLEX_UNIT_PX, value);
        }
    }

    /**
     * Set a margin between rows.
     * <p>
     * By default is 0.
     *
     * @see #getLineMargin()
     */
    public final void setLineMargin(float value) {
        // Changing the margin rebuilds every view, which clears any text already set.
        lineMargin = value;
        rebuildViews();
    }

    /**
     * Set a number of rows.
     * <p>
     * By default is 3.
     *
     * @see #getRowCount()
     */
    public final void setRowCount(int value) {
        rowCount = value;
        rebuildViews();
    }

    /**
     * Set a color of underlines.
     * <p>
     * By default is black color (0xFF 00 00 00).
     *
     * @see #getUnderlineColor()
     */
    public final void setUnderlineColor(int value) {
        // Stored before the loop so segments created by a later rebuild get the same color.
        underlineColor = value;

        // Update UnderlineColor, leaving the gaps between words uncolored
        final Iterator<View> iterator = underlineViews.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            final View underlineView = iterator.next();
            // Reduces the running index to its place within a row, then colors only odd places;
            // for 3 columns, index 8 is place 1 in row two and is colored.
            if (index++ % (columnCount * 2 + 1) % 2 != 0) {
                underlineView.setBackgroundColor(value);
            }
        }
    }

    /**
     * Set a width of underlines.
     * <p>
     * By default is 1px.
     *
     * @see #getUnderlineWidth()
     */
    public final void setUnderlineWidth(float value) {
        // The height is fixed when a segment is created, so a change can only take effect by
        // rebuilding, which also clears the words.
        underlineWidth = value;
        rebuildViews();
    }
}
