package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import app.template.EntityId;

/**
 * Base for a layout with one text view bound to an entity id.
 */
public abstract class SingleTextBinding extends o5.m_2 {

    public final TextView textView;
    public EntityId viewModel;

    public SingleTextBinding(
            o5.d_2 component,
            View root,
            TextView textView
    ) {
        // No observable field slots are reserved.
        super(root, 0, component);
        this.textView = textView;
    }

}
