package app.ui.binding;

import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ScrollContentBinding extends ViewDataBinding {
    public final ScrollView scrollView;
    public long dirtyFlags;

    /**
     * Binds a layout whose only bound view is the root ScrollView.
     */
    public ScrollContentBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, (ScrollView) ViewDataBinding.i(view, 1, null, null)[0]);
    }

    private ScrollContentBinding(DataBindingComponent bindingComponent, View view, ScrollView rootScrollView) {
        super(view, 0, bindingComponent);
        this.scrollView = rootScrollView;
        this.dirtyFlags = -1L;
        this.scrollView.setTag(null);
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
            // There are no variables or observed fields, so bit 0 only marks the first pass.
            this.dirtyFlags = 1;
        }
        l();
    }

    @Override
    public final boolean q(int variableId, Object value) {
        // Accepts every variable id without storing it.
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
