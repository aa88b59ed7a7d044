/*
 * Binds a layout whose only mapped view is a root ScrollView and which has no variables or
 * observed values. The dirty flag exists only so that hasPendingBindings and executeBindings
 * follow the usual request-then-bind cycle.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ScrollContentBinding extends ViewDataBinding {
    public final ScrollView scrollView;
    public long dirtyFlags;

    public ScrollContentBinding(DataBindingComponent bindingComponent, View view) {
        // The one-slot bindings array holds the root ScrollView at index 0.
        this(bindingComponent, view, (ScrollView) mapBindings(bindingComponent, view, 1, null, null)[0]);
    }

    private ScrollContentBinding(DataBindingComponent bindingComponent, View view, ScrollView rootScrollView) {
        super(bindingComponent, view, 0);
        this.scrollView = rootScrollView;
        this.dirtyFlags = -1L;
        this.scrollView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag this binding uses.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Any variable id is reported as handled, but the value is discarded.
        return true;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            // There is nothing to bind, so a pass only clears the flags.
            this.dirtyFlags = 0;
        }
    }
}
