/*
 * Concrete chart-screen binding that maps the inflated view tree into a nine-slot array, hands the
 * typed views to ChartBaseBinding and clears their tags. It has no data variables, so its dirty
 * flag only records whether a first rebind is still pending, and executeBindings just clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.ralvilin.alexander.ralvilin.R;

public class ChartScreenBinding extends ChartBaseBinding {

    /**
     * Maps layout view ids to their slot in the bindings array; slots 0 and 1 are not listed and
     * hold the root CoordinatorLayout and the content LinearLayout.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.chart_mode_selector_layout, 2);
        // The scroll view gets slot 3 but is not kept in any field.
        viewIds.put(R.id.scroll_view, 3);
        viewIds.put(R.id.current_result_layout, 4);
        viewIds.put(R.id.best_result_layout, 5);
        viewIds.put(R.id.config_layout, 6);
        viewIds.put(R.id.config_depended_chart_layout, 7);
        viewIds.put(R.id.chart_layout, 8);
    }

    public ChartScreenBinding(Object bindingComponent, View root) {
        this(bindingComponent, root, mapBindings((androidx.databinding.DataBindingComponent) bindingComponent, root, 9, null, viewIds));
    }

    private ChartScreenBinding(Object bindingComponent, View root, Object[] bindings) {
        // Slot 2 is wrapped with ChartHolder.bind only if a view was found there; otherwise the
        // selector field stays null.
        super(bindingComponent, root, (FrameLayout) bindings[5],
                (FrameLayout) bindings[8],
                bindings[2] != null ? ChartHolder.bind((View) bindings[2]) : null,
                (FrameLayout) bindings[7],
                (FrameLayout) bindings[6],
                (LinearLayout) bindings[1],
                (FrameLayout) bindings[4]);
        this.contentLayout.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit ever set here; any non-zero value makes hasPendingBindings
            // report true until executeBindings runs.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Variable id 10 is accepted but not stored, so the call never marks anything dirty.
        if (10 == variableId) {
            return true;
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
}
