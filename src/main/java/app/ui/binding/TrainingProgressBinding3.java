/*
 * Binds a progress bar and an action button to a view model that exposes two LiveData integers.
 * The remaining value sets the bar's maximum and the round counter sets its progress. Each
 * LiveData is registered as a local field, so its changes arrive in onFieldChange as dirty bits.
 * executeBindings applies only the parts whose bits are set, and attaches the click listener,
 * which increments the model's step count, only on a full rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;

import com.ralvilin.alexander.ralvilin.R;
import lineofsight.LineOfSightViewModel;

public class TrainingProgressBinding3 extends GridButtonBaseBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 3 and 4 are located by id. Slot 4, the grid, goes to the superclass together with
        // the button in slot 2.
        sViewsWithIds.put(R.id.information_layout, 3);
        sViewsWithIds.put(R.id.grid_layout, 4);
    }
    // dirty flags: 0x1 remaining, 0x2 counter, 0x4 model, 0x8 full rebind
    public long mDirtyFlags = -1L;
    public final ProgressBar mboundView1;
    /**
     * Created once in the constructor and attached on full rebinds. onStep ignores the source id
     * this listener passes.
     */
    public final View.OnClickListener mCallback1;

    public TrainingProgressBinding3(Object bindingComponent, View root) {
        this(bindingComponent, root, mapBindings((androidx.databinding.DataBindingComponent) bindingComponent, root, 5, null, sViewsWithIds));
    }
    private TrainingProgressBinding3(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (GridLayout) bindings[4]
            , (Button) bindings[2]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView1 = (ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = v -> onStep(1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        if (10 == variableId) {
            // Id 10 goes through setModel, so the model bit, the property notification and the
            // rebind request happen in one place.
            setModel((LineOfSightViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setModel(LineOfSightViewModel Model) {
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the index given to updateLiveDataRegistration: 0 for the remaining
        // value and 1 for the round counter.
        switch (localFieldId) {
            case 0 :
                return onChangeModelRemainingLiveData((LiveData) object, fieldId);
            case 1 :
                return onChangeModelCounterLiveData((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelRemainingLiveData(LiveData ModelRemainingLiveData, int fieldId) {
        switch (fieldId) {
            // fieldId 0 is a change to the LiveData value itself. Returning true tells the binding
            // framework that a rebind is needed.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModelCounterLiveData(LiveData ModelCounterLiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int modelCounterLiveDataGetValueInt0 = 0;
        int modelRemainingLiveDataGetValueInt = 0;
        LineOfSightViewModel model = this.model;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd covers a remaining-value change, a model change or a full rebind; any of these
            // means the remaining LiveData, or the model that owns it, may be different.
            if ((dirtyFlags & 0xdL) != 0) {
                LiveData modelRemainingLiveData = null;
                if (model != null) {
                    // read model.remainingLiveData
                    modelRemainingLiveData = model.getRemainingLiveData();
                }
                // Re-registering moves the observer to the current LiveData, or drops it when the
                // model is null, so later emissions set bit 0x1.
                updateLiveDataRegistration(0, modelRemainingLiveData);

                // read safeUnbox(model.remainingLiveData.getValue())
                modelRemainingLiveDataGetValueInt = safeUnbox(modelRemainingLiveData != null ? (Integer) modelRemainingLiveData.getValue() : null);
            }
            // 0xe covers a counter change, a model change or a full rebind. For example, when only
            // the counter emits, the flags are 0x2: 0x2 & 0xd is 0, so the maximum is left alone,
            // while 0x2 & 0xe is nonzero, so only the progress is updated.
            if ((dirtyFlags & 0xeL) != 0) {
                LiveData modelCounterLiveData = null;
                if (model != null) {
                    // read model.roundCounterLiveData
                    modelCounterLiveData = model.getRoundCounterLiveData();
                }
                updateLiveDataRegistration(1, modelCounterLiveData);

                // read safeUnbox(model.counterLiveData.getValue())
                modelCounterLiveDataGetValueInt0 = safeUnbox(modelCounterLiveData != null ? (Integer) modelCounterLiveData.getValue() : null);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.mboundView1.setMax(modelRemainingLiveDataGetValueInt);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.mboundView1.setProgress(modelCounterLiveDataGetValueInt0);
        }
        // mCallback1 never changes, so attaching it once per full rebind is enough.
        if ((dirtyFlags & 0x8L) != 0) {
            this.actionButton.setOnClickListener(mCallback1);
        }
    }

    /**
     * Reads the model field once, so the null check and the increment act on the same reference;
     * with no model set, a click does nothing.
     */
    public final void onStep(int sourceId) {
        LineOfSightViewModel model = this.model;
        if (model != null) {
            model.setStepCount(model.getStepCount() + 1);
        }
    }
}
