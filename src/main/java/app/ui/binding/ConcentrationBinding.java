/*
 * Binds a ConcentrationViewModel to the concentration layout and tracks pending work in a bit set.
 * The progress, setup, timer and countdown LiveData each own one low bit (1, 2, 4, 8), which
 * onFieldChange sets when that value changes; setViewModel sets 0x10 and invalidateAll sets 0x20.
 * executeBindings takes and clears the bits, re-reads only the LiveData whose own bit, the
 * view-model bit or the invalidate bit is present, re-registers observers on them, then writes the
 * progress bar and the two texts.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;

import com.drabevia.ralvilin.training.presentation.ui.concentration.ConcentrationView;
import com.ralvilin.alexander.ralvilin.R;

import vm.ConcentrationViewModel;

public class ConcentrationBinding extends ConcentrationBaseBinding {
    /**
     * Maps layout ids to slots in the array that mapBindings fills; slot 5 becomes
     * concentrationView, and slot 4 is never read by this class.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.information_layout, 4);
        VIEW_IDS.put(R.id.concentration_view, 5);
    }

    /**
     * Starts with every bit set, so hasPendingBindings is true until the constructor's
     * invalidateAll replaces the value with the single bit 0x20.
     */
    public long dirtyFlags = -1L;

    public ConcentrationBinding(Object bindingComponent, View view) {
        this(bindingComponent, view, mapBindings((androidx.databinding.DataBindingComponent) bindingComponent, view, 6, null, VIEW_IDS));
    }

    private ConcentrationBinding(Object bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (ConcentrationView) bindings[5], (ProgressBar) bindings[2], (TextView) bindings[3], (TextView) bindings[1]);

        ((ConstraintLayout) bindings[0]).setTag(null);
        this.progressBar.setTag(null);
        this.scoreView.setTag(null);
        this.titleView.setTag(null);

        setRootTag(view);

        // Schedules the first full bind; without it the views stay blank until a LiveData or the
        // view model changes.
        this.invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        long mDirtyFlags;
        // The bits are read and zeroed under the lock, so a change arriving during the bind sets
        // fresh bits and causes another pass instead of being lost.
        synchronized (this) {
            mDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        ConcentrationViewModel viewModel = this.viewModel;
        int countdown = 0;
        int setup = 0;
        String stringScoreViewResources = null;
        Integer progress = null;
        String sViewModelTimerStringScor = null;
        if ((mDirtyFlags & 0x3fL) != 0L) {
            if ((mDirtyFlags & 0x31L) != 0L) {
                Integer result;
                LiveData<Integer> progressBest = null;
                if (viewModel != null) {
                    progressBest = viewModel.getProgress();
                }
                // Moves the slot 0 observer onto the current view model's LiveData, dropping any
                // from an earlier one, so later changes reach onFieldChange with id 0.
                this.updateLiveDataRegistration(0, progressBest);
                result = progressBest != null ? (Integer) progressBest.getValue() : null;
                boolean progressNull = result != null;
                // Records which score text to build: 0x80 when a best score exists, 0x40 when it
                // is null.
                if ((mDirtyFlags & 0x31L) != 0L) {
                    if (progressNull) {
                        mDirtyFlags |= 0x80L;
                    } else {
                        mDirtyFlags |= 0x40L;
                    }
                }

                progress = result;
            }

            if ((mDirtyFlags & 0x32L) != 0L) {
                LiveData<Integer> setupSpeed = null;
                if (viewModel != null) {
                    setupSpeed = viewModel.getSetup();
                }
                this.updateLiveDataRegistration(1, setupSpeed);
                // safeUnbox turns a missing value into 0, so a null setup leaves the bar at
                // progress 0.
                setup = safeUnbox(setupSpeed != null ? (Integer) setupSpeed.getValue() : null);
            }

            if ((mDirtyFlags & 0x34L) != 0L) {
                LiveData<Integer> timer = null;
                if (viewModel != null) {
                    timer = viewModel.getTimer();
                }
                this.updateLiveDataRegistration(2, timer);
                Integer result = timer != null ? (Integer) timer.getValue() : null;

                // The timer value, 0 when null, is the single format argument of training_scores
                // for the title; a timer of 7 passes 7.
                Object[] formatArgs = new Object[1];
                formatArgs[0] = safeUnbox(result);

                sViewModelTimerStringScor = this.titleView
                        .getResources()
                        .getString(R.string.training_scores, formatArgs);
            }

            if ((mDirtyFlags & 0x38L) != 0L) {
                LiveData<Integer> countdownTime = null;
                if (viewModel != null) {
                    countdownTime = viewModel.getCountdown();
                }
                this.updateLiveDataRegistration(3, countdownTime);
                countdown = safeUnbox(countdownTime != null ? (Integer) countdownTime.getValue() : null);
            }
        }

        if ((mDirtyFlags & 0x31L) != 0L) {
            if ((mDirtyFlags & 0x80L) != 0L) {
                // With progress 12 the text is trainings_best_score formatted with 12; when
                // progress is null the next line replaces it with trainings_best_not_init.
                stringScoreViewResources = this.scoreView.getResources().getString(R.string.trainings_best_score, safeUnbox(progress));
            }
            stringScoreViewResources = progress != null ? stringScoreViewResources : this.scoreView.getResources().getString(R.string.trainings_best_not_init);
        }

        if ((mDirtyFlags & 0x38L) != 0L) {
            // The max is set before the progress because ProgressBar clamps progress to its max; a
            // setup of 50 under a new countdown of 60 would otherwise be cut to a smaller old max.
            this.progressBar.setMax(countdown);
        }

        if ((mDirtyFlags & 0x32L) != 0L) {
            this.progressBar.setProgress(setup);
        }

        if ((mDirtyFlags & 0x31L) != 0L) {
            this.scoreView.setText(stringScoreViewResources);
        }

        if ((mDirtyFlags & 0x34L) != 0L) {
            this.titleView.setText(sViewModelTimerStringScor);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing: 0x20 lies in every refresh mask, so the next bind
            // refreshes all four values and all views.
            this.dirtyFlags = 32L;
        }

        this.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(final int localFieldId, final Object obj, final int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; only fieldId 0, a
        // whole-value change, sets that slot's bit and returns true to request a rebind.
        switch (localFieldId) {
            case 0:
                LiveData<?> progress = (LiveData<?>) obj;
                if (fieldId != 0) {
                    break;
                }

                synchronized (this) {
                    dirtyFlags |= 1L;
                    return true;
                }
            case 1:
                LiveData<?> setup = (LiveData<?>) obj;
                if (fieldId != 0) {
                    break;
                }

                synchronized (this) {
                    dirtyFlags |= 2L;
                    return true;
                }
            case 2:
                LiveData<?> timer = (LiveData<?>) obj;
                if (fieldId != 0) {
                    break;
                }

                synchronized (this) {
                    dirtyFlags |= 4L;
                    return true;
                }
            case 3:
                LiveData<?> timeCountdown = (LiveData<?>) obj;
                if (fieldId != 0) {
                    break;
                }

                synchronized (this) {
                    dirtyFlags |= 8L;
                    return true;
                }
            default:
        }
        return false;

    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only variable id 10 is handled, by setViewModel; false for any other id tells the caller
        // it was not taken.
        if (10 == variableId) {
            this.setViewModel((ConcentrationViewModel) variable);
        } else {
            return false;
        }

        return true;

    }

    @Override
    public final void setViewModel(ConcentrationViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x10 lies in all four refresh masks, so a new view model makes every LiveData be
            // read and re-registered on the next bind.
            this.dirtyFlags |= 0x10L;
        }

        this.notifyPropertyChanged(10);
        this.requestRebind();
    }
}
