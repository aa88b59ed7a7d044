/*
 * Binds an ExerciseCardModel to a card with a progress bar, a speed label and two clickable icons.
 * Three LiveData values, max, speed and progress, are registered as local fields 0 to 2. A change
 * sets bit 0x1, 0x2 or 0x4, a new model sets 0x8 and invalidateAll sets 0x10. executeBindings
 * takes and clears the bits, then updates only the matching views. The click path runs the other
 * way: handleClick changes the speed LiveData in 25-step moves, and that change comes back through
 * onFieldChange to redraw the label.
 */
package app.ui.binding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import animation.ExerciseCardModel;
import com.ralvilin.alexander.ralvilin.R;

public class ProgressPreviewBinding extends CardItemBinding {

    /**
     * Five views without binding tags are found by id into slots 5 to 9 and passed to the
     * CardItemBinding constructor.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.preview_title_text_view, 5);
        VIEW_IDS.put(R.id.preview_message_text_view, 6);
        VIEW_IDS.put(R.id.information_layout, 7);
        VIEW_IDS.put(R.id.content_view, 8);
        VIEW_IDS.put(R.id.control_view, 9);
    }

    public final ProgressBar progressBar;
    /**
     * Both listeners are built once in the constructor and attached to the icons only on a full
     * refresh (bit 0x10).
     */
    public final View.OnClickListener startClickListener;
    public final View.OnClickListener stopClickListener;
    public long dirtyFlags = -1L;

