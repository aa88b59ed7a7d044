/*
 * Binds a settings card to a single model variable, which drives three visibility toggles and two
 * formatted count labels. Setting the model or invalidating marks dirty bits and requests a
 * rebind. executeBindings later takes a snapshot of those bits, clears them, reads the model once
 * and pushes the values into five text views. Every read and write of the dirty flags happens
 * under the instance lock, while the view updates happen outside it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.data.mode.MideLiaConfig;
import androidx.databinding.DataBindingComponent;
import com.google.android.material.card.MaterialCardView;
import com.ralvilin.alexander.ralvilin.R;

public class SchulteSettingsBinding2 extends BaseStateBinding  {

    /**
     * Maps the config title view to binding slot 6. The view is found by id during mapping but is
     * not kept as a field.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.config_title_text_view, 6);
    }
    // dirty flags: 0x1 model, 0x2 full rebind
    public long mDirtyFlags = -1L;
    public final TextView mboundView1;
    public final TextView mboundView2;
    public final TextView mboundView3;
    public final TextView mboundView4;
    public final TextView mboundView5;

    public SchulteSettingsBinding2(DataBindingComponent bindingComponent, View root) {
        // Collects seven view slots from the layout: slot 0 is the card root, slots 1 to 5 are the
        // bound text views and slot 6 is the title mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private SchulteSettingsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, 0, bindingComponent);
        ((MaterialCardView) bindings[0]).setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Makes the first pending pass push every value, even though no model is set yet.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, because a full rebind already covers any partial
                // change that is pending.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Variable id 2 is the only one accepted; any other id returns false so the caller can
        // tell it was not bound here. The cast throws ClassCastException for an object that is not
        // a MideLiaConfig.
        if (2 == variableId) {
            this.mModel = (MideLiaConfig) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(2);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected final void executeBindings() {
        // Copying and zeroing the flags inside the lock means a setVariable that arrives mid-pass
        // sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MideLiaConfig model = (MideLiaConfig) mModel;
        int modelRows = 0;
        int modelColumns = 0;
        int modelColumnsVisibleViewGONEViewVISIBLE = 0;
        int modelIsRowVisibleViewGONEViewVISIBLE = 0;
        int modelIsAnnotationVisibleRowHintViewAndroidViewVISIBLE = 0;
        String modelAndroidStringMideLiaSettingsColumnCountModelColumns = null;
        String modelAndroidStringMideLiaSettingsRowCountModelRows = null;
        boolean modelIsRowVisible1 = false;
        boolean modelIsColumnVisible1 = false;
        boolean modelIsAnnotationVisible = false;

        // Only bit 0x1 (model set) or bit 0x2 (full rebind) forces a recompute; with neither bit
        // set, no view is touched.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null model every value keeps its default: both counts are 0 and every
                // flag is false. The three toggled views therefore become GONE, and both labels
                // show their count strings formatted with 0.
                if (model != null) {
                    // read model.isRandomized (colored mode)
                    modelIsColumnVisible1 = model.isRandomized();
                    // read model.columns
                    modelColumns = model.getColumns();
                    // read model.isAscending (shuffle mode)
                    modelIsRowVisible1 = model.isAscending();
                    // read model.rows
                    modelRows = model.getRows();
                    // read model.showHints (fullscreen mode)
                    modelIsAnnotationVisible = model.getShowHints();
                }
            if ((dirtyFlags & 0x3L) != 0) {
                if(modelIsColumnVisible1) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if(modelIsRowVisible1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if(modelIsAnnotationVisible) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read model.isColumnVisible ? View.VISIBLE : View.GONE
                modelColumnsVisibleViewGONEViewVISIBLE = ((modelIsColumnVisible1) ? (View.VISIBLE) : (View.GONE));
                // Substitutes the column count into a string resource; for example, getColumns()
                // returning 4 gives the column-count string with 4 filled in.
                modelAndroidStringMideLiaSettingsColumnCountModelColumns = mboundView3.getResources().getString(R.string.schulte_table_settings_column_count, modelColumns);
                // read model.isRowVisible ? View.VISIBLE : View.GONE
                modelIsRowVisibleViewGONEViewVISIBLE = ((modelIsRowVisible1) ? (View.VISIBLE) : (View.GONE));
                // Builds the row count the same way, using the Resources of mboundView2.
                modelAndroidStringMideLiaSettingsRowCountModelRows = mboundView2.getResources().getString(R.string.schulte_table_settings_row_count, modelRows);
                // read model.isAnnotationVisible ? View.VISIBLE : View.GONE
                modelIsAnnotationVisibleRowHintViewAndroidViewVISIBLE = ((modelIsAnnotationVisible) ? (View.VISIBLE) : (View.GONE));
        }
        // Views are written only in the same dirty case and outside the lock. mboundView1 follows
        // isAscending, mboundView4 follows isRandomized and mboundView5 follows getShowHints; each
        // is VISIBLE when its value is true and GONE when false.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setVisibility(modelIsRowVisibleViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.mboundView2, modelAndroidStringMideLiaSettingsRowCountModelRows);
            TextViewBindingAdapter.setText(this.mboundView3, modelAndroidStringMideLiaSettingsColumnCountModelColumns);
            this.mboundView4.setVisibility(modelColumnsVisibleViewGONEViewVISIBLE);
            this.mboundView5.setVisibility(modelIsAnnotationVisibleRowHintViewAndroidViewVISIBLE);
        }
    }
}
