package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvilin.alexander.ralvilin.R;

import app.exercise.result.MelsaRelViewModel;
import training.TrainingResult;

/**
 * Binds the exercise results screen to a MelsaRelViewModel and drives two included result
 * cards. Bits: 0x1 training result, 0x2 best result, 0x4 view model, 0x8 full rebind; 0x10 and
 * 0x20 are local to c().
 */
public class ExerciseResultsBinding extends ScrollableListBinding  {

    public static final o5.j_2 sIncludes = new o5.j_2(6);
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    public final ResultItemBinding4 currentResultView;
    public final ResultItemBinding4 bestResultView;

    static {
        // Both includes use the same card layout and land in slots 2 and 3, which are passed on to
        // the two result item bindings.
        String[] layoutNames = {"course_exercise_set_result_layout", "course_exercise_set_result_layout"};
        int[] indexes = {2, 3};
        int[] layoutIds = {R.layout.course_exercise_set_result_layout, R.layout.course_exercise_set_result_layout};
        sIncludes.a[1] = layoutNames;
        sIncludes.b[1] = indexes;
        sIncludes.c[1] = layoutIds;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.result_title, 4);
        sViewsWithIds.put(R.id.exercises_result, 5);
    }

    public ExerciseResultsBinding(o5.d_2 bindingComponent, View root) {
        this(bindingComponent, root, o5.m_2.i(root, 6, sIncludes, sViewsWithIds));
    }

    private ExerciseResultsBinding(o5.d_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (LinearLayout) bindings[1]
            , (RecyclerView) bindings[5]
            , (TextView) bindings[4]
            , (NestedScrollView) bindings[0]
            );
        this.headerLayout.setTag(null);
        this.currentResultView = (ResultItemBinding4) bindings[2];
        if (this.currentResultView != null) {
            // Links each included binding to this one so that the parent keeps track of it.
            this.currentResultView.i = this;
        }
        this.bestResultView = (ResultItemBinding4) bindings[3];
        if (this.bestResultView != null) {
            this.bestResultView.i = this;
        }
        this.scrollView.setTag(null);
        p(root);
        g();
    }

    @Override
    public final void g() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // A full rebind also resets both included cards, so the whole screen refreshes.
        currentResultView.g();
        bestResultView.g();
        l();
    }

    @Override
    public final boolean f() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // The screen has pending changes if this binding or either included card does.
        if (currentResultView.f()) {
            return true;
        }
        if (bestResultView.f()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean q(int variableId, Object variable)  {
        if (10 == variableId) {
            setViewModel((MelsaRelViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(MelsaRelViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        b(10);
        l();
    }
    @Override
    public final void o(androidx.lifecycle.b0_2 lifecycleOwner) {
        super.o(lifecycleOwner);
        // The lifecycle owner is passed to the included cards so their own observers follow the
        // same lifecycle.
        currentResultView.o(lifecycleOwner);
        bestResultView.o(lifecycleOwner);
    }

    @Override
    public final boolean j(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0 :
                return onObserveTrainingResult((androidx.lifecycle.j0_2) object, fieldId);
            case 1 :
                return onObserveBestResult((androidx.lifecycle.j0_2) object, fieldId);
        }
        return false;
    }
    private boolean onObserveTrainingResult(androidx.lifecycle.j0_2 observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    private boolean onObserveBestResult(androidx.lifecycle.j0_2 observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void c() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        MelsaRelViewModel viewModel = this.viewModel;
        TrainingResult currentResult = null;
        TrainingResult bestResult = null;
        int bestResultVisibility = 0;

        if ((dirtyFlags & 0xfL) != 0L) {
            // 0xd covers the training result, the view model and a full rebind, but not a
            // best-result change.
            if ((dirtyFlags & 0xdL) != 0L) {
                androidx.lifecycle.n0_2 trainingResultData;
                if (viewModel != null) {
                    trainingResultData = viewModel.trainingResult;
                } else {
                    trainingResultData = null;
                }
                r(0, trainingResultData);
                if (trainingResultData != null) {
                    currentResult = (TrainingResult) trainingResultData.d();
                }
            }
            long bestResultDirty = dirtyFlags & 0xeL;
            if (bestResultDirty != 0L) {
                androidx.lifecycle.n0_2 bestResultData;
                if (viewModel != null) {
                    bestResultData = viewModel.bestResult;
                } else {
                    bestResultData = null;
                }
                r(1, bestResultData);
                if (bestResultData != null) {
                    bestResult = (TrainingResult) bestResultData.d();
                }
                boolean bestResultMissing = bestResult == null;
                if (bestResultDirty != 0L) {
                    dirtyFlags |= bestResultMissing ? 0x20L : 0x10L;
                }
                // the best result card is hidden until a best result exists
                if (bestResultMissing) {
                    bestResultVisibility = View.GONE;
                }
            }
        }
        if ((dirtyFlags & 0x8L) != 0L) {
            // Card titles are static strings, so they are set only on a full rebind.
            this.currentResultView.setMessage(d.getResources().getString(R.string.current_result_title));
            this.bestResultView.setMessage(d.getResources().getString(R.string.best_result_title));
        }
        if ((dirtyFlags & 0xdL) != 0L) {
            this.currentResultView.setItem(currentResult);
        }
        if ((dirtyFlags & 0xeL) != 0L) {
            this.bestResultView.d.setVisibility(bestResultVisibility);
            this.bestResultView.setItem(bestResult);
        }
        // Runs the included bindings' pending updates right after the new values are pushed into
        // them.
        currentResultView.d();
        bestResultView.d();
    }
}
