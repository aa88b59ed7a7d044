/*
 * Abstract binding base that keeps one progress bar, an icon and three text views passed in by a
 * subclass, plus a public MideLiaResult model slot that this class never reads.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import training.result.MideLiaResult;

public abstract class ProgressItemBinding extends androidx.databinding.ViewDataBinding {

    public final ProgressBar progressBar;
    public final TextView valueView;
    public final TextView labelView;
    public final TextView titleView;
    public final ImageView iconView;

    public MideLiaResult model;

    public ProgressItemBinding(Object bindingComponent, View view,
                               TextView titleView, ProgressBar progressBar, ImageView iconView, TextView valueView, TextView labelView) {
        // Zero observed fields are declared to the library, so this base registers no field
        // listeners.
        super(bindingComponent, view, 0);

        this.titleView = titleView;
        this.progressBar = progressBar;
        this.iconView = iconView;
        this.valueView = valueView;
        this.labelView = labelView;
    }
}
