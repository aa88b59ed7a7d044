/*
 * Abstract data binding for an exercise screen built from a root layout, a grid, a progress bar,
 * two text views and an icon. A subclass passes the views in and implements setViewModel to attach
 * an ExerciseViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.prilerix.ExerciseViewModel;

public abstract class TrainingBaseBinding extends androidx.databinding.ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final GridLayout gridLayout;
    public final ProgressBar progressBar;
    public final TextView titleView;
    public final TextView subtitleView;
    public final ImageView iconView;
    public ExerciseViewModel viewModel;

    public TrainingBaseBinding(
            Object bindingComponent,
            View root, ConstraintLayout rootLayout,
            GridLayout gridLayout,
            ProgressBar progressBar,
            TextView titleView,
            TextView subtitleView,
            ImageView iconView
    ) {
        // The count of 4 gives a subclass four local observable-field slots for values from the
        // ExerciseViewModel.
        super(bindingComponent, root, 4);
        this.rootLayout = rootLayout;
        this.gridLayout = gridLayout;
        this.progressBar = progressBar;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.iconView = iconView;
    }

    public abstract void setViewModel(ExerciseViewModel viewModel);
}
