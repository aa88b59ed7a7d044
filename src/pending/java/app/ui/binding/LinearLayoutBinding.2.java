/*
 * A data binding for a root LinearLayout with nothing to bind. The constructor clears the root's
 * tag and calls g, which sets bit 0. c only zeroes the flags, so f reports pending work from
 * construction until c has run.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds a LinearLayout root with nothing to bind.
 */
public class LinearLayoutBinding extends ViewDataBinding {
    /**
     * -1 marks every bit; g in the constructor narrows it to 1, and c resets it to 0.
     */
    public long dirtyFlags = -1L;

    public LinearLayoutBinding(DataBindingComponent bindingComponent, View view) {
        // A single slot is requested: the root LinearLayout, read as bindings[0] by the private
        // constructor.
        this(bindingComponent, view, ViewDataBinding.i(view, 1, null, null));
    }

    private LinearLayoutBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        ((LinearLayout) bindings[0]).setTag(null);
        p(view);
        g();
    }

    @Override
    public final boolean f() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void g() {
        synchronized (this) {
            // Bit 0 only marks the first pass. c() clears it without touching views.
            this.dirtyFlags = 1;
        }
        l();
    }

    @Override
    public final boolean q(int variableId, Object value) {
        // Any variable id is reported as handled.
        return true;
    }

    @Override
    public final boolean j(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void c() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
