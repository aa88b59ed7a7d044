/*
 * Abstract base that keeps six views of a statistics item as final fields. It also has three
 * mutable model fields that the constructor leaves unset, so they stay 0 and null until assigned.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import databinding.BaseBinding;
import androidx.databinding.DataBindingComponent;
import exercise.Exercise;
import training.result.LineOfSightResult;

public abstract class StatisticsBaseBinding extends BaseBinding {

	public final ImageView iconView;
	public final TextView labelView, subtitleView, summaryView, titleView, valueView;

	public int statusIndex;
	public LineOfSightResult detailModel;
	public Exercise dataModel;

	public StatisticsBaseBinding(DataBindingComponent bindingComponent, View root, TextView titleView, TextView valueView,
									   TextView labelView, TextView subtitleView, ImageView iconView, TextView summaryView) {
		super(root, 0, bindingComponent);

		this.titleView = titleView;
		this.valueView = valueView;
		this.labelView = labelView;
		this.summaryView = summaryView;
		this.subtitleView = subtitleView;
		this.iconView = iconView;
	}
}
