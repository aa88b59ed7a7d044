/*
 * Abstract data-binding base that holds the four views of a circular progress layout (a title,
 * value and label text plus a CircularProgressView) and a GreenDotViewModel item; a concrete
 * subclass supplies setSummary and the binding logic.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.drabevia.ralvilin.training.presentation.ui.CircularProgressView;

import dn.GreenDotViewModel;

public abstract class CircularProgressBindingBase extends ViewDataBinding {
    public final TextView titleView;
    public final TextView valueView;
    public final CircularProgressView progressView;
    public final TextView labelView;

    // variables
    public GreenDotViewModel item;

    public CircularProgressBindingBase(Object bindingComponent, View root, TextView titleView, TextView valueView, CircularProgressView progressView, TextView labelView) {
        // Reserves two observable field slots in ViewDataBinding for the subclass to register
        // LiveData or observables into.
        super(bindingComponent, root, 2);
        this.titleView = titleView;
        this.valueView = valueView;
        this.progressView = progressView;
        this.labelView = labelView;
    }

    public abstract void setSummary(GreenDotViewModel summary);
}
