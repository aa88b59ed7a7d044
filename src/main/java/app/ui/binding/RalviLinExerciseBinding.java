/*
 * Binds a ColumnsOfWordsViewModel to an exercise layout and turns two image clicks into speed
 * changes. Two ClickListener objects carry source ids 1 and 2 and call back into
 * _internalCallbackOnDigitClick, which steps the speed LiveData down by 25 to no less than 100 or
 * up by 25 to no more than 3000, then asks the view model to update its duration. Pending work is
 * a bit set: 1, 2 and 4 for the speed, highlight and time limit LiveData, 8 for a new view model
 * and 16 for a full invalidate; executeBindings reads and clears it and refreshes only the
 * affected views.
 */
package app.ui.binding;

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

import jaldavel.ColumnsOfWordsViewModel;
import com.drabevia.ralvilin.training.presentation.ui.FillGridLayout;
import com.ralvilin.alexander.ralvilin.R;
import listener.ClickHandler;
import listener.ClickListener;

public class RalviLinExerciseBinding extends BaseTrainingBinding implements ClickHandler {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // Slots 6 to 10 come from these ids and feed the base constructor; slot 5 is not read
        // here.
        VIEW_IDS.put(R.id.information_layout, 5);
        VIEW_IDS.put(R.id.preview_title_text_view, 6);
        VIEW_IDS.put(R.id.preview_message_text_view, 7);
        VIEW_IDS.put(R.id.content_container, 8);
        VIEW_IDS.put(R.id.words_grid_layout, 9);
        VIEW_IDS.put(R.id.control_view, 10);
    }

    public final ClickListener decreaseListener;
    public final ClickListener increaseListener;

    public long dirtyFlags = -1L;

    public RalviLinExerciseBinding(DataBindingComponent bindingComponent, View view) {
        // Eleven slots cover the indexes 0 to 10 that the private constructor reads.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 11, null, VIEW_IDS));
    }

    private RalviLinExerciseBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view,
                (FrameLayout) bindings[8],
                (LinearLayout) bindings[10],
                (TextView) bindings[7],
                (TextView) bindings[6],
                (ProgressBar) bindings[1],
                (ImageView) bindings[2],
                (TextView) bindings[3],
                (ImageView) bindings[4],
                (FillGridLayout) bindings[9]);

        ((ConstraintLayout) bindings[0]).setTag(null);
        this.progressBar.setTag(null);
        this.iconImage.setTag(null);
        this.valueText.setTag(null);
        this.scoreImage.setTag(null);

        setRootTag(view);

        // Created before invalidateAll so the first bind has both listeners to attach; 1 and 2 are
        // the source ids the click callback switches on.
        this.decreaseListener = new ClickListener(this, 1);
        this.increaseListener = new ClickListener(this, 2);

        this.invalidateAll();
    }

    @Override
    public void _internalCallbackOnDigitClick(int sourceId) {
        switch (sourceId) {
            case 1:
                // listen decrease
                ColumnsOfWordsViewModel viewModel1 = this.viewModel;
                if (viewModel1 != null) {
                    MutableLiveData data = viewModel1.getSpeedLiveData();
                    Integer oldValue = (Integer) data.getValue();
                    if (oldValue != null) {
                        // Example: 110 minus 25 is 85, which is raised to 100.
                        int newValue = oldValue - 25;
                        data.setValue(newValue < 100 ? 100 : newValue);
                        // Called after setValue, so the view model already holds the new speed.
                        viewModel1.updateDuration();
                    }
                }
                break;
            case 2:
                // listen increase
                ColumnsOfWordsViewModel viewModel2 = this.viewModel;
                if (viewModel2 != null) {
                    MutableLiveData data = viewModel2.getSpeedLiveData();
                    Integer oldValue = (Integer) data.getValue();
                    if (oldValue != null) {
                        // Example: 2990 plus 25 is 3015, which is lowered to 3000.
                        int newValue = oldValue + 25;
                        data.setValue(newValue > 3000 ? 3000 : newValue);
                        viewModel2.updateDuration();
                    }
                }
                break;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so changes during the bind set new bits for
            // another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        int maxProgress = 0;
        int progress = 0;
        String durationString = null;
        ColumnsOfWordsViewModel viewModel = this.viewModel;
        if ((dirtyFlags & 0x1fL) != 0L) {
            if ((dirtyFlags & 0x19L) != 0L) {
                LiveData speed = null;
                if (viewModel != null) {
                    speed = viewModel.getSpeedLiveData();
                }
                // Moves the slot 0 observer onto the current speed LiveData, so later changes
                // reach onFieldChange.
                this.updateLiveDataRegistration(0, speed);
                Integer duration = speed == null ? null : (Integer) speed.getValue();
                // A null speed is shown as 0 in the columns_of_words_speed text.
                durationString = this.valueText
                        .getResources()
                        .getString(R.string.columns_of_words_speed, safeUnbox(duration));
            }
            if ((dirtyFlags & 0x1aL) != 0L) {
                LiveData highlight = null;
                if (viewModel != null) {
                    highlight = viewModel.getHighlightLiveData();
                }
                this.updateLiveDataRegistration(1, highlight);
                Integer highlightNumber = highlight == null ? null : (Integer) highlight.getValue();
                progress = safeUnbox(
                        highlightNumber
                );
            }
            if ((dirtyFlags & 0x1cL) != 0L) {
                LiveData time = null;
                if (viewModel != null) {
                    time = viewModel.getTimeLimitLiveData();
                }
                this.updateLiveDataRegistration(2, time);
                Integer timeNumber = time == null ? null : (Integer) time.getValue();
                // The time limit, 0 when null, becomes the bar's maximum, and the highlight value
                // its progress.
                maxProgress = safeUnbox(timeNumber);
            }
        }

        if ((dirtyFlags & 0x1cL) != 0L) {
            // Max first, because ProgressBar clamps progress to its max; a highlight above the old
            // max would otherwise be cut.
            this.progressBar.setMax(maxProgress);
        }

        if ((dirtyFlags & 0x1aL) != 0L) {
            this.progressBar.setProgress(progress);
        }

        // Only a full invalidate attaches the listeners; a new view model needs no reattachment
        // because the callbacks read the view model on each click.
        if ((dirtyFlags & 0x10L) != 0L) {
            iconImage.setOnClickListener(decreaseListener);
            scoreImage.setOnClickListener(increaseListener);
        }

        if ((dirtyFlags & 0x19L) != 0L) {
            TextViewBindingAdapter.setText(this.valueText, durationString);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 lies in every refresh mask, so the next bind redoes all values, views and
            // listeners.
            this.dirtyFlags = 16L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object obj, final int fieldId) {
        LiveData liveData;
        switch (localFieldId) {
            case 0:
                liveData = (LiveData) obj;
                if (fieldId != 0) {
                    break;
                }
                synchronized (this) {
                    dirtyFlags |= 1L;
                    return true;
                }
            case 1:
                liveData = (LiveData) obj;
                if (fieldId != 0) {
                    break;
                }
                synchronized (this) {
                    dirtyFlags |= 2L;
                    return true;
                }
            case 2:
                liveData = (LiveData) obj;
                if (fieldId != 0) {
                    break;
                }
                synchronized (this) {
                    dirtyFlags |= 4L;
                    return true;
                }
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 10 is handled, by setViewModel; other ids return false.
        if (10 == variableId) {
            this.setViewModel((ColumnsOfWordsViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(ColumnsOfWordsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 8 lies in the speed, highlight and time masks but not in the listener mask.
            dirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(10);
        this.requestRebind();
    }
}
