/*
 * Lays out a grid of equal-sized, centred, touchable ItemTextView cells, keeps them in a flat
 * row-major list, and lets callers change text, colours and enabled state for one cell or for all
 * cells. createGrid rebuilds both the child views and the list. Every other method,
 * setOnItemTouchListener included, acts only on cells that exist at the time of the call, so these
 * calls must be repeated after each rebuild. A touch reaches the caller as the cell's list index
 * plus the raw MotionEvent.
 */
package com.aldario.ralvilin.training.exercise.impl.evennumbers.ui;

import app.resources.ui.view.attrs.Styleable;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.gridlayout.widget.GridLayout;

import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.List;

public final class EvenNumbersGridLayout extends GridLayout {

    /**
     * Kept in pixels, because createGrid applies it with COMPLEX_UNIT_PX; an attribute read
     * through getDimension is already in pixels.
     */
    public float itemsTextSize = 16F;

    @ColorInt
    public int itemsTextColor = Color.BLACK;

    /**
     * Starts as 0, which is transparent as an ARGB colour, until setItemsBackgroundColor stores
     * another value.
     */
    @ColorInt
    public int itemsBackgroundColor;

    /**
     * Row-major: row r, column c is index r * columnCount + c. This is the same index the touch
     * callback receives.
     */
    public List<ItemTextView> items = new ArrayList<>();

    public EvenNumbersGridLayout(@NonNull Context context) {
        this(context, null);
    }

    public EvenNumbersGridLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EvenNumbersGridLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Missing attributes keep the field defaults, and the TypedArray is recycled after the
        // last read.
        TypedArray attributes = context.obtainStyledAttributes(attrs, Styleable.EvenNumbersGridLayout);
        itemsTextSize = attributes.getDimension(Styleable.EvenNumbersGridLayout_itemsTextSize, itemsTextSize);
        itemsTextColor = attributes.getColor(Styleable.EvenNumbersGridLayout_itemsTextColor, itemsTextColor);
        attributes.recycle();
    }

    /**
     * Создать сетку из чисел
     */
    public final void createGrid(final int rowCount, final int columnCount) {
        // Удаляем все ссылки на элементы сетки
        removeAllViews();
        // Создаем матрицу размером rowCount на columnCount
        setRowCount(rowCount);
        setColumnCount(columnCount);
        // The list is replaced, so old cells and the touch listeners set on them are dropped along
        // with it.
        items = new ArrayList<>(rowCount * columnCount);
        // Наполняем созданную сетку элементами
        for (int rowIndex = 0; rowIndex < rowCount; rowIndex++) {
            for (int columnIndex = 0; columnIndex < columnCount; columnIndex++) {
                // Создаем новый контрол для числа
                final ItemTextView item = new ItemTextView(this.getContext());
                // Для всех элементов сетки задаем одинаковое LayoutParams
                final GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams();
                // UNDEFINED places each cell in the next free position in add order, and the
                // weight of 1F on both axes spreads spare space evenly.
                layoutParams.rowSpec = GridLayout.spec(GridLayout.UNDEFINED, GridLayout.G, 1F);
                layoutParams.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, GridLayout.G, 1F);
                // A zero width and height keep each cell's text from adding to its measured size,
                // which leaves the cell's size to the spec weights.
                layoutParams.width = 0;
                layoutParams.height = 0;
                item.setLayoutParams(layoutParams);
                // Задаем стиль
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
     * Установить цвет фона для числа на позиции [index]
     */
    public final void setItemBackgroundColor(final int index, @ColorInt final int color) {
        // The index must lie in 0 to items.size() - 1, or get throws IndexOutOfBoundsException.
        items.get(index).setBackgroundColor(color);
    }

    /**
     * Задать состояние доступности нажатия на элемент на позиции [index]
     */
    public final void setItemEnabled(final int index, final boolean isEnabled) {
        // A disabled view does not pass touches to its OnTouchListener, so this also stops the
        // touch callback for that cell.
        items.get(index).setEnabled(isEnabled);
    }

    /**
     * Установить цвет текста для числа на позиции [index]
     */
    public final void setItemTextColor(final int index, @ColorInt final int color) {
        items.get(index).setTextColor(color);
    }

    /**
     * Установить числа на кнопки по порядку
     */
    public final void setItems(@NonNull final List<String> values) {
        // values must hold at least one entry per cell, or get throws IndexOutOfBoundsException;
        // surplus entries are ignored.
        int index = 0;
        for (final ItemTextView item : items) {
            item.setText(values.get(index++));
        }
    }

    /**
     * Задать всем кнопкам цвет фона
     */
    public final void setItemsBackgroundColor(@ColorInt final int color) {
        // The colour is stored so that a later createGrid uses it for the new cells.
        itemsBackgroundColor = color;
        for (final ItemTextView item : items) {
            item.setBackgroundColor(color);
        }
    }

    /**
     * Задать всем кнопкам состояние доступности нажатия
     */
    public final void setItemsEnabled(final boolean isEnabled) {
        // The enabled state is not stored, so cells built by a later createGrid start out enabled.
        for (final ItemTextView item : items) {
            item.setEnabled(isEnabled);
        }
    }

    /**
     * Задать всем кнопкам цвет текста
     */
    public final void setItemsTextColor(@ColorInt final int color) {
        itemsTextColor = color;
        for (final ItemTextView item : items) {
            item.setTextColor(color);
        }
    }

    /**
     * Задать всем кнопкам размер текста
     */
    public final void setItemsTextSize(final float textSize) {
        // The field holds pixels for createGrid while existing cells take the value in sp; for
        // example, 16 sp at a scaling factor of 2 is stored as 32 px.
        itemsTextSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                textSize,
                getContext().getResources().getDisplayMetrics()
        );
        for (final ItemTextView item : items) {
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        }
    }

    /**
     * Задать действие при событии нажатия для каждой кнопки
     */
    public final void setOnItemTouchListener(
            @NonNull final Function2<? super Integer, ? super MotionEvent, Boolean> onItemTouch
    ) {
        int index = 0;
        for (final ItemTextView item : items) {
            // Each listener captures its own copy of the index, equal to the cell's position in
            // items, so the callback can tell cells apart without holding the views.
            final int currentIndex = index;
            item.setOnTouchListener(new OnTouchListener() {
                @Override
                public final boolean onTouch(
                        final View v,
                        @NonNull final MotionEvent event
                ) {
                    // The returned Boolean is unboxed into the onTouch result, so the callback
                    // must not return null; returning true consumes the event.
                    return onItemTouch.invoke(currentIndex, event);
                }
            });
            index += 1;
        }
    }

    /**
     * Класс-обёртка TextView для переопределения метода performClick
     */
    public static final class ItemTextView extends TextView {

        public ItemTextView(@NonNull final Context context) {
            super(context);
        }

        /**
         * super is called so that click listeners and accessibility events still run, and the
         * click is then reported as handled whatever super returned.
         */
        @Override
        public boolean performClick() {
            super.performClick();
            return true;
        }
    }

}
