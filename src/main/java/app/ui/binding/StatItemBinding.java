/*
 * Abstract holder for a stats list item that keeps one TimeRange variable and six view references
 * supplied by a subclass, with no binding logic of its own. Its two constructors accept the same
 * views in different orders and with different types for the result view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import time.TimeRange;

public abstract class StatItemBinding extends androidx.databinding.ViewDataBinding {

    // variables
    public TimeRange mItemModel;
    // views
    public final TextView counterValueTextView;
    public final TextView dateTextView;
    public final TextView itemLabelTextView;
    public final ProgressBar progressBar;
    /**
     * Typed as View so it can hold either the ImageView from the first constructor or the TextView
     * from the second.
     */
    public final View resultView;
    public final TextView resultTextView;

    public StatItemBinding(Object bindingComponent, View root, TextView counterValueTextView0
        , TextView dateTextView0
        , TextView itemLabelTextView0
        , ProgressBar progressBar0
        , ImageView resultView0
        , TextView resultTextView0
        ) {
        // Passes 0 local fields, so no observable field of the item is tracked by this base.
        super(bindingComponent, root, 0);
        this.counterValueTextView = counterValueTextView0;
        this.dateTextView = dateTextView0;
        this.itemLabelTextView = itemLabelTextView0;
        this.progressBar = progressBar0;
        this.resultView = resultView0;
        this.resultTextView = resultTextView0;
    }

    /**
     * Takes resultTextView before progressBar, and takes the result view as a TextView. Swapping
     * two TextView arguments still compiles but wires the wrong fields.
     */
    public StatItemBinding(Object bindingComponent, View root, TextView counterValueTextView1
        , TextView dateTextView1
        , TextView itemLabelTextView1
        , TextView resultTextView1
        , ProgressBar progressBar1
        , TextView resultView1
        ) {
        super(bindingComponent, root, 0);
        this.counterValueTextView = counterValueTextView1;
        this.dateTextView = dateTextView1;
        this.itemLabelTextView = itemLabelTextView1;
        this.resultTextView = resultTextView1;
        this.progressBar = progressBar1;
        this.resultView = resultView1;
    }
}
