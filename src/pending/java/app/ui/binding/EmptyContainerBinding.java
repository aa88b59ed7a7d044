/*
 * Binds a layout whose root LinearLayout has no bound expressions or variables, so each pass only
 * clears the dirty state.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class EmptyContainerBinding extends ViewDataBinding {
    public long mDirtyFlags = -1L;

    public EmptyContainerBinding(DataBindingComponent bindingComponent, View root) {
        // Only one slot is mapped, holding the root LinearLayout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(root, 1, null, null));
    }

    private EmptyContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 keeps hasPendingBindings returning true until executeBindings runs and
            // resets the flags to zero.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and ignores the value, since nothing in the layout reads it.
        return true;
    }
}
