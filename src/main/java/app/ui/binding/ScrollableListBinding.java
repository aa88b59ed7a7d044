/*
 * Abstract data binding for a layout with a header, a title, a RecyclerView and a
 * NestedScrollView. A subclass passes the views in through the constructor and implements
 * setViewModel to attach a MelsaRelViewModel, which it keeps in viewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.exercise.result.MelsaRelViewModel;

public abstract class ScrollableListBinding extends androidx.databinding.ViewDataBinding {

    public final LinearLayout headerLayout;
    public final RecyclerView recyclerView;
    public final TextView titleView;
    public final NestedScrollView scrollView;
    public MelsaRelViewModel viewModel;

    public ScrollableListBinding(
            Object component,
            View root,
            LinearLayout headerLayout,
            RecyclerView recyclerView,
            TextView titleView,
            NestedScrollView scrollView
    ) {
        // The count of 2 gives a subclass two local observable-field slots for values from the
        // view model.
        super(component, root, 2);
        this.headerLayout = headerLayout;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.scrollView = scrollView;
    }


    public abstract void setViewModel(MelsaRelViewModel viewModel);
}
