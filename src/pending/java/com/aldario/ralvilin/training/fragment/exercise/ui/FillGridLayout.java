/*
 * Applies text, text colour, background colour and text size to the TextView cells held in
 * itemViews, storing each styling value in a field as it goes. The constructor reads an item style
 * resource, a text size and a text colour from styled XML attributes. The setters act only on the
 * views in itemViews at the time they are called.
 */
package com.aldario.ralvilin.training.fragment.exercise.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.gridlayout.widget.GridLayout;

import res.Styleables;

import checks.NullChecks;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import collections.CollectionUtils;

public final class FillGridLayout extends GridLayout {
    /**
     * A value of -1 means no style resource was supplied in XML.
     */
    public int itemsStyle = -1;
    /**
     * Held in pixels: both the constructor's getDimension and setItemsTextSize store converted
     * pixel values.
     */
    public float textSize = 16.0f;

    @ColorInt
    public int itemsTextColor = Color.BLACK;

    @ColorInt
    public int itemsBackgroundColor;

    public ArrayList<TextView> itemViews = new ArrayList<>();

    public final int getItemsCount() {
        return itemViews.size();
    }

    /**
     * Matches each cell with the value at the same index, so values needs at least getItemsCount()
     * entries or get throws; any extra entries are ignored.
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

    public final void setItemsBackgroundColor(int backgroundColor) {
        this.itemsBackgroundColor = backgroundColor;
        for (TextView view : itemViews) {
            view.setBackgroundColor(itemsBackgroundColor);
        }
    }

    public final void setItemsTextColor(@ColorInt int textColor) {
        this.itemsTextColor = textColor;
        for (TextView view : itemViews) {
            view.setTextColor(itemsTextColor);
        }
    }

    /**
     * Unit 2 is TypedValue.COMPLEX_UNIT_SP. The field keeps the converted pixel size, while each
     * view gets the raw sp value and converts it itself. For example, 16 sp on a display with a
     * scaled density of 2 stores 32 px.
     */
    public final void setItemsTextSize(float itemsTextSize) {
        this.textSize = TypedValue.applyDimension(
                2,
                itemsTextSize,
                getContext().getResources().getDisplayMetrics()
        );
        for (TextView itemView : itemViews) {
            itemView.setTextSize(TypedValue.COMPLEX_UNIT_SP, itemsTextSize);
        }
    }

    public FillGridLayout(Context context) {
        this(context, null);
    }

    public FillGridLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FillGridLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        NullChecks.checkParameterNotNull(context, "context");
        new LinkedHashMap();
        TypedArray typedArray = context.obtainStyledAttributes(attrs, Styleables.FillGridLayout);
        NullChecks.checkExpressionNotNull(typedArray, "context.obtainStyledAttr…styleable.FillGridLayout)");
        // getResourceId returns the default -1 when the attribute is absent.
        itemsStyle = typedArray.getResourceId(0, -1);
        textSize = typedArray.getDimension(2, textSize);
        itemsTextColor = typedArray.getColor(1, itemsTextColor);
        typedArray.recycle();
    }
}
