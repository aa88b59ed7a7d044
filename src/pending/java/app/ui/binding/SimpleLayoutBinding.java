/*
 * Data-binding class for a layout bound only through its root LinearLayout; it holds no variables,
 * registers no observers and sets no view values.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

public class SimpleLayoutBinding extends o5.m_2 {

    public long mDirtyFlags = -1L;

    public SimpleLayoutBinding(o5.d_2 bindingComponent, View root) {
        this(bindingComponent, root, o5.m_2.i(root, 1, null, null));
    }

    private SimpleLayoutBinding(o5.d_2 bindingComponent, View root, Object[] bindings) {
        super(root, 0, bindingComponent);
        ((LinearLayout) bindings[0]).setTag(null);
        p(root);
        g();
    }

    @Override
    public final void g() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        l();
    }

    @Override
    public final boolean f() {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean q(int variableId, Object variable)  {
            // Reports every variable id as accepted while storing nothing.
            return true;
    }

    @Override
    public final boolean j(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void c() {
        // A pass just resets the dirty bits, so f() stays false until the next g() call sets 0x1.
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
}
