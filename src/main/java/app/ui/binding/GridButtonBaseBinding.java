/*
 * Abstract binding base that holds a grid layout, an action button and a LineOfSightViewModel. The
 * 2 passed to ViewDataBinding reserves two observable slots for subclasses.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;

import androidx.databinding.ViewDataBinding;
import lineofsight.LineOfSightViewModel;

public abstract class GridButtonBaseBinding extends ViewDataBinding {

	public final Button actionButton;
	public final GridLayout gridLayout;

	public LineOfSightViewModel model;

	public GridButtonBaseBinding(Object bindingComponent, View root,
			GridLayout gridLayout, Button actionButton) {
		super(bindingComponent, root, 2);

		this.gridLayout = gridLayout;
		this.actionButton = actionButton;
	}

	public abstract void setModel(LineOfSightViewModel Model);
}
