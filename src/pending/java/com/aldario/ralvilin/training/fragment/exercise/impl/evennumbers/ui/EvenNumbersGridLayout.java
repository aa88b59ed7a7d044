/*
 * A GridLayout whose cells are NumberTextView views tracked in the items list, where a cell's
 * position in that list is its item index. setItems copies strings into the cells by position. The
 * bulk setters apply one colour, size or enabled state to every tracked cell, while the
 * two-argument setters change a single cell. setOnItemTouchListener gives each cell a listener
 * that passes its own index to a shared callback. Defaults for text size and colour can come from
 * the layout through the styleable array.
 */
package com.aldario.ralvilin.training.fragment.exercise.impl.evennumbers.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.gridlayout.widget.GridLayout;

import collections.CollectionHelpers;

import common.Styleables;

import kotlin.jvm.functions.Function2;

import listeners.ItemTouchListener;

import runtime.RuntimeChecks;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class EvenNumbersGridLayout extends GridLayout {
    /**
     * Only recorded by setItemsBackgroundColor; the constructor never applies it to any cell.
     */
    public int itemsBackgroundColor;
    /**
     * In pixels once set: the layout value comes from getDimension and setItemsTextSize converts
     * from sp. The 16 default is kept unconverted when the layout gives no size.
     */
    public float itemsTextSize = 16.0F;
    public int itemsTextColor;
    /**
     * Raw list of NumberTextView cells; each setter casts the elements back to that type.
     */
    public ArrayList items;


    public static final class NumberTextView extends TextView {
        /**
         * Reports the click as handled even when super found no click listener.
         */
        public boolean performClick()
        {
            super.performClick();
            return true;
        }

        public NumberTextView(Context context)
        {
            super(context);
            RuntimeChecks.checkParameterNotNull(context, "context");
        }
    }


    public EvenNumbersGridLayout(Context context) {
        this(context, null);
        RuntimeChecks.checkParameterNotNull(context, "context");
    }

    public EvenNumbersGridLayout(Context context, AttributeSet set) {
        this(context, set, 0);
        RuntimeChecks.checkParameterNotNull(context, "context");
    }

    public EvenNumbersGridLayout(Context context, AttributeSet set, int defStyle) {
        super(context, set, defStyle);
        RuntimeChecks.checkParameterNotNull(context, "context");
        itemsTextColor = 0xff000000;
        items = new ArrayList();

        //Intepreting the attributes of the layout file.
        TypedArray typedArray = context.obtainStyledAttributes(set, Styleables.EVEN_NUMBERS_GRID_LAYOUT);
        RuntimeChecks.checkExpressionNotNull(typedArray, "context.obtainStyledAttr\u2026le.EvenNumbersGridLayout)");
        // Styleable index 1 holds the text size and index 0 the text colour; each falls back to
        // the field's current value.
        itemsTextSize = typedArray.getDimension(1, itemsTextSize);
        itemsTextColor = typedArray.getColor(0, itemsTextColor);
        typedArray.recycle();
    }

    /**
     * itemindex must be within items, otherwise ArrayList.get throws IndexOutOfBoundsException.
     */
    public final void setItemBackgroundColor(int itemindex, int itembackgroundcolor)
    {
        ((NumberTextView)items.get(itemindex)).setBackgroundColor(itembackgroundcolor);
    }

    public final void setItemTextColor(int itemindex, int itemtextcolor)
    {
        ((NumberTextView)items.get(itemindex)).setTextColor(itemtextcolor);
    }

    /**
     * The loop walks the cells, not the strings, so the list needs at least as many entries as
     * there are cells; e.g. 3 cells and ["2","5","8","9"] fill the first three and ignore "9".
     */
    public final  void setItems(List<String> list)
    {
        RuntimeChecks.checkParameterNotNull(list, "values");
        Iterator iterator = items.iterator();
        int i = 0;
        while(iterator.hasNext())
        {
            NumberTextView numbertextview = (NumberTextView)iterator.next();
            int j = i + 1;
            // i can only be negative after the int counter overflows past Integer.MAX_VALUE, and
            // the helper then throws.
            if(i < 0)
            {
                CollectionHelpers.throwIndexOverflow();
                // Only reached if the helper returns; it keeps this branch from falling through to
                // setText.
                throw null;
            }
            // To update the text displayed on the grid
            numbertextview.setText((CharSequence)list.get(i));
            i = j;
        }
    }

    public final void setItemsBackgroundColor(int i)
    {
        itemsBackgroundColor = i;
        Iterator iterator = items.iterator();
        do
        {
            if(!iterator.hasNext())
                break;
            NumberTextView numbertextview = (NumberTextView)iterator.next();
            // Every item gets the same background colour.
            numbertextview.setBackgroundColor(i);
        } while(true);
    }

    public final void setItemsEnabled(boolean i)
    {
        Iterator iterator = items.iterator();
        do
        {
            if(!iterator.hasNext())
                break;
            NumberTextView numbertextview = (NumberTextView)iterator.next();
            numbertextview.setEnabled(i);
        } while(true);
    }

    public final void setItemsTextColor(int itemstextcolor)
    {
        itemsTextColor = itemstextcolor;
        Iterator iterator = items.iterator();
        NumberTextView numbertextview;
        do
        {
            if(!iterator.hasNext())
                break;
            numbertextview = (NumberTextView)iterator.next();
            numbertextview.setTextColor(itemstextcolor);
        } while(true);
    }

    public final void setItemsTextSize(float itemstextsize)
    {
        // Unit 2 is TypedValue.COMPLEX_UNIT_SP. The field stores the pixel equivalent, e.g. 16sp
        // at density 2 and font scale 1 gives 32px, while each cell is given the raw sp value.
        itemsTextSize = TypedValue.applyDimension(2, itemstextsize, getContext().getResources().getDisplayMetrics());
        Iterator iterator = items.iterator();
        NumberTextView numbertextview;
        do
        {
            if(!iterator.hasNext())
                break;
            numbertextview = (NumberTextView)iterator.next();
            numbertextview.setTextSize(2, itemstextsize);
        } while(true);
    }

    public final void setOnItemTouchListener(Function2<? super Integer, ? super MotionEvent, Boolean> onItemTouch)
    {
        RuntimeChecks.checkParameterNotNull(onItemTouch, "onItemTouch");
        int numberofelements = 0;
        for(Iterator iterator = items.iterator(); iterator.hasNext();)
        {
            NumberTextView numbertextview = (NumberTextView)iterator.next();
            int i1 = numberofelements + 1;
            if(numberofelements < 0)
            {
                CollectionHelpers.throwIndexOverflow();
                throw null;
            }
            // Each listener captures its own cell's index, so the callback receives 0 for the
            // first cell, 1 for the second, and so on.
            numbertextview.setOnTouchListener(new ItemTouchListener(onItemTouch, numberofelements,0));
            numberofelements = i1;
        }
    }




}
