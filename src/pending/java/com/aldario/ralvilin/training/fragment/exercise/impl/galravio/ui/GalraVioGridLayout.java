/*
 * A GridLayout whose cells are WordPairView views, each a vertical pair of TextViews, held in the
 * items list and addressed by position. setItems writes the first and second word of each WordPair
 * into the matching cell. The bulk setters push one colour, size or enabled state to every tracked
 * cell, and the two-argument setters change one cell. setOnItemTouchListener tags each cell's
 * listener with its index so a shared callback knows which pair was touched. Text size and colour
 * defaults can come from the layout's styleable attributes.
 */
package com.aldario.ralvilin.training.fragment.exercise.impl.galravio.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.gridlayout.widget.GridLayout;

import collections.CollectionHelpers;

import common.Styleables;

import kotlin.jvm.functions.Function2;

import listeners.ItemTouchListener;

import runtime.RuntimeChecks;

import words.WordPair;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class GalraVioGridLayout extends GridLayout
{

    /**
     * In pixels once set from the layout or from setItemsTextSize; the 16 default stays as it is
     * when neither supplies a value.
     */
    public float itemsTextSize = 16F;
    public int itemsTextColor;
    /**
     * Raw list of WordPairView cells; its order defines the index used by every per-item setter
     * and by the touch callback.
     */
    public ArrayList items;

    /**
     * Vertical LinearLayout that centres two wrap-content TextViews, one above the other;
     * setTextColor colours both lines together.
     */
    public static final class WordPairView extends LinearLayout
    {

        public final void setTextColor(int i)
        {
            firstTextView.setTextColor(i);
            secondTextView.setTextColor(i);
        }

        public final TextView firstTextView;
        public final TextView secondTextView;

        // creating 2 textviews on each index on the grid layout to contain 2 words per index
        public WordPairView(Context context)
        {
            super(context);
            RuntimeChecks.checkParameterNotNull(context, "context");
            // 1 is LinearLayout.VERTICAL and 17 is Gravity.CENTER, so the two words are stacked
            // and centred in the cell.
            setOrientation(1);
            setGravity(17);
            TextView textview = new TextView(context);
            // -2 is WRAP_CONTENT for both width and height, so each word takes only the space its
            // text needs.
            textview.setLayoutParams(new android.widget.LinearLayout.LayoutParams(-2, -2));
            firstTextView = textview;
            TextView textview1 = new TextView(context);
            textview1.setLayoutParams(new android.widget.LinearLayout.LayoutParams(-2, -2));
            secondTextView = textview1;
            addView(textview);
            addView(textview1);
        }
    }


    public GalraVioGridLayout(Context context) {
        this(context, null);
        RuntimeChecks.checkParameterNotNull(context, "context");
    }

    public GalraVioGridLayout(Context context, AttributeSet attrset) {
        this(context, attrset, 0);
        RuntimeChecks.checkParameterNotNull(context, "context");
    }

    public GalraVioGridLayout(Context context, AttributeSet attrset, int style)
    {
        super(context, attrset, style);
        RuntimeChecks.checkParameterNotNull(context, "context");
        // Setting the layout depending on the stylings provided in the layoutfile.
        itemsTextSize = 16F;
        itemsTextColor = 0xff000000;
        items = new ArrayList();
        TypedArray typedarray = context.obtainStyledAttributes(attrset, Styleables.PAIRS_OF_WORDS_GRID_LAYOUT);
        RuntimeChecks.checkExpressionNotNull(typedarray, "context.obtainStyledAttr\u2026e.GalraVioGridLayout)");
        // Styleable index 1 holds the text size and index 0 the text colour; each keeps its
        // default if the attribute is absent.
        itemsTextSize = typedarray.getDimension(1, itemsTextSize);
        itemsTextColor = typedarray.getColor(0, itemsTextColor);
        typedarray.recycle();
    }

    /**
     * itemindex must be within items, otherwise ArrayList.get throws IndexOutOfBoundsException.
     */
    public final void setItemBackgroundColor(int itemindex, int itembackgroundcolor)
    {
        ((WordPairView)items.get(itemindex)).setBackgroundColor(itembackgroundcolor);
    }

    public final void setItemTextColor(int itemindex, int itemTextColor)
    {
        ((WordPairView)items.get(itemindex)).setTextColor(itemTextColor);
    }

    /**
     * Driven by the cells, so the list must hold at least one WordPair per cell; surplus pairs are
     * ignored.
     */
    public final void setItems(List<WordPair> list)
    {
        RuntimeChecks.checkParameterNotNull(list, "values");
        Iterator iterator = items.iterator();
        int numberofelements;
        for(numberofelements = 0; iterator.hasNext(); ) {
            WordPairView wordpairview = (WordPairView)iterator.next();
            int j = numberofelements + 1;
            if (numberofelements < 0) {
                CollectionHelpers.throwIndexOverflow();
                throw null;
            }
            WordPair wordpair = (WordPair)list.get(numberofelements);
            String s1 = wordpair.first;
            String s2 = wordpair.second;
            // A null word throws here, before the text of this cell changes; cells handled earlier
            // in the loop keep their new words.
            RuntimeChecks.checkParameterNotNull(s1, "firstText");
            RuntimeChecks.checkParameterNotNull(s2, "secondText");
            wordpairview.firstTextView.setText((CharSequence) s1);
            wordpairview.secondTextView.setText((CharSequence) s2);
            numberofelements = j;
        }
    }

    /**
     * Unlike setItemsTextColor, nothing keeps this colour, so cells do not remember it anywhere in
     * this class.
     */
    public final void setItemsBackgroundColor(int itembackgroundcolor)
    {
        for (Object o : items) {
            WordPairView wordpairview = (WordPairView) o;
            wordpairview.setBackgroundColor(itembackgroundcolor);
        }
    }

    public final void setItemsEnable(boolean i)
    {
        for (Object o : items) {
            WordPairView wordpairview = (WordPairView) o;
            wordpairview.setEnabled(i);
        }
    }

    public final void setItemsTextColor(int itemstextcolor)
    {
        itemsTextColor = itemstextcolor;
        for (Object o : items) {
            WordPairView wordpairview = (WordPairView) o;
            wordpairview.setTextColor(itemstextcolor);
        }
    }

    public final void setItemsTextSize(float itemstextsize)
    {
        // Unit 2 is TypedValue.COMPLEX_UNIT_SP. The field keeps pixels, e.g. 16sp at density 3 and
        // font scale 1 is 48px, while both text lines get the raw sp value.
        itemsTextSize = TypedValue.applyDimension(2, itemstextsize, getContext().getResources().getDisplayMetrics());
        for (Object o : items) {
            WordPairView wordpairview = (WordPairView) o;
            wordpairview.firstTextView.setTextSize(2, itemstextsize);
            wordpairview.secondTextView.setTextSize(2, itemstextsize);
        }
    }

    public final void setOnItemTouchListener(Function2<? super Integer, ? super MotionEvent, Boolean> onItemTouch)
    {
        RuntimeChecks.checkParameterNotNull(onItemTouch, "onItemTouch");
        int index = 0;
        for (Object o : items) {
            WordPairView wordpairview = (WordPairView) o;
            int j = index + 1;
            if (index < 0) {
                CollectionHelpers.throwIndexOverflow();
                throw null;
            }
            // Each listener captures the index of its own pair, so touches on the third cell reach
            // the callback as index 2.
            wordpairview.setOnTouchListener(new ItemTouchListener(onItemTouch, index,1));
            index = j;
        }
    }

}
