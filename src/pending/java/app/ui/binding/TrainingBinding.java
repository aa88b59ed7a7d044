/*
 * Binds an exercise view model's six observed values to a circular progress view, a linear
 * progress bar and two text views. Each value has its own dirty bit, 0x01 to 0x20, which is set
 * when j reports a change; setViewModel adds 0x40, and g sets the flags to 0x80. c takes and
 * clears the flags under the lock. It then re-reads only the values whose bit, or the view-model
 * or full bit, is set and pushes them to the matching views. The title falls back to a
 * not-initialised string when no best score exists.
 */
package app.ui.binding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.drabevia.ralvilin.training.presentation.ui.CircularProgressView;
import com.ralvilin.alexander.ralvilin.R;

import config.ExerciseViewModel;

public class TrainingBinding extends ProgressRecyclerBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final CircularProgressView circularProgress;
    /**
     * Bits: 0x01 best result, 0x02 answer state, 0x04 progress state, 0x08 score, 0x10 progress
     * max, 0x20 answer max, 0x40 view model, 0x80 full rebind. 0x100 and 0x200 record whether a
     * best score exists.
     */
    public long mDirtyFlags;

    @Override
    public final void c() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ExerciseViewModel viewModel = this.viewModel;
        int progress;
        int max;
        int maxProgress;
        int progress2;
        boolean hasBestScore;
        Integer bestScore;
        String scoresText;
        // 0xff is the union of every input bit. With none of them set, all outputs keep their
        // default values and no view is touched.
        if ((0xffL & dirtyFlags) != 0L) {
            // Each mask is the value's own bit plus 0xc0, so a new view model or a full rebind
            // refreshes every value; 0xc1 is the best result.
            long bestScoreFlags = dirtyFlags & 0xc1L;
            if (bestScoreFlags != 0L) {
                androidx.lifecycle.n0_2 bestResult = viewModel != null ? viewModel.bestResult : null;
                // The slot passed to r matches the index j dispatches on, so changes in slot 0
                // come back as bit 0x01.
                r(0, bestResult);
                bestScore = bestResult != null ? (Integer) bestResult.d() : null;
                hasBestScore = bestScore != null;
                if (bestScoreFlags != 0L) {
                    // Picks 0x200 when a best score exists, so the formatted title is built below;
                    // otherwise it picks 0x100.
                    dirtyFlags |= hasBestScore ? 0x200L : 0x100L;
                }
            } else {
                hasBestScore = false;
                bestScore = null;
            }
            if ((dirtyFlags & 0xc2L) != 0L) {
                androidx.lifecycle.n0_2 answerState = viewModel != null ? viewModel.answerState : null;
                r(1, answerState);
                progress = o5.m_2.m(answerState != null ? (Integer) answerState.d() : null);
            } else {
                progress = 0;
            }
            if ((dirtyFlags & 0xc4L) != 0L) {
                androidx.lifecycle.n0_2 progressState = viewModel != null ? viewModel.progressState : null;
                r(2, progressState);
                progress2 = o5.m_2.m(progressState != null ? (Integer) progressState.d() : null);
            } else {
                progress2 = 0;
            }
            if ((dirtyFlags & 0xc8L) != 0L) {
                androidx.lifecycle.n0_2 scoreState = viewModel != null ? viewModel.scoreState : null;
                r(3, scoreState);
                Integer score = scoreState != null ? (Integer) scoreState.d() : null;
                // The score is passed without unboxing, so a missing score reaches the format
                // string as null.
                scoresText = this.valueView.getResources().getString(R.string.training_scores, score);
            } else {
                scoresText = null;
            }
            if ((dirtyFlags & 0xd0L) != 0L) {
                androidx.lifecycle.n0_2 progressMaxState = viewModel != null ? viewModel.progressMaxState : null;
                r(4, progressMaxState);
                max = o5.m_2.m(progressMaxState != null ? (Integer) progressMaxState.d() : null);
            } else {
                max = 0;
            }
            if ((dirtyFlags & 0xe0L) != 0L) {
                androidx.lifecycle.n0_2 answerMaxState = viewModel != null ? viewModel.answerMaxState : null;
                r(5, answerMaxState);
                maxProgress = o5.m_2.m(answerMaxState != null ? (Integer) answerMaxState.d() : null);
            } else {
                maxProgress = 0;
            }
        } else {
            maxProgress = 0;
            hasBestScore = false;
            progress = 0;
            progress2 = 0;
            scoresText = null;
            bestScore = null;
            max = 0;
        }
        String bestScoreText;
        // The best-score string is formatted only when 0x200 is set; for example a best result of
        // 42 gives the trainings_best_score text with 42.
        if ((dirtyFlags & 0x200L) != 0L) {
            Object[] args = new Object[1];
            int bestScoreValue = o5.m_2.m(bestScore);
            Resources resources = this.titleView.getResources();
            args[0] = bestScoreValue;
            bestScoreText = resources.getString(R.string.trainings_best_score, args);
        } else {
            bestScoreText = null;
        }
        long titleFlags = dirtyFlags & 0xc1L;
        // The title is computed only when the best-result mask is hit; without a score it shows
        // trainings_best_not_init instead.
        String titleText = titleFlags != 0L ? hasBestScore ? bestScoreText : this.titleView.getResources().getString(R.string.trainings_best_not_init) : null;
        if (titleFlags != 0L) {
            p5.a_2.a(this.titleView, titleText);
        }
        // Each view is written only when its own mask matches, so an answer change on its own
        // moves just the circular progress.
        if ((dirtyFlags & 0xc2L) != 0L) {
            this.circularProgress.setProgress(progress);
        }
        // circularProgress takes answerState and answerMaxState, while progressBar takes
        // progressState and progressMaxState.
        if ((dirtyFlags & 0xe0L) != 0L) {
            this.circularProgress.setMaxProgress(maxProgress);
        }
        if ((dirtyFlags & 0xd0L) != 0L) {
            this.progressBar.setMax(max);
        }
        if ((dirtyFlags & 0xc4L) != 0L) {
            this.progressBar.setProgress(progress2);
        }
        if ((dirtyFlags & 0xc8L) != 0L) {
            p5.a_2.a(this.valueView, scoresText);
        }
    }

    @Override
    public final boolean f() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void g() {
        synchronized (this) {
            // 0x80 lies inside every mask, so this forces all values to be re-read and rewritten.
            this.mDirtyFlags = 128L;
        }
        l();
    }

    @Override
    public final boolean j(int i, int i2, Object obj) {
        // Dispatches on the observation slot that was given to r; any other slot returns false.
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        if (i != 4) {
                            if (i != 5) {
                                return false;
                            }
                            return onChangeViewModelAnswerMaxState((androidx.lifecycle.j0_2) obj, i2);
                        }
                        return onChangeViewModelProgressMaxState((androidx.lifecycle.j0_2) obj, i2);
                    }
                    return onChangeViewModelScoreState((androidx.lifecycle.j0_2) obj, i2);
                }
                return onChangeViewModelProgressState((androidx.lifecycle.j0_2) obj, i2);
            }
            return onChangeViewModelAnswerState((androidx.lifecycle.j0_2) obj, i2);
        }
        return onChangeViewModelBestResult((androidx.lifecycle.j0_2) obj, i2);
    }

    private boolean onChangeViewModelBestResult(androidx.lifecycle.j0_2 liveData, int i) {
        // Only field id 0 counts as a change; the handler then marks bit 0x01 and returns true to
        // report it.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelAnswerState(androidx.lifecycle.j0_2 liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelProgressState(androidx.lifecycle.j0_2 liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeViewModelScoreState(androidx.lifecycle.j0_2 liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeViewModelProgressMaxState(androidx.lifecycle.j0_2 liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x10;
        }
        return true;
    }

    /**
     * Bit 0x20 drives the circular view's maximum through mask 0xe0.
     */
    private boolean onChangeViewModelAnswerMaxState(androidx.lifecycle.j0_2 liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x20;
        }
        return true;
    }

    @Override
    public final boolean q(int i, Object obj) {
        // Variable id 10 is the view model; any other id is refused with false.
        if (10 != i) {
            return false;
        }
        setViewModel((ExerciseViewModel) obj);
        return true;
    }

    @Override
    public final void setViewModel(ExerciseViewModel exerciseViewModel) {
        this.viewModel = exerciseViewModel;
        synchronized (this) {
            // 0x40 is in every value mask, so a new view model re-reads all six values and passes
            // each one to r again.
            this.mDirtyFlags |= 0x40;
        }
        b(10);
        l();
    }

    static {
        // Ids for views with no bound expressions, placed at slots 5 to 7 of the mapped array.
        sViewsWithIds.put(R.id.information_layout, 5);
        sViewsWithIds.put(R.id.showing_expression_text_view, 6);
        sViewsWithIds.put(R.id.answer_recycler_view, 7);
    }

    public TrainingBinding(o5.d_2 bindingComponent, View view) {
        // Eight slots are mapped once and handed to the private constructor.
        this(bindingComponent, view, o5.m_2.i(view, 8, null, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private TrainingBinding(o5.d_2 bindingComponent, View view, Object[] objArrMapBindings) {
        // Slot 7 is the list, 3 the title, 2 the linear bar, 1 the value text and 6 the expression
        // text that becomes maxView.
        super(bindingComponent, view, (RecyclerView) objArrMapBindings[7], (TextView) objArrMapBindings[3], (ProgressBar) objArrMapBindings[2], (TextView) objArrMapBindings[1], (TextView) objArrMapBindings[6]);
        // Overwritten by g() below with 0x80, so the first bind refreshes everything.
        this.mDirtyFlags = -1L;
        LinearLayout linearLayout = (LinearLayout) objArrMapBindings[5];
        this.titleView.setTag(null);
        ((ConstraintLayout) objArrMapBindings[0]).setTag(null);
        CircularProgressView circularProgressView = (CircularProgressView) objArrMapBindings[4];
        this.circularProgress = circularProgressView;
        circularProgressView.setTag(null);
        this.progressBar.setTag(null);
        this.valueView.setTag(null);
        p(view);
        g();
    }
}
