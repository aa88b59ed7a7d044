/*
 * Binding for a layout with no variables, whose only slot is its root LinearLayout. Construction
 * clears the root's tag and queues a pass. The pass only resets the dirty flag, which turns
 * hasPendingBindings false.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import binding.BindingUtils;

public class EmptyLayoutBinding2 extends BindingUtils {

    public long mDirtyFlags = -1L;

    public EmptyLayoutBinding2(DataBindingComponent bindingComponent, View root) {
        // One slot and no id map, so the root is the only view located.
        this(bindingComponent, root, mapBindings(root, 1, null, null));
    }
    private EmptyLayoutBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, 0, bindingComponent);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only dirty bit this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as set, although nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
