/*
 * Abstract binding base that keeps the views of an exercise statistics screen as final fields,
 * together with the current StatisticsViewModel. The binding logic is left to subclasses;
 * ChartScreenBinding2 fills these fields from its mapped views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.args.StatisticsViewModel;

public abstract class ExerciseSetBaseBinding extends ViewDataBinding {

	public final FrameLayout bestResultFrame, chartFrame, configDependedChartFrame, configFrame, currentResultFrame;
	public final ExtendedFloatingActionButton actionButton;
	public final LinearLayout contentLayout;
	/**
	 * May be null when the subclass's layout has no view for it, as ChartScreenBinding2 allows.
	 */
	public final ChartHolder chartModeSelector;
	public final ImageView iconView;
	public final TextView titleView;

	/**
	 * Not set by this constructor; setViewModel implementations assign it and executeBindings
	 * reads it.
	 */
	public StatisticsViewModel viewModel;

	public ExerciseSetBaseBinding(DataBindingComponent bindingComponent, View root,
			FrameLayout bestResultFrame, FrameLayout chartFrame, ChartHolder chartModeSelector,
			FrameLayout configDependedChartFrame, FrameLayout configFrame, LinearLayout contentLayout,
			FrameLayout currentResultFrame, ImageView iconView, TextView titleView,
			ExtendedFloatingActionButton actionButton) {
		// The 1 reserves one observable slot, which ChartScreenBinding2 uses as local field 0 for
		// the training status LiveData.
		super(bindingComponent, root, 1);

		this.bestResultFrame = bestResultFrame;
		this.chartFrame = chartFrame;
		this.chartModeSelector = chartModeSelector;
		this.configDependedChartFrame = configDependedChartFrame;
		this.configFrame = configFrame;
		this.contentLayout = contentLayout;
		this.currentResultFrame = currentResultFrame;
		this.iconView = iconView;
		this.titleView = titleView;
		this.actionButton = actionButton;
	}

	public abstract void setViewModel(StatisticsViewModel ViewModel);
}
