/*
 * Fills four text views with fixed instruction text taken from HTML string resources. There are no
 * variables, so invalidateAll is the only source of dirty bits. The constructor calls it, and the
 * first pass reads each resource, converts it with CommonUtils.fromHtmlToText and sets it through
 * BindingAdapters.setText. Later passes write nothing unless invalidateAll is called again.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import adapters.BindingAdapters;
import app.utils.CommonUtils;
import androidx.databinding.DataBindingComponent;
import binding.BindingUtils;
import com.ralvilin.alexander.ralvilin.R;

public class NeuralInstructionBinding extends BindingUtils {

    public long mDirtyFlags = -1L;
    public final TextView mboundView1;
    public final TextView mboundView2;
    public final TextView mboundView3;
    public final TextView mboundView4;

    public NeuralInstructionBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots with no id map: slot 0 is the root LinearLayout and slots 1 to 4 are the text
        // views, in order.
        this(bindingComponent, root, mapBindings(root, 5, null, null));
    }
    private NeuralInstructionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, 0, bindingComponent);
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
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
        // Returns true for every id while storing nothing, so callers cannot detect an unsupported
        // variable here.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Bit 0x1 is set only by invalidateAll, so the text is written once per invalidation.
        if ((dirtyFlags & 0x1L) != 0) {
            TextView mboundView1 = this.mboundView1;
            // Each view supplies the Resources used to resolve its own message string before the
            // HTML is converted.
            BindingAdapters.setText(mboundView1, CommonUtils.fromHtmlToText(mboundView1.getResources().getString(R.string.neural_accelerator_instruction_message_1_html)));
            TextView mboundView2 = this.mboundView2;
            BindingAdapters.setText(mboundView2, CommonUtils.fromHtmlToText(mboundView2.getResources().getString(R.string.neural_accelerator_instruction_message_2_html)));
            TextView mboundView3 = this.mboundView3;
            BindingAdapters.setText(mboundView3, CommonUtils.fromHtmlToText(mboundView3.getResources().getString(R.string.neural_accelerator_instruction_message_3_html)));
            TextView mboundView4 = this.mboundView4;
            BindingAdapters.setText(mboundView4, CommonUtils.fromHtmlToText(mboundView4.getResources().getString(R.string.neural_accelerator_instruction_annotation_html)));
        }
    }
}
