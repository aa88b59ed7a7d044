/*
 * Binding for a layout whose only mapped view is its root LinearLayout. It holds no variables and
 * sets no view properties, so its overrides only maintain the mDirtyFlags value that f() reports
 * as pending.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

public class EmptyLayoutBinding extends o5.m_2 {

    public EmptyLayoutBinding(o5.d_2 bindingComponent, View root) {
        // A one-slot array with no id table: slot 0 is the root.
        this(bindingComponent, root, o5.m_2.i(root, 1, null, null));
    }

    private EmptyLayoutBinding(o5.d_2 bindingComponent, View root, Object[] bindings) {
        super(root, 0, bindingComponent);
        ((LinearLayout) bindings[0]).setTag(null);
        p(root);
        g();
    }

    @Override
    public final void g() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        l();
    }

    @Override
    public final boolean f() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean j(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean q(int variableId, Object variable) {
        // Every variable id is reported as accepted, but nothing is stored or marked dirty.
        return true;
    }

    @Override
    public final void c() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
}
