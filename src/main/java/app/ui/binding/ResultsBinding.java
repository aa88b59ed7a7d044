/*
 * Abstract binding holder for a results screen. A container layout, two nested result-item
 * bindings, a list and a scroll view are stored once by the constructor, and a subclass implements
 * setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.ralvilin.trainingresult.ZenbeTiaResultViewModel;

public abstract class ResultsBinding extends androidx.databinding.ViewDataBinding {
    public final LinearLayout container;
    public final ResultItemBinding2 leftPanel;
    public final ResultItemBinding2 rightPanel;
    public final RecyclerView listView;
    public final NestedScrollView scrollView;
    public ZenbeTiaResultViewModel viewModel;

    public abstract void setViewModel(ZenbeTiaResultViewModel viewModel);

    /**
     * Parameters arrive in layout order, not field order: the first nested binding becomes
     * leftPanel and the LinearLayout becomes container.
     */
    public ResultsBinding(Object bindingComponent, View view, ResultItemBinding2 layoutResult, LinearLayout linearLayout, ResultItemBinding2 layoutResult2, RecyclerView recyclerView, NestedScrollView nestedScrollView) {
        super(bindingComponent, view, 5);
        this.leftPanel = layoutResult;
        this.container = linearLayout;
        this.rightPanel = layoutResult2;
        this.listView = recyclerView;
        this.scrollView = nestedScrollView;
    }
}
