/*
 * Abstract data binding for a layout with a single text view, typed by the EntityId kind that its
 * viewModel holds.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import app.template.EntityId;

public abstract class SingleTextBinding<T extends EntityId> extends androidx.databinding.ViewDataBinding {

    public final TextView textView;
    public T viewModel;

    public SingleTextBinding(
            androidx.databinding.DataBindingComponent component,
            View root,
            TextView textView
    ) {
        // The count of 0 means no observable fields are set aside for this layout.
        super(component, root, 0);
        this.textView = textView;
    }

}
