/*
 * Abstract base for result bindings that holds a title, an icon, a value and a container view,
 * plus boundItem for the subclass's data. The three constructors take the same roles in different
 * types and orders, so a subclass picks one by its argument types. iconView, valueView and
 * containerView are typed loosely as View or Object, and subclasses cast them back.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import databinding.BaseBinding;
import androidx.databinding.DataBindingComponent;

public abstract class ResultBaseBinding extends BaseBinding {

	public final View iconView;
	public final TextView titleView;
	/**
	 * Holds a TextView from the first two constructors or a LineChartBaseBinding from the third.
	 */
	public final Object valueView;
	public final View containerView;

	public ResultBaseBinding(DataBindingComponent bindingComponent, View root, TextView titleView,
			TextView valueView, TextView iconView, ProgressBar containerView) {
		super(root, 0, bindingComponent);

		this.titleView = titleView;
		this.valueView = valueView;
		this.iconView = iconView;
		this.containerView = containerView;
	}

	public ResultBaseBinding(DataBindingComponent bindingComponent, View root, TextView titleView,
			ProgressBar containerView, ImageView iconView, TextView valueView) {
		super(root, 0, bindingComponent);

		this.titleView = titleView;
		this.containerView = containerView;
		this.iconView = iconView;
		this.valueView = valueView;
	}

	public ResultBaseBinding(DataBindingComponent bindingComponent, View root,
			LineChartBaseBinding chartView, LinearLayout containerView, TextView titleView, ScrollView iconView) {
		super(root, 1, bindingComponent);

		this.valueView = chartView;
		this.containerView = containerView;
		this.titleView = titleView;
		this.iconView = iconView;
	}

	/**
	 * Typed as Object so each subclass casts it to its own item type, as ExerciseCardBinding does
	 * with CourseResult.
	 */
	public Object boundItem;
}
