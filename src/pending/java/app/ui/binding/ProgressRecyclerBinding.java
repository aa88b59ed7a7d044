/*
 * Abstract binding holder for an exercise screen with a list, a linear progress bar and three text
 * views. The constructor stores them, and a subclass implements setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import config.ExerciseViewModel;

public abstract class ProgressRecyclerBinding extends o5.m_2 {
    public final RecyclerView recyclerView;
    public final ProgressBar progressBar;
    public final TextView titleView;
    public final TextView valueView;
    public final TextView maxView;
    public ExerciseViewModel viewModel;

    public abstract void setViewModel(ExerciseViewModel exerciseViewModel);

    /**
     * Text views arrive as title, value, then max, with the progress bar between the first two.
     * The 6 matches the six observable slots that TrainingBinding registers.
     */
    public ProgressRecyclerBinding(o5.d_2 bindingComponent, View view, RecyclerView recyclerView, TextView textView, ProgressBar progressBar, TextView textView2, TextView textView3) {
        super(view, 6, bindingComponent);
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
        this.titleView = textView;
        this.valueView = textView2;
        this.maxView = textView3;
    }
}
