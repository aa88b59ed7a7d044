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

/**
 * Binds the training result layout to an ExerciseViewModel. Dirty bits 0x1 to 0x8 follow the four
 * observed LiveData fields, 0x10 the view model, 0x20 a full rebind; 0x40 and 0x80 pick the
 * best-score text and exist only inside c().
 */
public class TrainingResultBinding3 extends TrainingBaseBinding {

    /**
     * Maps view ids to their slot in the bindings array; slots 1 to 3 are tagged views and are not
     * listed here.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set so the first c() refreshes every view even before g() runs.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.container, 4);
        sViewsWithIds.put(R.id.searching_figure_image_view, 5);
        sViewsWithIds.put(R.id.grid_layout, 6);
    }

    public TrainingResultBinding3(o5.d_2 bindingComponent, View root) {
        // Seven slots: 0 is the root, 1 to 3 are tagged views, 4 to 6 come from sViewsWithIds.
        this(bindingComponent, root, o5.m_2.i(root, 7, null, sViewsWithIds));
    }

    private TrainingResultBinding3(o5.d_2 bindingComponent, View root, Object[] bindings) {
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
        p(root);
        g();
    }

    @Override
    public final void g() {
        // Setting 0x20 marks everything dirty, since each mask tested in c() includes 0x20.
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        l();
    }

    @Override
    public final boolean f() {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean q(int variableId, Object variable)  {
        // Only the viewModel variable is accepted; any other id returns false so the caller knows
        // it was not handled.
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
            // The view model bit forces all four LiveData fields to be read again from the new
            // model.
            mDirtyFlags |= 0x10L;
        }
        b(10);
        l();
    }

    @Override
    public final boolean j(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0 :
                return onObserveBestResult((androidx.lifecycle.j0_2) object, fieldId);
            case 1 :
                return onObserveTimerStart((androidx.lifecycle.j0_2) object, fieldId);
            case 2 :
                return onObserveSessionStart((androidx.lifecycle.j0_2) object, fieldId);
            case 3 :
                return onObserveTimeLeft((androidx.lifecycle.j0_2) object, fieldId);
        }
        return false;
    }
    private boolean onObserveBestResult(androidx.lifecycle.j0_2 observable, int fieldId) {
        // Only fieldId 0, a whole-value change, marks the binding dirty; other field ids are
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    private boolean onObserveTimerStart(androidx.lifecycle.j0_2 observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
    private boolean onObserveSessionStart(androidx.lifecycle.j0_2 observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }
    private boolean onObserveTimeLeft(androidx.lifecycle.j0_2 observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Snapshots and clears the dirty bits under the lock, then reads and applies values outside
     * it, so changes arriving meanwhile set fresh bits for the next pass.
     */
    @Override
    public final void c() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ExerciseViewModel viewModel = this.viewModel;
        boolean bestResultMissing = false;
        String bestScoreText = null;
        int timerStart = 0;
        String scoresText = null;
        int timeLeft = 0;

        if ((dirtyFlags & 0x3fL) != 0L) {
            // 0x31 means best result, view model or full rebind; any of them needs the title text
            // recomputed.
            long bestResultDirty = dirtyFlags & 0x31L;
            if (bestResultDirty != 0L) {
                androidx.lifecycle.n0_2 bestResultData;
                if (viewModel != null) {
                    bestResultData = viewModel.bestResult;
                } else {
                    bestResultData = null;
                }
                // Registers slot 0 as observed, or with null drops the observer of an earlier
                // model.
                r(0, bestResultData);
                Integer bestResult = bestResultData != null ? (Integer) bestResultData.d() : null;
                Object[] formatArgs = new Object[1];
                // The value goes through o5.m_2.m before formatting because the LiveData may hold
                // null.
                int bestResultValue = o5.m_2.m(bestResult);
                Resources resources = titleView.getResources();
                formatArgs[0] = bestResultValue;
                bestScoreText = resources.getString(R.string.trainings_best_score, formatArgs);
                // without a stored best result the "not initialized" text is shown
                bestResultMissing = bestResult == null;
                if (bestResultDirty != 0L) {
                    // This recheck repeats the enclosing condition, so one of the two bits is
                    // always set here.
                    dirtyFlags |= bestResultMissing ? 0x80L : 0x40L;
                }
            }
            if ((dirtyFlags & 0x32L) != 0L) {
                androidx.lifecycle.n0_2 timerStartData;
                if (viewModel != null) {
                    timerStartData = viewModel.timerStart;
                } else {
                    timerStartData = null;
                }
                r(1, timerStartData);
                timerStart = o5.m_2.m(timerStartData != null ? (Integer) timerStartData.d() : null);
            }
            if ((dirtyFlags & 0x34L) != 0L) {
                androidx.lifecycle.n0_2 sessionStartData;
                if (viewModel != null) {
                    sessionStartData = viewModel.sessionStart;
                } else {
                    sessionStartData = null;
                }
                r(2, sessionStartData);
                Integer sessionStart = sessionStartData != null ? (Integer) sessionStartData.d() : null;
                Object[] formatArgs = new Object[1];
                int sessionStartValue = o5.m_2.m(sessionStart);
                Resources resources = subtitleView.getResources();
                formatArgs[0] = sessionStartValue;
                scoresText = resources.getString(R.string.training_scores, formatArgs);
            }
            if ((dirtyFlags & 0x38L) != 0L) {
                androidx.lifecycle.n0_2 timeLeftData;
                if (viewModel != null) {
                    timeLeftData = viewModel.timeLeft;
                } else {
                    timeLeftData = null;
                }
                r(3, timeLeftData);
                timeLeft = o5.m_2.m(timeLeftData != null ? (Integer) timeLeftData.d() : null);
            }
        }
        // Recomputed outside the block so the title text is chosen even when only bits outside
        // 0x3f are set, in which case it stays null and is not applied.
        long bestResultDirty = dirtyFlags & 0x31L;
        String bestResultText = bestResultDirty != 0L
                ? bestResultMissing ? titleView.getResources().getString(R.string.trainings_best_not_init) : bestScoreText
                : null;
        if ((dirtyFlags & 0x38L) != 0L) {
            // Max is applied before progress; if progress were set first against an older max, the
            // bar could clamp it.
            this.progressBar.setMax(timeLeft);
        }
        if ((dirtyFlags & 0x32L) != 0L) {
            this.progressBar.setProgress(timerStart);
        }
        if (bestResultDirty != 0L) {
            p5.a_2.a(this.titleView, bestResultText);
        }
        if ((dirtyFlags & 0x34L) != 0L) {
            p5.a_2.a(this.subtitleView, scoresText);
        }
    }
}
