/*
 * Binds a score card to a ProgressModel: setVariable stores the model and marks it dirty, and
 * executeBindings turns it into the title visibility, the progress bar visibility and a points
 * string. Bit 0x1 records a new model and 0x2 a full invalidation; either one makes the next
 * executeBindings rewrite all three views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.ralvilin.alexander.ralvilin.R;

import time.ProgressModel;

public class ScoreCardBinding extends ProgressStatusBaseBinding {

    /**
     * Only the title and image views are found by id; slots 0 to 3 hold the card root and the
     * tagged views passed to the base class.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.title_text_view, 4);
        viewIds.put(R.id.score_image_view, 5);
    }

    public ScoreCardBinding(Object bindingComponent, View root) {
        this(bindingComponent, root, mapBindings((androidx.databinding.DataBindingComponent) bindingComponent, root, 6, null, viewIds));
    }

    private ScoreCardBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[2], (ProgressBar) bindings[3], (TextView) bindings[1]);
        this.titleView.setTag(null);
        ((MaterialCardView) bindings[0]).setTag(null);
        this.progressBar.setTag(null);
        this.valueView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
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
        // Only variable id 7 is handled; a non-null value that is not a ProgressModel makes the
        // cast throw ClassCastException.
        if (7 == variableId) {
            this.progressModel = (ProgressModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(7);
            requestRebind();
            return true;
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ProgressModel progressModel = this.progressModel;
        // Bits 0x1 and 0x2 both mean the model-driven views must be recomputed.
        long modelFlags = dirtyFlags & 0x3L;
        int titleVisibility = 0;
        int progressBarVisibility;
        String pointsText;

        if (modelFlags != 0) {
            boolean progressModelIsNull = progressModel == null;
            if (modelFlags != 0) {
                dirtyFlags |= progressModelIsNull ? 40L : 20L;
            }
            // A null model counts as zero points. Example: a model whose getCount() returns 12
            // gives the text "12", hides the progress bar and leaves the title visible (0 is
            // View.VISIBLE); with no model the text is "0", the bar is shown and the title is
            // INVISIBLE, so it keeps its space.
            int points = progressModel != null ? progressModel.getCount() : 0;
            // without a model only the progress bar is shown
            progressBarVisibility = progressModelIsNull ? View.VISIBLE : View.GONE;
            if (progressModelIsNull) {
                titleVisibility = View.INVISIBLE;
            }
            pointsText = String.valueOf(points);
        } else {
            pointsText = null;
            progressBarVisibility = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.titleView.setVisibility(titleVisibility);
            this.progressBar.setVisibility(progressBarVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueView, pointsText);
        }
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
}
