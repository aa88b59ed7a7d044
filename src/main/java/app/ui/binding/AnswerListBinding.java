/*
 * Abstract holder for a list screen's RecyclerView, score and title TextViews and a
 * SolveRexViewModel; a concrete subclass supplies setModel and the binding logic.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.exercise.solverex.SolveRexViewModel;

public abstract class AnswerListBinding extends androidx.databinding.ViewDataBinding {
    public final RecyclerView recyclerView;

    public final TextView scoreView;

    public final TextView titleView;

    public SolveRexViewModel model;

    public AnswerListBinding(Object bindingComponent, View root,
            RecyclerView recyclerView, TextView scoreView, TextView titleView
    ) {
        // The 5 passed up is the number of observable local fields the base ViewDataBinding tracks
        // for this layout.
        super(bindingComponent, root, 5);
        this.recyclerView = recyclerView;
        this.scoreView = scoreView;
        this.titleView = titleView;
    }

    public abstract void setModel(SolveRexViewModel model);
}
