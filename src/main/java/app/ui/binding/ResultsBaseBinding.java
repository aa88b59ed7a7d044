/*
 * Holds the views of a results screen (a RecyclerView list, a ComposeView, a progress bar and
 * three text views) plus a TelleTiaViewModel field that subclasses set through setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;

import app.telletia.TelleTiaViewModel;
import androidx.databinding.ViewDataBinding;

public abstract class ResultsBaseBinding extends ViewDataBinding {
    public TelleTiaViewModel viewModel;
    public final RecyclerView resultsList;
    public final TextView titleView;
    public final ComposeView composeView;
    public final ProgressBar progressBar;
    public final TextView summaryView;
    public final TextView detailView;

    public ResultsBaseBinding(Object bindingComponent, View view, RecyclerView recyclerView, TextView textView, ComposeView composeView2, ProgressBar progressBar2, TextView textView2, TextView textView3) {
        // The 6 is the number of local field slots the data binding base class reserves for
        // observed values.
        super(bindingComponent, view, 6);
        this.resultsList = recyclerView;
        this.titleView = textView;
        this.composeView = composeView2;
        this.progressBar = progressBar2;
        this.summaryView = textView2;
        this.detailView = textView3;
    }

    public abstract void setViewModel(TelleTiaViewModel telleTiaViewModel);
}
