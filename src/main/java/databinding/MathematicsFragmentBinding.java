/*
 * Binds the mathematics screen's views to a MathematicsViewModel. mapBindings gathers six views
 * into an array, and four LiveData slots are observed. Changes set dirty bits: onFieldChange for
 * slots 0 to 3, setViewModel for 0x10 and invalidateAll for 0x20. executeBindings takes and clears
 * the bits under the lock and updates only views whose mask matches. Because 0x10 and 0x20 are in
 * every mask, a new view model or a full bind refreshes everything.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvilin.alexander.ralvilin.R;

import config.MathematicsViewModel;

/**
 * Binding of mathematics_fragment, declared nowhere in the tree: the best score (slot 1), the
 * score (2), the answer time bar (3), the expression (4) and the answers list. Dirty bits: 0x1
 * max, 0x2 showLoading, 0x4 timeout, 0x8 timerProgress, 0x10 view model, 0x20 full bind.
 */
public class MathematicsFragmentBinding extends ViewDataBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // The recycler view is found by its id into slot 5 rather than through a binding tag.
        VIEW_IDS.put(R.id.mathematics_recycler_view, 5);
    }

    public final TextView titleView;
    public final TextView scoreView;
    public final ProgressBar progressBar;
    public final TextView maxView;
    public final RecyclerView recyclerView;
    public MathematicsViewModel viewModel;
    private long dirtyFlags = -1L;

    public MathematicsFragmentBinding(@Nullable Object bindingComponent, View root) {
        this(bindingComponent, root, mapBindings((DataBindingComponent) bindingComponent, root, 6, null, VIEW_IDS));
    }

    private MathematicsFragmentBinding(Object bindingComponent, View root, Object[] bindings) {
        // Four is the number of observed local fields, matching the registration slots 0 to 3 used
        // in executeBindings.
        super(bindingComponent, root, 4);
        ((LinearLayout) bindings[0]).setTag(null);
        titleView = (TextView) bindings[1];
        titleView.setTag(null);
        scoreView = (TextView) bindings[2];
        scoreView.setTag(null);
        progressBar = (ProgressBar) bindings[3];
        progressBar.setTag(null);
        maxView = (TextView) bindings[4];
        maxView.setTag(null);
        recyclerView = (RecyclerView) bindings[5];
        setRootTag(root);
        // Schedules the first full bind; with no view model yet, the texts fall back to the
        // not-initialised best score and a score of 0.
        invalidateAll();
    }

    public void setViewModel(MathematicsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other variable id returns false so the caller can try elsewhere; a value of the
        // wrong type throws ClassCastException in the cast.
        if (variableId != 10) return false;
        setViewModel((MathematicsViewModel) variable);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field id 0 is a whole-value change of an observed LiveData. For example, slot 2, the
        // timeout, sets bit 0x4, and returning true makes the base class schedule a rebind.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 3) return false;
        synchronized (this) {
            dirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing under the lock means a change that arrives during binding sets fresh bits
            // and leads to another pass.
            this.dirtyFlags = 0;
        }
        MathematicsViewModel model = viewModel;
        // 0x31 combines max (0x1), view model (0x10) and full bind (0x20); for example, dirty bits
        // 0x4 skip this block and run only the timeout one.
        if ((dirtyFlags & 0x31L) != 0) {
            LiveData<Integer> max = model == null ? null : model.getMax();
            // Re-points slot 0 at the current model's LiveData, or clears it for null, so a
            // swapped view model is observed instead of the old one.
            updateLiveDataRegistration(0, max);
            Integer best = max == null ? null : max.getValue();
            TextViewBindingAdapter.setText(titleView, best != null
                    ? titleView.getResources().getString(R.string.trainings_best_score, best)
                    : titleView.getResources().getString(R.string.trainings_best_not_init));
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // The score shown is read from the LiveData returned by getShowLoading(); safeUnbox
            // turns a null value into 0.
            LiveData<Integer> score = model == null ? null : model.getShowLoading();
            updateLiveDataRegistration(1, score);
            TextViewBindingAdapter.setText(scoreView, scoreView.getResources().getString(R.string.training_scores,
                    safeUnbox(score == null ? null : score.getValue())));
        }
        if ((dirtyFlags & 0x34L) != 0) {
            LiveData<Integer> timeout = model == null ? null : model.getTimeout();
            updateLiveDataRegistration(2, timeout);
            // On a full bind the maximum is set before the progress, so setProgress is clamped
            // against the new maximum rather than the old one; a null value gives 0.
            progressBar.setMax(safeUnbox(timeout == null ? null : timeout.getValue()));
        }
        if ((dirtyFlags & 0x38L) != 0) {
            LiveData<Integer> timerProgress = model == null ? null : model.getTimerProgress();
            updateLiveDataRegistration(3, timerProgress);
            progressBar.setProgress(safeUnbox(timerProgress == null ? null : timerProgress.getValue()));
        }
    }
}
