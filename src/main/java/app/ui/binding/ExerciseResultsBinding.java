/*
 * Binds the exercise results screen: it wires a scroll view, header, list and title from the
 * inflated layout and two included result cards, then pushes the view model's current and best
 * training results into those cards. Setters and LiveData callbacks only set bits in mDirtyFlags
 * and request a rebind; executeBindings later snapshots and clears the bits and re-reads just the
 * sources whose bits are set. The two card bindings share this binding's invalidation, pending
 * check and lifecycle owner, and are flushed at the end of every executeBindings pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvilin.alexander.ralvilin.R;

import app.exercise.result.MelsaRelViewModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import app.data.training.TrainingResultEntity;

/**
 * Binds the exercise results screen to a MelsaRelViewModel and drives two included result
 * cards. Bits: 0x1 training result, 0x2 best result, 0x4 view model, 0x8 full rebind; 0x10 and
 * 0x20 are local to c().
 */
public class ExerciseResultsBinding extends ScrollableListBinding  {

    /**
     * Sized for six view slots; only entry 1 is filled below, so both card layouts are included
     * under the view in slot 1 and land in slots 2 and 3.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with the
     * full-rebind bit.
     */
    public long mDirtyFlags = -1L;
    public final ResultItemBinding2 currentResultView;
    public final ResultItemBinding2 bestResultView;

    static {
        String[] layoutNames = {"course_exercise_set_result_layout", "course_exercise_set_result_layout"};
        int[] indexes = {2, 3};
        int[] layoutIds = {R.layout.course_exercise_set_result_layout, R.layout.course_exercise_set_result_layout};
        sIncludes.layouts[1] = layoutNames;
        sIncludes.indexes[1] = indexes;
        sIncludes.layoutIds[1] = layoutIds;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.result_title, 4);
        sViewsWithIds.put(R.id.exercises_result, 5);
    }

    public ExerciseResultsBinding(Object bindingComponent, View root) {
        this(bindingComponent, root, mapPanels(bindingComponent, root));
    }

    /**
     * The included cards are bound by hand (no generated binder mapper): each gets its
     * ResultItemBinding2 first, then takes slots 2 and 3 in the order they are included.
     */
    private static Object[] mapPanels(Object bindingComponent, View root) {
        ResultItemBinding2 current = new ResultItemBinding2(bindingComponent, root.findViewById(R.id.current_result_panel));
        ResultItemBinding2 best = new ResultItemBinding2(bindingComponent, root.findViewById(R.id.best_result_panel));
        // mapBindings fills the six slots from the layout, with slots 4 and 5 taken from the id
        // entries in sViewsWithIds; whatever it put in slots 2 and 3 is then replaced by the card
        // bindings.
        Object[] bindings = mapBindings((DataBindingComponent) bindingComponent, root, 6, null, sViewsWithIds);
        bindings[2] = current;
        bindings[3] = best;
        return bindings;
    }

    private ExerciseResultsBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (LinearLayout) bindings[1]
            , (RecyclerView) bindings[5]
            , (TextView) bindings[4]
            , (NestedScrollView) bindings[0]
            );
        // Clears the view tags that were used while mapping the layout into slots.
        this.headerLayout.setTag(null);
        this.currentResultView = (ResultItemBinding2) bindings[2];
        // Registering each card as a contained binding makes its rebind requests go through this
        // binding.
        setContainedBinding(this.currentResultView);
        this.bestResultView = (ResultItemBinding2) bindings[3];
        setContainedBinding(this.bestResultView);
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: both result masks in executeBindings include 0x8, so a
                // full rebind already covers every other bit.
                mDirtyFlags = 0x8L;
        }
        // Invalidating the cards too makes them rebind their own content, not only the values this
        // binding passes in.
        currentResultView.invalidateAll();
        bestResultView.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding or either card still has unflushed changes.
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (currentResultView.hasPendingBindings()) {
            return true;
        }
        if (bestResultView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Variable id 10 is the only one accepted; any other id returns false so the caller knows
        // it was not handled.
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
        notifyPropertyChanged(10);
        requestRebind();
    }
    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passing the owner to both cards lets their LiveData observers follow the same lifecycle
        // as this binding's.
        super.setLifecycleOwner(lifecycleOwner);
        currentResultView.setLifecycleOwner(lifecycleOwner);
        bestResultView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the training result LiveData and slot 1 the best result, matching the
        // updateLiveDataRegistration calls in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onObserveTrainingResult((LiveData) object, fieldId);
            case 1 :
                return onObserveBestResult((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onObserveTrainingResult(LiveData observable, int fieldId) {
        // Only field id 0 marks the source dirty; returning true makes the base class schedule a
        // rebind, while any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    private boolean onObserveBestResult(LiveData observable, int fieldId) {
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
        // Copy and clear under the lock so changes that arrive during this pass set fresh bits for
        // the next one instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        MelsaRelViewModel viewModel = this.viewModel;
        TrainingResultEntity currentResult = null;
        TrainingResultEntity bestResult = null;
        int bestResultVisibility = 0;

        if ((dirtyFlags & 0xfL) != 0L) {
            // 0xd is training result, view model or full rebind. Example: after only the best
            // result LiveData fires, flags are 0x2, 0x2 & 0xd is 0, so the current card is left
            // untouched.
            if ((dirtyFlags & 0xdL) != 0L) {
                LiveData trainingResultData;
                if (viewModel != null) {
                    trainingResultData = viewModel.getTrainingResult();
                } else {
                    trainingResultData = null;
                }
                // Re-registers slot 0 on the view model's current LiveData, dropping any earlier
                // one; with a null view model the slot is cleared and the current card receives
                // null.
                updateLiveDataRegistration(0, trainingResultData);
                if (trainingResultData != null) {
                    currentResult = (TrainingResultEntity) trainingResultData.getValue();
                }
            }
            // 0xe is best result, view model or full rebind.
            long bestResultDirty = dirtyFlags & 0xeL;
            if (bestResultDirty != 0L) {
                LiveData bestResultData;
                if (viewModel != null) {
                    bestResultData = viewModel.getBestResult();
                } else {
                    bestResultData = null;
                }
                updateLiveDataRegistration(1, bestResultData);
                if (bestResultData != null) {
                    bestResult = (TrainingResultEntity) bestResultData.getValue();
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
            // Card labels come from string resources and only change on a full rebind, so they are
            // set only when bit 0x8 is present.
            this.currentResultView.setLabel(getRoot().getResources().getString(R.string.statistics_current_result_title));
            this.bestResultView.setLabel(getRoot().getResources().getString(R.string.best_result_title));
        }
        if ((dirtyFlags & 0xdL) != 0L) {
            this.currentResultView.setResultItem(currentResult);
        }
        if ((dirtyFlags & 0xeL) != 0L) {
            // bestResultVisibility stays 0, which is View.VISIBLE, whenever a best result exists,
            // so the card reappears once a result arrives.
            this.bestResultView.getRoot().setVisibility(bestResultVisibility);
            this.bestResultView.setResultItem(bestResult);
        }
        // Flushes the cards' pending bindings now so the values just passed in are applied in this
        // same pass.
        executeBindingsOn(currentResultView);
        executeBindingsOn(bestResultView);
    }
}
