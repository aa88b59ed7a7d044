/*
 * Abstract binding holder for a screen made of a grid layout, a progress bar and two text views.
 * The constructor stores the views it is handed as final fields, and a subclass implements
 * setViewModel to publish the view model.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.drabevia.ralvilin.training.presentation.ui.EvenNumbersGridLayout;

import evennumbers.EvenNumbersViewModel;

public abstract class EvenNumbersBinding extends androidx.databinding.ViewDataBinding {
    public final EvenNumbersGridLayout gridLayout;
    public final ProgressBar progressBar;
    public final TextView titleView;
    public final TextView valueView;
    public EvenNumbersViewModel viewModel;

    public abstract void setViewModel(EvenNumbersViewModel evenNumbersViewModel);

    public EvenNumbersBinding(Object bindingComponent, View view, EvenNumbersGridLayout evenNumbersGridLayout, ProgressBar progressBar, TextView textView, TextView textView2) {
        // The 4 is the count of observable local fields passed to ViewDataBinding.
        super(bindingComponent, view, 4);
        this.gridLayout = evenNumbersGridLayout;
        this.progressBar = progressBar;
        this.titleView = textView;
        this.valueView = textView2;
    }
}
