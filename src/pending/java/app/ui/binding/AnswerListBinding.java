package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.exercise.solverex.SolveRexViewModel;

/**
 * Base for the remember-numbers answer list; subclasses bind the model through setModel.
 */
public abstract class AnswerListBinding extends o5.m_2 {
    public final RecyclerView recyclerView;

    public final TextView scoreView;

    public final TextView titleView;

    public SolveRexViewModel model;

    public AnswerListBinding(o5.d_2 bindingComponent, View root,
            RecyclerView recyclerView, TextView scoreView, TextView titleView
    ) {
        // Five observable local fields are declared, unlike the other bases which pass 0.
        super(root, 5, bindingComponent);
        this.recyclerView = recyclerView;
        this.scoreView = scoreView;
        this.titleView = titleView;
    }

    public abstract void setModel(SolveRexViewModel model);
}
