/*
 * Shows a Schulte table configuration as two text lines, one for the row count and one for the
 * column count, each formatted from a string resource. The model is set through setVariable and
 * marks bit 0x1; invalidateAll marks bit 0x2 for a full rebind, and executeBindings rebuilds both
 * texts when either bit is set. No observable fields are registered, so the texts only change when
 * the model is set again or the binding is invalidated.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.ralvilin.alexander.ralvilin.R;

import app.data.mode.ComplexFieldConfig;

public class SchulteSettingsBinding extends BaseStateBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    // views
    public final TextView rowCountView;
    public final TextView columnCountView;

    static {
        // Only the title has an id entry; slots 0 to 2 (card root, row count, column count) are
        // filled by mapBindings without entries here.
        sViewsWithIds.put(R.id.config_title_text_view, 3);
    }

    public SchulteSettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private SchulteSettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, 0, bindingComponent);
        TextView configTitleView = (TextView) bindings[3];
        ((MaterialCardView) bindings[0]).setTag(null);
        this.rowCountView = (TextView) bindings[1];
        this.rowCountView.setTag(null);
        this.columnCountView = (TextView) bindings[2];
        this.columnCountView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit; it lies inside the 0x3 mask read in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Variable id 2 stores the model directly and marks bit 0x1; any other id returns false.
        if (2 == variableId) {
            this.mModel = (ComplexFieldConfig) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(2);
            requestRebind();
            return true;
        }
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: nothing is observed, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ComplexFieldConfig model = (ComplexFieldConfig) this.mModel;
        long modelDirty = dirtyFlags & 0x3L;
        String rowCountText;
        String columnCountText;

        if (modelDirty != 0L) {
            int rowCount;
            int columnCount;
            // With a null model both counts fall back to 0, so the texts are still formatted
            // rather than left empty.
            if (model != null) {
                rowCount = model.getRows();
                columnCount = model.getColumns();
            } else {
                rowCount = 0;
                columnCount = 0;
            }
            // Each count is boxed as the single format argument of its resource; a model with 4
            // rows gives the row-count resource formatted with 4.
            rowCountText = rowCountView.getResources().getString(R.string.schulte_table_settings_row_count, Integer.valueOf(rowCount));
            columnCountText = columnCountView.getResources().getString(R.string.schulte_table_settings_column_count, Integer.valueOf(columnCount));
        } else {
            rowCountText = null;
            columnCountText = null;
        }
        if (modelDirty != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rowCountView, rowCountText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.columnCountView, columnCountText);
        }
    }
}
