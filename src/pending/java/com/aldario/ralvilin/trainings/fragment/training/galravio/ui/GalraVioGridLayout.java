/*
 * Shows a grid of equally sized cells, each stacking the two words of a pair one above the other,
 * and offers setters for one cell or all cells covering text, colors, enabled state and touch
 * handling. The text size and color come from XML attributes in the constructor and reach cells
 * only when populate builds them. Every setter works on the items list that populate fills, so
 * until populate runs the all-cell setters do nothing and the per-index setters throw. setItems
 * and setOnItemTouchListener match cells to positions in that list.
 */
package com.aldario.ralvilin.trainings.fragment.training.galravio.ui;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.gridlayout.widget.GridLayout;

import com.reader.app.trainings.feature.R;
import com.reader.app.trainings.feature.exercises.galravio.model.WordPair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class GalraVioGridLayout extends GridLayout {
    /**
     * Held in pixels: the XML value is read with getDimension, and setItemsTextSize converts its
     * sp argument to pixels before storing it.
     */
    public float itemsTextSize = 16.0f;
    /**
     * Cells in the order they were added as children, so an index here is also the child's
     * position in the grid.
     */
    public List<GalraVioGridLayout.PairCell> items;
    public int itemsTextColor;

    public GalraVioGridLayout(Context context) {
        this(context, null);
    }

    public GalraVioGridLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GalraVioGridLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Equal to Color.BLACK; it is used when the XML gives no itemsTextColor.
        this.itemsTextColor = -16777216;
        this.items = (List) (new ArrayList());
        // Attributes missing from the XML fall back to the defaults assigned just above, so those
        // assignments must stay ahead of this read.
        TypedArray styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.GalraVioGridLayout);
        this.itemsTextSize = styledAttributes.getDimension(R.styleable.GalraVioGridLayout_itemsTextSize, this.itemsTextSize);
        this.itemsTextColor = styledAttributes.getColor(R.styleable.GalraVioGridLayout_itemsTextColor, this.itemsTextColor);
        styledAttributes.recycle();
    }

    public final void populate(int rows, int columns) {
        // Removing old children and replacing the list lets repeated calls rebuild the grid;
        // indexes, texts and touch listeners set earlier are dropped.
        this.removeAllViews();
        this.setRowCount(rows);
        this.setColumnCount(columns);
        this.items = (List) (new ArrayList(rows * columns));

        for (int i = 0; i < rows; ++i) {
            for (int j = 0; j < columns; ++j) {
                Context context = this.getContext();
                Intrinsics.checkExpressionValueIsNotNull(context, "context");
                GalraVioGridLayout.PairCell textView = new GalraVioGridLayout.PairCell(context);
                GridLayout.LayoutParams lp = new GridLayout.LayoutParams();
                // Integer.MIN_VALUE is GridLayout.UNDEFINED, so each cell is auto-placed. Weight 1
                // with FILL and a zero size shares the space equally: three columns in 300px get
                // 100px each.
                lp.rowSpec = GridLayout.spec(Integer.MIN_VALUE, GridLayout.FILL, 1.0F);
                lp.columnSpec = GridLayout.spec(Integer.MIN_VALUE, GridLayout.FILL, 1.0F);
                lp.width = 0;
                lp.height = 0;
                textView.setLayoutParams((android.view.ViewGroup.LayoutParams) lp);
                textView.setGravity(Gravity.CENTER);
                // itemsTextSize is already in pixels, so COMPLEX_UNIT_PX keeps it from being
                // scaled a second time.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.itemsTextSize);
                textView.setTextColor(this.itemsTextColor);
                this.items.add(textView);
                this.addView((View) textView);
            }
        }

    }

    public final void setItemBackgroundColor(int index,  int itemBackgroundColor) {
        // Throws IndexOutOfBoundsException for an index outside 0 to rows*columns-1, including
        // before populate.
        GalraVioGridLayout.PairCell textView = (GalraVioGridLayout.PairCell) this.items.get(index);
        textView.setBackgroundColor(itemBackgroundColor);
    }

    public final void setItemEnabled(int index, boolean isEnabled) {
        GalraVioGridLayout.PairCell textView = (GalraVioGridLayout.PairCell) this.items.get(index);
        textView.setEnabled(isEnabled);
    }

    public final void setItemTextColor(int index,  int textColor) {
        GalraVioGridLayout.PairCell textView = (GalraVioGridLayout.PairCell) this.items.get(index);
        textView.setTextColor(textColor);
    }

    public final void setItems(@NotNull List<WordPair> values) {
        if (values == null) {
            Intrinsics.throwParameterIsNullException("values");
        }

        int i = 0;

        // Walks the cells, not the values, so values needs at least one entry per cell or get
        // throws; extra entries are ignored.
        for (Iterator iterator = this.items.iterator(); iterator.hasNext(); ++i) {
            Object item = iterator.next();
            // This can only trip if the counter wraps past Integer.MAX_VALUE.
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
            }

            GalraVioGridLayout.PairCell cell = (GalraVioGridLayout.PairCell) item;
            WordPair wordPair = (WordPair) values.get(i);
            // The first word goes to the upper TextView and the second to the lower one.
            cell.setTexts(wordPair.getFirstWord(), wordPair.getSecondWord());
        }

    }

    public final void setItemsBackgroundColor( int itemsBackgroundColor) {

        for (GalraVioGridLayout.PairCell cell : this.items) {
            cell.setBackgroundColor(itemsBackgroundColor);
        }

    }

    public final void setItemsEnable(boolean isEnabled) {

        for (GalraVioGridLayout.PairCell cell : this.items) {
            cell.setEnabled(isEnabled);
        }

    }

    public final void setItemsTextColor( int textColor) {
        this.itemsTextColor = textColor;

        for (GalraVioGridLayout.PairCell cell : this.items) {
            cell.setTextColor(textColor);
        }

    }

    /**
     * Takes sp. The stored value is converted to pixels so a later populate, which applies it as
     * px, gives the same size: at a scaled density of 2.0, 16sp is stored as 32px. Existing cells
     * get the sp value directly.
     */
    public final void setItemsTextSize( float textSize) {
        Context context = this.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "context");
        Resources resources = context.getResources();
        Intrinsics.checkExpressionValueIsNotNull(resources, "context.resources");
        this.itemsTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, resources.getDisplayMetrics());

        for (PairCell cell : this.items) {
            cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        }
    }

    /**
     * The callback receives the cell index and the event, and its Boolean result is returned as
     * the touch listener's "consumed" result. Only current cells get listeners, so this must be
     * called again after populate.
     */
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

            // Copying the counter gives each lambda its own fixed index.
            final int index = i;
            ((GalraVioGridLayout.PairCell) item).setOnTouchListener((view, event) -> onItemTouch.invoke(index, event));
        }

    }

    /**
     * A vertical LinearLayout holding two centered TextViews; its text setters apply to both.
     */
    private static final class PairCell extends LinearLayout {
        public final TextView firstTextView;
        public final TextView secondTextView;

        public final void setTextColor( int textColor) {
            this.firstTextView.setTextColor(textColor);
            this.secondTextView.setTextColor(textColor);
        }

        public final void setTextSize( int unit,  float textSize) {
            this.firstTextView.setTextSize(unit, textSize);
            this.secondTextView.setTextSize(unit, textSize);
        }

        public final void setTexts(@NotNull CharSequence firstText, @NotNull CharSequence secondText) {
            if (firstText == null) {
                Intrinsics.throwParameterIsNullException("firstText");
            }

            if (secondText == null) {
                Intrinsics.throwParameterIsNullException("secondText");
            }

            this.firstTextView.setText(firstText);
            this.secondTextView.setText(secondText);
        }

        /**
         * Both TextViews wrap their content and the layout centers them, so the pair sits in the
         * middle of the cell's grid area.
         */
        public PairCell(Context context) {
            super(context);
            setOrientation(VERTICAL);
            setGravity(Gravity.CENTER);
            TextView textView = new TextView(context);
            textView.setLayoutParams((android.view.ViewGroup.LayoutParams) (new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)));
            this.firstTextView = textView;
            textView = new TextView(context);
            textView.setLayoutParams((android.view.ViewGroup.LayoutParams) (new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)));
            this.secondTextView = textView;
            // The order of adding decides which TextView is on top: the first text appears above
            // the second.
            this.addView((View) this.firstTextView);
            this.addView((View) this.secondTextView);
        }
    }
}
