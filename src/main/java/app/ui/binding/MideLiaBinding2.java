/*
 * Binds a MideLiaViewModel to three text views: the best result, the elapsed time and the next
 * item to find. The model's three LiveData values are registered as local fields 0 to 2. A change
 * in one sets its own bit in dirtyFlags through onFieldChange, setTableModel sets 0x8 and
 * invalidateAll sets 0x10, and each then asks for a rebind. executeBindings later takes and clears
 * the bits and rewrites only the views whose mask matches. The grid layout is looked up by id but
 * not bound.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.drabevia.ralvilin.training.presentation.exercise.midelia.ui.MideLiaGridLayout;
import com.ralvilin.alexander.ralvilin.R;
import format.TimeFormatter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import midelia.MideLiaViewModel;

public class MideLiaBinding2 extends MideLiaBinding {

    /**
     * Maps the id of a view with no binding tag to its slot in the bindings array, so the grid
     * lands in slot 4.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.schulte_table_grid_layout, 4);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x10.
     */
    public long dirtyFlags = -1L;

    public MideLiaBinding2(Object bindingComponent, View root) {
        // mapBindings fills a five-slot array, from the root at 0 to the grid at 4.
        this(bindingComponent, root, mapBindings((androidx.databinding.DataBindingComponent) bindingComponent, root, 5, null, VIEW_IDS));
    }

    private MideLiaBinding2(Object bindingComponent, View root, Object[] bindings) {
        // The slot order fixes which view becomes firstText, secondText and thirdText, and that
        // order must match the layout.
        super(bindingComponent, root, (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[1],
                (MideLiaGridLayout) bindings[4]);

        // Clearing the binding tags left by the layout stops the views being treated as unbound
        // tagged views later.
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.thirdText.setTag(null);
        setRootTag(root);
        // Sets 0x10, which lies in every mask, so the first pass fills all three texts.
        invalidateAll();
    }

    /**
     * Only field id 0, a change of the whole LiveData value, marks bit 0x1 for the next-item text;
     * any other id returns false and schedules nothing.
     */
    private boolean onFieldChangeModelSelectedItem(
            LiveData modelSelectedItem,
            int fieldId
    ) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule, marking bit 0x4 so only the elapsed-time text is redrawn.
     */
    private boolean onFieldChangeModelElapsedTime(
            LiveData modelElapsedTime,
            int fieldId
    ) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule, marking bit 0x2 for the best-result text.
     */
    private boolean onFieldChangeModelBestResult(
            LiveData modelBestResult,
            int fieldId
    ) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onFieldChangeModelSelectedItem((LiveData) object, fieldId);
            case 1:
                return onFieldChangeModelBestResult((LiveData) object, fieldId);
            case 2:
                return onFieldChangeModelElapsedTime((LiveData) object, fieldId);
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (10 == variableId) {
            setTableModel((MideLiaViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setTableModel(MideLiaViewModel tableModel) {
        this.model = tableModel;
        synchronized (this) {
            // Bit 0x8 is part of all three sub-masks, so a new model makes every LiveData be read
            // and registered again.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change arriving during the
            // pass sets fresh bits for the next pass and is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final MideLiaViewModel tableModel = this.model;

        boolean hasBestResult = false;
        String selectedItemText;
        Long bestResult;
        String elapsedTimeText;

        // 0x1f covers the five input bits. Each sub-mask joins 0x10 and 0x8 with one LiveData bit,
        // for example 0x19 is 0x10, 0x8 and 0x1 for the selected item.
        if ((dirtyFlags & 0x1fL) != 0L) {
            if ((dirtyFlags & 0x19L) != 0L) {
                MutableLiveData tableModelSelectedItem = null;
                if (tableModel != null) {
                    tableModelSelectedItem = tableModel.getSelectedItem();
                }
                // Registering again on every matching pass keeps slot 0 pointed at the current
                // model's LiveData.
                updateLiveDataRegistration(0, tableModelSelectedItem);
                String selectedItem = tableModelSelectedItem != null ? (String) tableModelSelectedItem.getValue() : null;
                selectedItemText = thirdText.getResources().getString(R.string.schulte_table_next, selectedItem);
            } else {
                selectedItemText = null;
            }
            if ((dirtyFlags & 0x1aL) != 0L) {
                MutableLiveData tableModelBestResult = null;
                if (tableModel != null) {
                    tableModelBestResult = tableModel.getBestResult();
                }
                updateLiveDataRegistration(1, tableModelBestResult);
                bestResult = tableModelBestResult != null ? (Long) tableModelBestResult.getValue() : null;
                hasBestResult = bestResult != null;
                // 0x40 selects the formatted best time, 0x20 the "not set" text
                if (hasBestResult) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            } else {
                bestResult = null;
            }
            if ((dirtyFlags & 0x1cL) != 0L) {
                MutableLiveData tableModelElapsedTime = null;
                if (tableModel != null) {
                    tableModelElapsedTime = tableModel.getElapsedTime();
                }
                updateLiveDataRegistration(2, tableModelElapsedTime);
                Long elapsedTime = tableModelElapsedTime != null ? (Long) tableModelElapsedTime.getValue() : null;
                // A missing elapsed time is shown as formatTime(0L), not left blank.
                elapsedTimeText = secondText.getResources().getString(R.string.trainings_time,
                        TimeFormatter.formatTime(elapsedTime == null ? 0L : elapsedTime.longValue()));
            } else {
                elapsedTimeText = null;
            }
        } else {
            elapsedTimeText = null;
            selectedItemText = null;
            bestResult = null;
        }

        String bestTimeText;
        // Bit 0x40 is set only when a best result exists. For example, a value of 5000L gives the
        // formatted best time, while null sets 0x20 and the text falls back to the "not set"
        // string.
        if ((dirtyFlags & 0x40L) != 0L) {
            bestTimeText = firstText.getResources().getString(R.string.trainings_best_time,
                    TimeFormatter.formatTime(bestResult == null ? 0L : bestResult.longValue()));
        } else {
            bestTimeText = null;
        }

        String bestResultText = null;
        if ((dirtyFlags & 0x1aL) != 0L) {
            if (hasBestResult) {
                bestResultText = bestTimeText;
            } else {
                bestResultText = firstText.getResources().getString(R.string.trainings_best_not_init);
            }
        }

        // Each view is written only when its own mask matched, so an elapsed-time tick (bit 0x4)
        // leaves the other two texts as they are.
        if ((dirtyFlags & 0x1aL) != 0L) {
            TextViewBindingAdapter.setText(this.firstText, bestResultText);
        }
        if ((dirtyFlags & 0x1cL) != 0L) {
            TextViewBindingAdapter.setText(this.secondText, elapsedTimeText);
        }
        if ((dirtyFlags & 0x19L) != 0L) {
            TextViewBindingAdapter.setText(this.thirdText, selectedItemText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The flags are replaced, not combined, and 0x10 lies in every mask, so all three
            // texts refresh.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }
}
