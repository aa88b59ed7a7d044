/*
 * Builds a grid of equally weighted, centred TextViews and keeps them in a flat list in row-major
 * order, so callers can address a cell by a single index. createGrid must run before the per-item
 * methods do anything, because they all work on the list it fills. The shared text size, text
 * colour and background colour fields are applied to new cells in createGrid and to existing cells
 * by the setters.
 */
package com.aldario.ralvilin.training.exercise.impl.columnsofwords.ui;

import app.resources.ui.view.attrs.Styleable;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.gridlayout.widget.GridLayout;

import java.util.ArrayList;
import java.util.List;

public final class ColumnOfWordsGridLayout extends GridLayout {

    /**
     * Stored in pixels, because createGrid applies it with COMPLEX_UNIT_PX; the 16F default
     * therefore means 16 px, and a layout attribute read through getDimension already arrives in
     * pixels.
     */
    public float itemsTextSize = 16F;

    @ColorInt
    public int itemsTextColor = Color.BLACK;

    /**
     * Left at the int default of 0, which as an ARGB colour is fully transparent, until
     * setItemsBackgroundColor changes it; the constructor reads no attribute for it.
     */
    @ColorInt
    public int itemsBackgroundColor;

    /**
     * Cells in the order createGrid added them: row r, column c sits at index r * columnCount + c,
     * so row 1, column 2 of a 3 by 4 grid is index 6.
     */
    public List<TextView> items = new ArrayList<>();

    public ColumnOfWordsGridLayout(@NonNull Context context) {
        this(context, null);
    }

    public ColumnOfWordsGridLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColumnOfWordsGridLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Each getter falls back to the field's current value when the attribute is absent, and
        // the TypedArray is recycled once both values are read.
        TypedArray attributes = context.obtainStyledAttributes(attrs, Styleable.EvenNumbersGridLayout);
        itemsTextSize = attributes.getDimension(Styleable.EvenNumbersGridLayout_itemsTextSize, itemsTextSize);
        itemsTextColor = attributes.getColor(Styleable.EvenNumbersGridLayout_itemsTextColor, itemsTextColor);
        attributes.recycle();
    }

    /**
     * Создать сетку элементов
     */
    public final void createGrid(final int rowCount, final int columnCount) {
        // Удаляем все ссылки на элементы сетки
        removeAllViews();
        // Создаем матрицу размером rowCount на columnCount
        setRowCount(rowCount);
        setColumnCount(columnCount);
        // The list is replaced rather than cleared, so a reference a caller held to the old list
        // still points at the removed views; its capacity is the exact cell count.
        items = new ArrayList<>(rowCount * columnCount);
        // Наполняем созданную сетку элементами
        for (int rowIndex = 0; rowIndex < rowCount; rowIndex++) {
            for (int columnIndex = 0; columnIndex < columnCount; columnIndex++) {
                // Создаем новый контрол для элемента
                final TextView item = new TextView(getContext());
                // Для всех элементов сетки задаем одинаковое LayoutParams
                final GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams();
                // UNDEFINED lets GridLayout put each child into the next free cell in add order,
                // and the weight of 1F on both axes shares spare space equally among rows and
                // columns.
                layoutParams.rowSpec = GridLayout.spec(GridLayout.UNDEFINED, 1F);
                layoutParams.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1F);
                item.setLayoutParams(layoutParams);
                item.setGravity(Gravity.CENTER);
                item.setBackgroundColor(itemsBackgroundColor);
                item.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemsTextSize);
                item.setTextColor(itemsTextColor);
                // Добавляем элемент
                items.add(item);
                addView(item);
            }
        }
    }

    /**
     * Установить цвет фона для элемента на позиции [index]
     */
    public final void setItemBackgroundColor(final int index, @ColorInt final int color) {
        // The index follows the row-major order of items; an index outside 0 to size - 1 throws
        // IndexOutOfBoundsException.
        items.get(index).setBackgroundColor(color);
    }

    /**
     * Получить количество элементов в сетке
     */
    public final int getItemsCount() {
        // Equals rowCount * columnCount from the last createGrid, or 0 before the first call.
        return items.size();
    }

    /**
     * Установить тексты элементов по порядку
     */
    public final void setItems(@NonNull final List<String> values) {
        // The loop walks items, not values, so values needs at least one entry per cell or get
        // throws IndexOutOfBoundsException; any extra entries are ignored.
        int index = 0;
        for (final TextView item : items) {
            item.setText(values.get(index++));
        }
    }

    /**
     * Задать всем кнопкам цвет фона
     */
    public final void setItemsBackgroundColor(@ColorInt final int color) {
        // The colour is stored as well as applied, so cells built by a later createGrid get it
        // too.
        itemsBackgroundColor = color;
        for (final TextView item : items) {
            item.setBackgroundColor(color);
        }
    }

    /**
     * Задать всем кнопкам цвет текста
     */
    public final void setItemsTextColor(@ColorInt final int color) {
        itemsTextColor = color;
        for (final TextView item : items) {
            item.setTextColor(color);
        }
    }

    /**
     * Задать всем кнопкам размер текста
     */
    public final void setItemsTextSize(final float textSize) {
        // The field keeps pixels for createGrid while existing cells take the raw value in sp,
        // which gives the same on-screen size; for example, 16 sp at a scaling factor of 2 is
        // stored as 32 px.
        itemsTextSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                textSize,
                getContext().getResources().getDisplayMetrics()
        );
        for (final TextView item : items) {
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        }
    }

}
