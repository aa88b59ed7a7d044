/*
 * Binds a training screen to an ExerciseViewModel: a progress bar follows a timer, a title shows
 * the best result and a subtitle shows a scores text. Four LiveData sources are observed in slots
 * 0 to 3, and each emission only sets its own dirty bit and requests a rebind. executeBindings
 * snapshots the bits, re-reads and re-registers only the sources whose bits are set, and updates
 * only the matching views. Bits: 0x1 best result, 0x2 timer start, 0x4 session start, 0x8 time
 * left, 0x10 view model, 0x20 full rebind.
 */
package app.ui.binding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralvilin.alexander.ralvilin.R;

import app.prilerix.ExerciseViewModel;

public class TrainingResultBinding3 extends TrainingBaseBinding {

    /**
     * Id entries cover the container, figure image and grid in slots 4 to 6; slots 0 to 3 hold the
     * root, the progress bar and the two text views.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.container, 4);
        sViewsWithIds.put(R.id.searching_figure_image_view, 5);
        sViewsWithIds.put(R.id.grid_layout, 6);
    }

    public TrainingResultBinding3(Object bindingComponent, View root) {
        this(bindingComponent, root, mapBindings((androidx.databinding.DataBindingComponent) bindingComponent, root, 7, null, sViewsWithIds));
    }

    private TrainingResultBinding3(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ConstraintLayout) bindings[4]
            , (GridLayout) bindings[6]
            , (ProgressBar) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (ImageView) bindings[5]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        this.progressBar.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of all four read masks, so a full rebind re-reads every source.
                mDirtyFlags = 0x20L;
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
            setViewModel((ExerciseViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(ExerciseViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x10 is part of all four read masks, so a new view model re-registers every LiveData
            // slot.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match updateLiveDataRegistration in executeBindings: 0 best result, 1 timer
        // start, 2 session start, 3 time left.
        switch (localFieldId) {
            case 0 :
                return onObserveBestResult((androidx.lifecycle.LiveData) object, fieldId);
            case 1 :
                return onObserveTimerStart((androidx.lifecycle.LiveData) object, fieldId);
            case 2 :
                return onObserveSessionStart((androidx.lifecycle.LiveData) object, fieldId);
            case 3 :
                return onObserveTimeLeft((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onObserveBestResult(androidx.lifecycle.LiveData observable, int fieldId) {
        // Only field id 0 marks the source dirty; returning true makes the base class schedule a
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    private boolean onObserveTimerStart(androidx.lifecycle.LiveData observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
    private boolean onObserveSessionStart(androidx.lifecycle.LiveData observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }
    private boolean onObserveTimeLeft(androidx.lifecycle.LiveData observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copy and clear under the lock so bits set during this pass survive for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ExerciseViewModel viewModel = this.viewModel;
        boolean bestResultMissing = false;
        String bestScoreText = null;
        int timerStart = 0;
        String scoresText = null;
        int timeLeft = 0;

        // 0x3f is the union of every bit, so this block is skipped only when nothing is dirty.
        if ((dirtyFlags & 0x3fL) != 0L) {
            // 0x31 is best result, view model or full rebind.
            long bestResultDirty = dirtyFlags & 0x31L;
            if (bestResultDirty != 0L) {
                androidx.lifecycle.LiveData<Integer> bestResultData;
                if (viewModel != null) {
                    bestResultData = viewModel.getBestResultLive();
                } else {
                    bestResultData = null;
                }
                updateLiveDataRegistration(0, bestResultData);
                Integer bestResult = bestResultData != null ? (Integer) bestResultData.getValue() : null;
                Object[] formatArgs = new Object[1];
                // The score text is formatted even with no value, using 0 from safeUnbox, and is
                // replaced later in that case; a stored 42 yields trainings_best_score formatted
                // with 42.
                int bestResultValue = safeUnbox(bestResult);
                Resources resources = titleView.getResources();
                formatArgs[0] = bestResultValue;
                bestScoreText = resources.getString(R.string.trainings_best_score, formatArgs);
                // without a stored best result the "not initialized" text is shown
                bestResultMissing = bestResult == null;
                if (bestResultDirty != 0L) {
                    dirtyFlags |= bestResultMissing ? 0x80L : 0x40L;
                }
            }
            // 0x32, 0x34 and 0x38 each pair one source bit with the view-model and full-rebind
            // bits; a tick that sets only 0x2 re-reads just the timer start.
            if ((dirtyFlags & 0x32L) != 0L) {
                androidx.lifecycle.LiveData<Integer> timerStartData;
                if (viewModel != null) {
                    timerStartData = viewModel.getTimerStartLive();
                } else {
                    timerStartData = null;
                }
                updateLiveDataRegistration(1, timerStartData);
                // A missing LiveData or a null value becomes 0 through safeUnbox.
                timerStart = safeUnbox(timerStartData != null ? (Integer) timerStartData.getValue() : null);
            }
            if ((dirtyFlags & 0x34L) != 0L) {
                androidx.lifecycle.LiveData<Integer> sessionStartData;
                if (viewModel != null) {
                    sessionStartData = viewModel.getSessionStartLive();
                } else {
                    sessionStartData = null;
                }
                updateLiveDataRegistration(2, sessionStartData);
                Integer sessionStart = sessionStartData != null ? (Integer) sessionStartData.getValue() : null;
                Object[] formatArgs = new Object[1];
                int sessionStartValue = safeUnbox(sessionStart);
                Resources resources = subtitleView.getResources();
                formatArgs[0] = sessionStartValue;
                // The session start value, 0 when missing, is the single argument of the
                // training_scores text.
                scoresText = resources.getString(R.string.training_scores, formatArgs);
            }
            if ((dirtyFlags & 0x38L) != 0L) {
                androidx.lifecycle.LiveData<Integer> timeLeftData;
                if (viewModel != null) {
                    timeLeftData = viewModel.getTimeLeftLive();
                } else {
                    timeLeftData = null;
                }
                updateLiveDataRegistration(3, timeLeftData);
                timeLeft = safeUnbox(timeLeftData != null ? (Integer) timeLeftData.getValue() : null);
            }
        }
        // Recomputed after the block; when the best result is not dirty it is 0, bestResultText
        // stays null and the title is not touched.
        long bestResultDirty = dirtyFlags & 0x31L;
        String bestResultText = bestResultDirty != 0L
                ? bestResultMissing ? titleView.getResources().getString(R.string.trainings_best_not_init) : bestScoreText
                : null;
        if ((dirtyFlags & 0x38L) != 0L) {
            // timeLeft becomes the bar's maximum and is applied before the progress, since
            // ProgressBar clamps progress to the current max.
            this.progressBar.setMax(timeLeft);
        }
        if ((dirtyFlags & 0x32L) != 0L) {
            // Progress is the timer start value; with time left 60 and timer start 15 the bar is a
            // quarter filled.
            this.progressBar.setProgress(timerStart);
        }
        if (bestResultDirty != 0L) {
            this.titleView.setText(bestResultText);
        }
        if ((dirtyFlags & 0x34L) != 0L) {
            this.subtitleView.setText(scoresText);
        }
    }
}
