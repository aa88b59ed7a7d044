/*
 * Builds a grid of plain TextView cells from a row and column count, and fills them with strings
 * in child order. The text size and color come from XML attributes. The text color and size
 * setters update both the stored value and the existing cells, so cells built by a later populate
 * match them. Cell width is shared equally by weight, while each row is as tall as its text.
 */
package com.aldario.ralvilin.trainings.fragment.training.lineofsight.ui;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.gridlayout.widget.GridLayout;

import com.reader.app.trainings.feature.R;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public final class LineOfSightGridLayout extends GridLayout {

    /**
     * Held in pixels, both from getDimension and after the conversion in setItemsTextSize.
     */
    public float itemsTextSize = 16.0f;
    public int itemsTextColor = Color.BLACK;
    public List<TextView> items = new ArrayList<>();

    public LineOfSightGridLayout(Context context) {
        this(context, null);
    }

    public LineOfSightGridLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineOfSightGridLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // The field initializers have run by this point, so missing attributes keep 16px and
        // black.
        TypedArray styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.LineOfSightGridLayout);
        itemsTextSize = styledAttributes.getDimension(R.styleable.LineOfSightGridLayout_itemsTextSize, itemsTextSize);
        itemsTextColor = styledAttributes.getColor(R.styleable.LineOfSightGridLayout_itemsTextColor, itemsTextColor);
        styledAttributes.recycle();
    }

    public final void populate(int rows, int columns) {
        removeAllViews();
        setRowCount(rows);
        setColumnCount(columns);
        // Old cells, with their texts and colors, are discarded and a new list is built in child
        // order.
        items = new ArrayList<>(rows * columns);
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < columns; j++) {
                TextView textView = new TextView(getContext());
                LayoutParams lp = new LayoutParams();
                // UNDEFINED lets GridLayout auto-place each cell; weight 1 with a zero width gives
                // every column an equal share of the width.
                lp.rowSpec = spec(UNDEFINED, FILL, 1.0f);
                lp.columnSpec = spec(UNDEFINED, FILL, 1.0f);

                lp.width = 0;
                // The height wraps the text, so rows size to their content rather than splitting
                // the height.
                lp.height = LayoutParams.WRAP_CONTENT;

                textView.setLayoutParams(lp);
                textView.setGravity(Gravity.CENTER);
                // PX because itemsTextSize is already stored in pixels.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemsTextSize);
                textView.setTextColor(itemsTextColor);

                items.add(textView);
                addView(textView);
            }
        }
    }

    public final void setItemBackgroundColor(int index, @ColorInt int itemBackgroundColor) {
        // Throws for an index outside the cells built by populate.
        TextView textView = items.get(index);
        textView.setBackgroundColor(itemBackgroundColor);
    }

    public final void setItems(@NotNull List<String> values) {
        if (values == null) {
            Intrinsics.throwParameterIsNullException("values");
            throw null;
        }
        int i = 0;
        // Iterates the cells, so values must have at least as many entries as there are cells;
        // extra entries are ignored.
        for (TextView item : items) {
            final int i2 = i + 1;
            // Only reachable if the counter overflows past Integer.MAX_VALUE.
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            item.setText(values.get(i));
            i = i2;
        }
    }

    public final void setItemsBackgroundColor(@ColorInt int itemsBackgroundColor) {
        for (TextView textView : items) {
            textView.setBackgroundColor(itemsBackgroundColor);
        }
    }

    public final void setItemsTextColor(@ColorInt int textColor) {
        itemsTextColor = textColor;
        for (TextView textView : items) {
            textView.setTextColor(textColor);
        }
    }

    public final void setItemsTextSize(float textSize) {
        Context context = getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "context");
        Resources resources = context.getResources();
        Intrinsics.checkExpressionValueIsNotNull(resources, "context.resources");
        // Stored in pixels for later populate calls, e.g. 16sp at a scaled density of 2.0 becomes
        // 32px; existing cells take the sp value directly.
        itemsTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, resources.getDisplayMetrics());
        for (TextView textView : items) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        }
    }
}
