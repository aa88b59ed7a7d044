/*
 * Binds a card layout with an image, title, message and progress bar to an ItemViewModel, driving
 * the bar's maximum and progress from two LiveData values. Setting the view model or an emission
 * from either LiveData only sets a dirty bit and requests a rebind; executeBindings then reads
 * just the values whose bits are set. Bits: 0x1 max, 0x2 progress, 0x4 view model, 0x8 full
 * rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ralvilin.alexander.ralvilin.R;

import app.focusing.ItemViewModel;

public class ProgressCardBinding extends ImageTextBinding  {

    /**
     * Maps layout ids to slots 2 to 5, which are handed to the base class; slot 0 (the root) and
     * slot 1 (the progress bar) are filled by mapBindings without an entry here.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final ProgressBar progressBar;

    static {
        sViewsWithIds.put(R.id.information_layout, 2);
        sViewsWithIds.put(R.id.preview_title_text_view, 3);
        sViewsWithIds.put(R.id.preview_message_text_view, 4);
        sViewsWithIds.put(R.id.image_container, 5);
    }

    public ProgressCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ProgressCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[5]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.progressBar = (ProgressBar) bindings[1];
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits with 0x8, which both read masks include, so the next
                // pass re-reads max and progress.
                mDirtyFlags = 0x8L;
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
    public final boolean setVariable(int variableId, Object variable)  {
        // Only variable id 10 is handled, through setViewModel; other ids return false.
        if (10 == variableId) {
            setViewModel((ItemViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(ItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot numbers match the registrations in executeBindings(): 0 for max, 1 for progress.
                return onObserveMax((LiveData) object, fieldId);
            case 1 :
                return onObserveProgress((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onObserveMax(LiveData observable, int fieldId) {
        // Only field id 0 marks the value dirty; returning true makes the base class schedule a
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    private boolean onObserveProgress(LiveData observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copy and clear under the lock so emissions during this pass are kept for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ItemViewModel viewModel = this.viewModel;
        int max = 0;
        int progress = 0;

        if ((dirtyFlags & 0xfL) != 0L) {
            // 0xd covers max, view model and full rebind; a progress-only emission (0x2) skips
            // this block and leaves the bar's max as it was.
            if ((dirtyFlags & 0xdL) != 0L) {
                MutableLiveData maxData;
                if (viewModel != null) {
                    maxData = viewModel.max;
                } else {
                    maxData = null;
                }
                updateLiveDataRegistration(0, maxData);
                // safeUnbox turns a missing LiveData or a null value into 0, so a null view model
                // gives max 0.
                max = safeUnbox(maxData != null ? (Integer) maxData.getValue() : null);
            }
            if ((dirtyFlags & 0xeL) != 0L) {
                MutableLiveData progressData;
                if (viewModel != null) {
                    progressData = viewModel.progress;
                } else {
                    progressData = null;
                }
                updateLiveDataRegistration(1, progressData);
                // Same rule for progress: a null view model or a null value sets the bar to 0.
                progress = safeUnbox(progressData != null ? (Integer) progressData.getValue() : null);
            }
        }
        // Max is applied before progress because ProgressBar clamps progress to the current max;
        // with an old max of 50, setting progress 80 first would store 50 even after the max rose
        // to 100.
        if ((dirtyFlags & 0xdL) != 0L) {
            this.progressBar.setMax(max);
        }
        if ((dirtyFlags & 0xeL) != 0L) {
            this.progressBar.setProgress(progress);
        }
    }
}
