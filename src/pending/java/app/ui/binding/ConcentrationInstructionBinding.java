/*
 * Fills two text views with instruction strings from resources, parsed as HTML by
 * CommonUtils.fromHtml. The constructor maps the tagged views, clears their tags and calls
 * invalidateAll, which sets the single dirty bit and requests a rebind. executeBindings then takes
 * and clears that bit under the lock and writes both texts.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvilin.alexander.ralvilin.R;

import adapters.BindingAdapters;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.utils.CommonUtils;

/**
 * Shows two HTML-formatted instruction texts that never change after the first bind.
 */
public class ConcentrationInstructionBinding extends ViewDataBinding {
    /**
     * Starts at -1 so hasPendingBindings is already true before the constructor's invalidateAll
     * narrows the flags to 1.
     */
    public long mDirtyFlags = -1L;
    public final TextView mInstruction_part_1_text_view;
    public final TextView mInstruction_part_2_text_view;

    public ConcentrationInstructionBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the root's tagged views into a 3-slot array: slot 0 is the
        // LinearLayout root, and slots 1 and 2 are the two text views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(root, 3, null, null));
    }

    private ConcentrationInstructionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed to the base is the count of observed fields, so onFieldChange has nothing
        // to react to.
        super(bindingComponent, root, 0);
        ((LinearLayout) bindings[0]).setTag(null);
        mInstruction_part_1_text_view = (TextView) bindings[1];
        mInstruction_part_1_text_view.setTag(null);
        mInstruction_part_2_text_view = (TextView) bindings[2];
        mInstruction_part_2_text_view.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing under the lock means an invalidateAll that runs during the pass
        // lands in the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Only invalidate-all sets bit 1. The HTML is parsed once per full pass, not on every
        // rebind request.
        if ((dirtyFlags & 1L) != 0L) {
            TextView part1TextView = mInstruction_part_1_text_view;
            BindingAdapters.setText(part1TextView, CommonUtils.fromHtml(part1TextView.getResources().getString(R.string.concentration_instruction_part_1_html)));
            TextView part2TextView = mInstruction_part_2_text_view;
            BindingAdapters.setText(part2TextView, CommonUtils.fromHtml(part2TextView.getResources().getString(R.string.concentration_instruction_part_2_html)));
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any id even though the layout has no variables, so setting one is
        // silently ignored.
        return true;
    }
}
