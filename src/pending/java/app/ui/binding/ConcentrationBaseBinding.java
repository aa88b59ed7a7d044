package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.drabevia.ralvilin.training.presentation.ui.concentration.ConcentrationView;

import o5.d_2;
import o5.m_2;
import vm.ConcentrationViewModel;

/**
 * Holds the shared views of the concentration screen; the 4 passed to the superclass is the count
 * of observed fields.
 */
public abstract class ConcentrationBaseBinding extends m_2 {
    public final ConcentrationView concentrationView;

    public final ProgressBar progressBar;

    public final TextView scoreView;

    public final TextView titleView;

    public ConcentrationViewModel viewModel;

    public ConcentrationBaseBinding(d_2 bindingComponent, View root, ConcentrationView concentrationView, ProgressBar progressBar, TextView scoreView, TextView titleView) {
        super(root, 4, bindingComponent);

        this.concentrationView = concentrationView;
        this.progressBar = progressBar;
        this.scoreView = scoreView;
        this.titleView = titleView;
    }

    public abstract void setViewModel(ConcentrationViewModel viewModel);
}
