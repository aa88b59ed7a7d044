/*
 * Holds references to the views of a course training layout, plus the bound view model, and leaves
 * the actual binding work to a subclass. The constructor passes the component and root to
 * ViewDataBinding with one local field, then stores each view it is given in a final field. A
 * subclass supplies setViewModel to provide the model.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import app.course2.CourseTrainingViewModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the course training layout; the concrete subclass holds the binding logic for the view
 * model.
 */
public abstract class FloatingActionBinding extends ViewDataBinding {
    /**
     * The constructor does not assign this field, so it stays null until something sets it.
     */
    public CourseTrainingViewModel viewModel;
    public final FrameLayout chartHolder;
    public final FrameLayout configHolder;
    /**
     * Unlike the other fields, this one holds the binding of an included selector layout rather
     * than a plain view.
     */
    public final SelectorLayoutBinding selectorLayout;
    public final FrameLayout progressHolder;
    public final FrameLayout resultHolder;
    public final LinearLayout contentLayout;
    public final FrameLayout emptyHolder;
    public final ImageView iconImageView;
    public final TextView titleTextView;
    public final ExtendedFloatingActionButton actionButton;

    /**
     * The views are not looked up here, so the caller must pass them already found, and any null
     * argument is stored as it is.
     */
    public FloatingActionBinding(DataBindingComponent bindingComponent, View root, FrameLayout chartHolder,
            FrameLayout configHolder, SelectorLayoutBinding selectorLayout, FrameLayout progressHolder,
            FrameLayout resultHolder, LinearLayout contentLayout, FrameLayout emptyHolder,
            ImageView iconImageView, TextView titleTextView, ExtendedFloatingActionButton actionButton) {
        // One local field is reserved for observable data in the subclass.
        super(bindingComponent, root, 1);
        this.chartHolder = chartHolder;
        this.configHolder = configHolder;
        this.selectorLayout = selectorLayout;
        this.progressHolder = progressHolder;
        this.resultHolder = resultHolder;
        this.contentLayout = contentLayout;
        this.emptyHolder = emptyHolder;
        this.iconImageView = iconImageView;
        this.titleTextView = titleTextView;
        this.actionButton = actionButton;
    }

    /**
     * Implementations are expected to store the view model and request a rebind.
     */
    public abstract void setViewModel(CourseTrainingViewModel viewModel);
}
