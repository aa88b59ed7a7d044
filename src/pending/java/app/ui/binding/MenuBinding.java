/*
 * Binds a menu layout whose five text views (continue, restart, settings, description and exit)
 * are found by id into slots 1 to 5, with the root LinearLayout at slot 0. It has no variables or
 * observed values, so its shown methods only set, test and clear dirtyFlags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvilin.alexander.ralvilin.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class MenuBinding extends MenuItemsBaseBinding {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.continue_view, 1);
        VIEW_IDS.put(R.id.restart_view, 2);
        VIEW_IDS.put(R.id.settings_view, 3);
        VIEW_IDS.put(R.id.description_view, 4);
        VIEW_IDS.put(R.id.exit_view, 5);
    }

    public long dirtyFlags = -1L;

    public MenuBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.i(view, 6, null, VIEW_IDS));
    }

    private MenuBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The base constructor gets the views from slots 1, 4, 5, 2 and 3, that is continue,
        // description, exit, restart and settings, not in slot order.
        super(bindingComponent, view, (TextView) bindings[1], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[2], (TextView) bindings[3]);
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
            this.dirtyFlags = 1;
        }
        l();
    }

    @Override
    public final boolean q(int variableId, Object value) {
        // Every variable id is reported as handled, and the value is ignored.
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
