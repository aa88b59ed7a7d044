/*
 * Wires a chart card layout that has no bound variables. It locates the views, clears their tags
 * and requests one pass. That pass only clears the dirty flag, so this binding never writes any
 * view values.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import com.google.android.material.card.MaterialCardView;
import com.ralvilin.alexander.ralvilin.R;

public class ChartBinding extends BaseStateBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.empty_layout, 2);
        sViewsWithIds.put(R.id.title_text_view, 3);
        sViewsWithIds.put(R.id.line_chart, 4);
        sViewsWithIds.put(R.id.progress_bar, 5);
        sViewsWithIds.put(R.id.config_annotation_view, 6);
    }
    public long mDirtyFlags;

    public ChartBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: 0 and 1 are the card and its inner layout, and slots 2 to 6 come from the
        // id map.
        this(bindingComponent, root, mapBindings(root, 7, null, sViewsWithIds));
    }
    private ChartBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, 0, bindingComponent);
        // The inherited model field receives the view in slot 2, which the id map assigns to the
        // empty layout.
        this.mModel = (View) bindings[2];
        // Assigned after the superclass call; invalidateAll below then narrows it to 0x1.
        this.mDirtyFlags = -1L;
        ((MaterialCardView) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Reports success for any id without storing the variable.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clearing the flag is the only effect of a pass, and it makes hasPendingBindings return
        // false afterward.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
