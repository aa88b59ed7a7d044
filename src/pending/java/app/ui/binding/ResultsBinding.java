package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import results.ResultsViewModel;

/**
 * Abstract results binding with two nested panel bindings and a scrollable list.
 */
public abstract class ResultsBinding extends o5.m_2 {
    public final LinearLayout container;
    public final ResultItemBinding2 leftPanel;
    public final ResultItemBinding2 rightPanel;
    public final RecyclerView listView;
    public final NestedScrollView scrollView;
    public ResultsViewModel viewModel;

    public abstract void setViewModel(ResultsViewModel viewModel);

    public ResultsBinding(o5.d_2 bindingComponent, View view, ResultItemBinding2 layoutResult, LinearLayout linearLayout, ResultItemBinding2 layoutResult2, RecyclerView recyclerView, NestedScrollView nestedScrollView) {
        // The 5 is the number of observable fields the binding tracks.
        super(view, 5, bindingComponent);
        this.leftPanel = layoutResult;
        this.container = linearLayout;
        this.rightPanel = layoutResult2;
        this.listView = recyclerView;
        this.scrollView = nestedScrollView;
    }
}
