/*
 * Holds the views of a concentration screen layout for a data-binding subclass: a
 * ConcentrationView, a progress bar, a score text and a title text, all fixed at construction,
 * plus a mutable view model that subclasses store through setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.drabevia.ralvilin.training.presentation.ui.concentration.ConcentrationView;

import vm.ConcentrationViewModel;

public abstract class ConcentrationBaseBinding extends androidx.databinding.ViewDataBinding {
    public final ConcentrationView concentrationView;

    public final ProgressBar progressBar;

    public final TextView scoreView;

    public final TextView titleView;

    public ConcentrationViewModel viewModel;

    public ConcentrationBaseBinding(Object bindingComponent, View root, ConcentrationView concentrationView, ProgressBar progressBar, TextView scoreView, TextView titleView) {
        // The 4 reserves four local observer slots in the binding base class, matching the slots 0
        // to 3 that the subclass registers.
        super(bindingComponent, root, 4);

        this.concentrationView = concentrationView;
        this.progressBar = progressBar;
        this.scoreView = scoreView;
        this.titleView = titleView;
    }

    public abstract void setViewModel(ConcentrationViewModel viewModel);
}