    public ProgressPreviewBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a ten-slot array, with the root at 0 and views by id at 5 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, VIEW_IDS));
    }

    private ProgressPreviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order here must match the CardItemBinding parameter order, so slot 2 becomes
        // the left icon and slot 4 the right.
        super(bindingComponent, root, (FrameLayout) bindings[8], (LinearLayout) bindings[9],
                (LinearLayout) bindings[7], (TextView) bindings[6], (TextView) bindings[5],
                (ImageView) bindings[2], (TextView) bindings[3], (ImageView) bindings[4]);

        ((ConstraintLayout) bindings[0]).setTag(null);
        this.progressBar = (ProgressBar) bindings[1];
        this.progressBar.setTag(null);
        this.iconImageView.setTag(null);
        this.labelTextView.setTag(null);
        this.badgeImageView.setTag(null);
        setRootTag(root);
        // The listeners must exist before the first pass that follows invalidateAll, because that
        // pass attaches them.
        stopClickListener = v -> handleClick(2);
        startClickListener = v -> handleClick(1);
        invalidateAll();
    }

    /**
     * Only field id 0 counts; bit 0x2 redraws just the speed label.
     */
    private boolean onFieldChangeModelSpeedLive(
            LiveData modelSpeedLive,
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

    /**
     * Bit 0x1 makes only setMax run again.
     */
    private boolean onFieldChangeModelMaxLive(
            LiveData modelMaxLive,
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
     * Bit 0x4 makes only setProgress run again.
     */
    private boolean onFieldChangeModelProgressLive(
            LiveData modelProgressLive,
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
     * Local field ids 0, 1 and 2 match the slots that executeBindings registers for max, speed and
     * progress.
     */
    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onFieldChangeModelMaxLive((LiveData) object, fieldId);
            case 1:
                return onFieldChangeModelSpeedLive((LiveData) object, fieldId);
            case 2:
                return onFieldChangeModelProgressLive((LiveData) object, fieldId);
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (10 == variableId) {
            setCardModel((ExerciseCardModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setCardModel(ExerciseCardModel cardModel) {
        // Setting a new model marks bit 0x8, which is part of every sub-mask in executeBindings, so all three
        // live values are read again and re-observed.
        this.model = cardModel;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        // Notifies listeners of variable 10 before the rebind runs.
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock lets changes made during the pass schedule
            // another one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final ExerciseCardModel cardModel = this.model;

        // The zero defaults are only read by writes guarded by the same mask that assigns them, so
        // a stale 0 never reaches the bar.
        int cardModelMaxLiveInt = 0;
        int cardModelProgressLiveInt = 0;
        int cardModelSpeedLiveInt;
        String speedText = null;

        // Each sub-mask joins 0x10 and 0x8 with one LiveData bit: 0x19 for max, 0x1a for speed,
        // 0x1c for progress.
        if ((dirtyFlags & 0x1fL) != 0L) {
            if ((dirtyFlags & 0x19L) != 0L) {
                MutableLiveData maxLive = null;
                if (cardModel != null) {
                    maxLive = cardModel.getMaxLive();
                }
                updateLiveDataRegistration(0, maxLive);
                // A missing value becomes 0 through safeUnbox, so the bar still gets a defined max.
                cardModelMaxLiveInt = safeUnbox(maxLive != null ? (Integer) maxLive.getValue() : null);
            }
            if ((dirtyFlags & 0x1aL) != 0L) {
                MutableLiveData speedLive = null;
                if (cardModel != null) {
                    speedLive = cardModel.getSpeedLevel();
                }
                updateLiveDataRegistration(1, speedLive);
                // A null speed becomes 0 and is shown as such in the label.
                cardModelSpeedLiveInt = safeUnbox(speedLive != null ? (Integer) speedLive.getValue() : null);
                Resources resources = this.labelTextView.getResources();
                speedText = resources.getString(R.string.columns_of_words_speed, cardModelSpeedLiveInt);
            }
            if ((dirtyFlags & 0x1cL) != 0L) {
                MutableLiveData progressLive = null;
                if (cardModel != null) {
                    progressLive = cardModel.getTimeLiveData();
                }
                updateLiveDataRegistration(2, progressLive);
                cardModelProgressLiveInt = safeUnbox(progressLive != null ? (Integer) progressLive.getValue() : null);
            }
        }
        if ((dirtyFlags & 0x19L) != 0L) {
            // setMax runs before setProgress because ProgressBar clamps progress to the current
            // max. If max rises from 100 to 200 with progress 150, setting progress first would
            // store 100.
            this.progressBar.setMax(cardModelMaxLiveInt);
        }
        if ((dirtyFlags & 0x1cL) != 0L) {
            this.progressBar.setProgress(cardModelProgressLiveInt);
        }
        if ((dirtyFlags & 0x10L) != 0L) {
            // Listeners are attached only on a full refresh, never on LiveData changes.
            this.iconImageView.setOnClickListener(this.startClickListener);
            this.badgeImageView.setOnClickListener(this.stopClickListener);
        }
        if ((dirtyFlags & 0x1aL) != 0L) {
            TextViewBindingAdapter.setText(this.labelTextView, speedText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    // Source id 1 comes from the left icon, source id 2 from the right icon.
    public final void handleClick(int sourceId) {
        // Any id other than 1 or 2 is ignored.
        if (sourceId != 1) {
            if (sourceId == 2) {
                onStopClick();
            }
        } else {
            onStartClick();
        }
    }

    // Lowers the speed by 25, not below 100.
    private void onStartClick() {
        // With no model or no speed value the click does nothing. For example, speed 110 becomes
        // 85, which is raised to the floor of 100.
        final ExerciseCardModel cardModel = model;
        if (cardModel != null) {
            final MutableLiveData<Integer> speedLive = cardModel.getSpeedLevel();
            final Integer speed = speedLive.getValue();
            if (speed != null) {
                final int sum = speed.intValue() - 25;
                // setValue notifies the registered observer, which sets bit 0x2, so the speed
                // label refreshes on the next pass.
                speedLive.setValue(sum < 100 ? 100 : sum);
                cardModel.updateTickDelay();
            }
        }
    }

    // Raises the speed by 25, not above 3000.
    private void onStopClick() {
        // For example, speed 2990 becomes 3015, which is capped at 3000.
        final ExerciseCardModel cardModel = model;
        if (cardModel != null) {
            final MutableLiveData<Integer> speedLive = cardModel.getSpeedLevel();
            final Integer speed = speedLive.getValue();
            if (speed != null) {
                final int sum = speed.intValue() + 25;
                speedLive.setValue(sum > 3000 ? 3000 : sum);
                cardModel.updateTickDelay();
            }
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replacing the flags with 0x10 refreshes every view and attaches the listeners again.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }
}
