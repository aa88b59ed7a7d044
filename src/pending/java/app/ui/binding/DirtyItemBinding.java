/*
 * A binding for a layout with a LinearLayout root and no variables or observed fields, so zero
 * local fields go to the base class. Its dirty state is one bit: g sets it to 1 before calling l,
 * c clears it without touching any view, and f reports whether it is set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DirtyItemBinding extends ViewDataBinding {
    public long mDirtyFlags = -1L;

    public DirtyItemBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.i(view, 1, null, null));
    }

    private DirtyItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        ((LinearLayout)bindings[0]).setTag(null);
        p(view);
        this.g();
    }

    @Override
    public final void c() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean f() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void g() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        this.l();
    }

    @Override
    public final boolean j(final int localFieldId, final int fieldId, final Object obj) {
        // No fields are observed, so no change is ever reported.
        return false;
    }

    @Override
    public final boolean q(final int variableId, final Object variable) {
        return true;
    }
}
