/*
 * Binding for a layout with a single root LinearLayout and no bound variables. executeBindings
 * only clears the dirty flags, so hasPendingBindings reports true from construction until the
 * first pass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import databinding.BindingUtils;

public class ContainerBinding extends BindingUtils {

    public long dirtyFlags = -1L;

    public ContainerBinding(DataBindingComponent bindingComponent, View view) {
        super(view, 0, bindingComponent);

        // One binding slot, holding the root LinearLayout.
        Object[] bindings = mapBindings(view, 1, null, null);

        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(view);

        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags == 0L) return false;
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }

        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int status, Object observable) {
        // There are no observed fields, so no change is ever accepted.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Every variable id is accepted but its value is not stored.
        return true;
    }
}
