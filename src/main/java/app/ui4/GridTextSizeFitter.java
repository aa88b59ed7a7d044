/*
 * One-shot layout listener that, after a FillGridLayout is laid out, records its height and fits
 * each grid column's text into an equal share of its width. Items are read row-major, so the cell
 * at row r and column c is item r * expectedColumns + c. For each column it finds the widest
 * measured text. If that fits, every cell in the column gets that width; otherwise each cell's
 * text shrinks until it fits.
 */
package app.ui4;

import android.util.TypedValue;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.drabevia.ralvilin.training.presentation.ui.FillGridLayout;

public final class GridTextSizeFitter implements ViewTreeObserver.OnGlobalLayoutListener {
    public final FillGridLayout this$0;
    public final int $expectedColumns;
    public final int $expectedRows;

    public GridTextSizeFitter(FillGridLayout fillGridLayout, int i, int i2) {
        this.this$0 = fillGridLayout;
        this.$expectedColumns = i;
        this.$expectedRows = i2;
    }

    @Override
    public final void onGlobalLayout() {
        FillGridLayout fillGridLayout = this.this$0;
        // Removed first so later layout passes, including any caused by the resizing below, do not
        // run this again.
        fillGridLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        fillGridLayout.setGridHeight(fillGridLayout.getHeight());
        // Each column gets an equal share, for example 300 px over 3 columns is 100 px. Items must
        // hold at least rows * columns TextViews, or the get or cast below fails.
        int width = fillGridLayout.getWidth() / this.$expectedColumns;
        int i = this.$expectedColumns;
        for (int i2 = 0; i2 < i; i2++) {
            int i3 = this.$expectedRows;
            float f = 0.0f;
            for (int i4 = 0; i4 < i3; i4++) {
                TextView textView = (TextView) fillGridLayout.getItems().get((this.$expectedColumns * i4) + i2);
                float measureText = textView.getPaint().measureText(textView.getText().toString());
                if (measureText > f) {
                    f = measureText;
                }
            }
            for (int i5 = 0; i5 < i3; i5++) {
                TextView textView2 = (TextView) fillGridLayout.getItems().get((this.$expectedColumns * i5) + i2);
                if (f <= width) {
                    // For example, a widest text of 80 px within a 100 px share sets every cell in
                    // that column to width 80.
                    textView2.setWidth((int) f);
                } else {
                    // The text size drops one pixel per pass, and the size check ends the loop at
                    // zero if the text never fits.
                    while (textView2.getPaint().measureText(textView2.getText().toString()) > width && textView2.getTextSize() > 0.0f) {
                        textView2.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView2.getTextSize() - 1);
                    }
                }
            }
        }
    }
}
