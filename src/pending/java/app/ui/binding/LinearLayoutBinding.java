/*
 * Binding for a layout whose single mapped view is a root LinearLayout with no bound expressions.
 * Its flag methods therefore only set, clear or test one dirty value.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

public class LinearLayoutBinding extends o5.m_2 {
    public long mDirtyFlags;

    @Override
    public final void c() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean f() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void g() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        l();
    }

    @Override
    public final boolean j(int i, int i2, Object obj) {
        // No fields are observed, so no change is ever reported.
        return false;
    }

    @Override
    public final boolean q(int i, Object obj) {
        // Accepts every variable id without storing anything.
        return true;
    }

    public LinearLayoutBinding(o5.d_2 bindingComponent, View view) {
        super(view, 0, bindingComponent);
        this.mDirtyFlags = -1L;
        // Maps exactly one view, the root, with no id table to look up.
        Object[] objArrMapBindings = o5.m_2.i(view, 1, null, null);
        LinearLayout linearLayout = (LinearLayout) objArrMapBindings[0];
        linearLayout.setTag(null);
        p(view);
        g();
    }
}
