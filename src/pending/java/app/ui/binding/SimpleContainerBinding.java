/*
 * Binding for a layout whose root is a LinearLayout and that binds no values. Its only state is
 * dirtyFlags: g sets it to 0x1, c clears it, and f reports whether it is non-zero.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

public class SimpleContainerBinding extends o5.m_2 {

    public long dirtyFlags = -1L;

    public SimpleContainerBinding(o5.d_2 bindingComponent, View root) {
        // A single-slot array is requested, since the root is the only view used.
        this(bindingComponent, root, o5.m_2.i(root, 1, null, null));
    }

    private SimpleContainerBinding(o5.d_2 bindingComponent, View root, Object[] bindings) {
        super(root, 0, bindingComponent);

        ((LinearLayout) bindings[0]).setTag(null);
        p(root);
        g();
    }

    @Override
    public final boolean j(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean q(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void c() {
        // Clearing the flags is the whole pass, since no views are written.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean f() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void g() {
        synchronized (this) {
            // Bit 0x1 is set before l runs, so f reports a pending update until c runs.
            dirtyFlags = 0x1L;
        }
        l();
    }
}
