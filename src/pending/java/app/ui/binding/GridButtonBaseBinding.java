package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;

import databinding.BaseBinding;
import databinding.BindingComponent;
import lineofsight.LineOfSightViewModel;

/**
 * Base class for a grid-and-button layout. It passes 2 to the base constructor, and subclasses
 * store the model through setModel.
 */
public abstract class GridButtonBaseBinding extends BaseBinding {

	public final Button actionButton;
	public final GridLayout gridLayout;

	public LineOfSightViewModel model;

	public GridButtonBaseBinding(BindingComponent bindingComponent, View root,
			GridLayout gridLayout, Button actionButton) {
		super(root, 2, bindingComponent);

		this.gridLayout = gridLayout;
		this.actionButton = actionButton;
	}

	public abstract void setModel(LineOfSightViewModel Model);
}
