/*
 * Binds a RunningWordsViewModel to a running-words training screen through five LiveData values:
 * speed, whether the answer is shown, completed count, maximum count and whether answering is
 * allowed. Each LiveData owns one observed slot and one dirty bit (0x1 to 0x10); 0x20 marks a new
 * view model and 0x40 a full invalidation. executeBindings snapshots the bits, then re-reads and
 * re-registers each LiveData whose own bit, 0x20 or 0x40 is set. It then pushes text, visibility
 * and progress onto the views, and the action button gets clickListener, which is built around
 * this binding as its ClickHandler.
 */
package app.ui.binding;

import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.drabevia.ralvilin.training.presentation.exercise.runningwords.ui.RunningWordsView;
import com.ralvilin.alexander.ralvilin.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import listener.ClickHandler;
import listener.ClickListener;
import app.ui.config.RunningWordsViewModel;

public class RunningWordsBinding extends ViewDataBinding implements ClickHandler {
    public RunningWordsViewModel viewModel;
    public final TextView titleText;
    public final RecyclerView recyclerView;
    public final TextView subtitleText;
    public final Button actionButton;
    public final ProgressBar progressBar;
    public final TextView valueText;
    public final RunningWordsView runningWordsView;
    /**
     * Bit layout: 0x1 speed, 0x2 showing answer, 0x4 completed count, 0x8 max count, 0x10 can
     * answer, 0x20 view model replaced, 0x40 full invalidation.
     */
    public long dirtyFlags;
    public final LinearLayout containerLayout;
    public final TextView counterText;
    public final ClickListener clickListener;

    public RunningWordsBinding(Object bindingComponent, View root) {
        // There are ten slots, filled from binding tags alone, since no id table is passed.
        this(bindingComponent, root, mapBindings((DataBindingComponent) bindingComponent, root, 10, null, null));
    }

    private RunningWordsBinding(Object bindingComponent, View root, Object[] bindings) {
        // Five observable local fields, one per LiveData slot used by updateLiveDataRegistration.
        super(bindingComponent, root, 5);
        TextView titleText = (TextView) bindings[6];
        RecyclerView recyclerView = (RecyclerView) bindings[8];
        TextView subtitleText = (TextView) bindings[5];
        Button actionButton = (Button) bindings[9];
        ProgressBar progressBar = (ProgressBar) bindings[2];
        TextView valueText = (TextView) bindings[3];
        RunningWordsView runningWordsView = (RunningWordsView) bindings[7];
        this.titleText = titleText;
        this.recyclerView = recyclerView;
        this.subtitleText = subtitleText;
        this.actionButton = actionButton;
        this.progressBar = progressBar;
        this.valueText = valueText;
        this.runningWordsView = runningWordsView;
        // Set to all bits here, then narrowed to 0x40 by invalidateAll at the end of the
        // constructor.
        dirtyFlags = -1L;
        this.titleText.setTag(null);
        this.recyclerView.setTag(null);
        this.subtitleText.setTag(null);
        this.actionButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.containerLayout = (LinearLayout) bindings[1];
        this.containerLayout.setTag(null);
        this.counterText = (TextView) bindings[4];
        this.counterText.setTag(null);
        this.progressBar.setTag(null);
        this.valueText.setTag(null);
        this.runningWordsView.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings: 0
        // speed, 1 showing answer, 2 completed count, 3 max count and 4 can answer. Returning true
        // lets the base class schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelSpeed((LiveData<?>) variable, fieldId);
            case 1:
                return onChangeViewModelIsFinished((LiveData<?>) variable, fieldId);
            case 2:
                return onChangeViewModelProgress((LiveData<?>) variable, fieldId);
            case 3:
                return onChangeViewModelMaxProgress((LiveData<?>) variable, fieldId);
            case 4:
                return onChangeViewModelShowTitle((LiveData<?>) variable, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelSpeed(LiveData<?> viewModelSpeed, int fieldId) {
        // Only field id 0, which LiveData observers report, marks the slot dirty; the other four
        // handlers follow the same rule with their own bit.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelIsFinished(LiveData<?> viewModelIsFinished, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelProgress(LiveData<?> viewModelProgress, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelMaxProgress(LiveData<?> viewModelMaxProgress, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelShowTitle(LiveData<?> viewModelShowTitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Bits are taken and cleared under the lock, so a change that arrives during this pass
        // sets fresh bits for the next one instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        RunningWordsViewModel viewModel = this.viewModel;
        int trainingVisibility;
        int resultVisibility;
        int progress;
        int maxProgress;
        String speedText;
        String speedValue;
        int titleVisibility;
        // 0x7f covers all seven bits; with none set, every value keeps its default and nothing is
        // read.
        if ((0x7fL & dirtyFlags) != 0L) {
            // 0x61 means speed, a new view model or full invalidation; the same pattern holds for
            // 0x62, 0x64, 0x68 and 0x70 below.
            if ((dirtyFlags & 0x61L) != 0L) {
                LiveData<?> viewModelSpeed;
                if (viewModel != null) {
                    viewModelSpeed = viewModel.getSpeedLive();
                } else {
                    viewModelSpeed = null;
                }
                // Re-registering replaces the observer in slot 0, and a null LiveData, as with a
                // null view model, removes it.
                updateLiveDataRegistration(0, viewModelSpeed);
                Integer speed = viewModelSpeed != null ? (Integer) viewModelSpeed.getValue() : null;
                Object[] formatArgs = new Object[1];
                // A missing value unboxes to 0. For example, a speed of 120 gives speedValue "120"
                // and the trainings_speed string formatted with 120.
                int speedInt = ViewDataBinding.safeUnbox(speed);
                speedValue = String.valueOf(speedInt);
                Resources resources = valueText.getResources();
                formatArgs[0] = speedInt;
                speedText = resources.getString(R.string.trainings_speed, formatArgs);
            } else {
                speedText = null;
                speedValue = null;
            }
            long finishedDirty = dirtyFlags & 0x62L;
            if (finishedDirty != 0L) {
                LiveData<?> viewModelIsFinished;
                if (viewModel != null) {
                    viewModelIsFinished = viewModel.isShowingAnswer();
                } else {
                    viewModelIsFinished = null;
                }
                updateLiveDataRegistration(1, viewModelIsFinished);
                boolean isFinished = ViewDataBinding.safeUnbox(
                        viewModelIsFinished != null ? (Boolean) viewModelIsFinished.getValue() : null);
                if (finishedDirty != 0L) {
                    dirtyFlags |= isFinished ? 1280L : 640L;
                }
                // Visibility 8 is GONE and 0 is VISIBLE. When the answer is shown, the training
                // views are hidden and the result views appear; otherwise it is the reverse.
                if (isFinished) {
                    trainingVisibility = 8;
                } else {
                    trainingVisibility = 0;
                }
                if (!isFinished) {
                    resultVisibility = 8;
                } else {
                    resultVisibility = 0;
                }
            } else {
                trainingVisibility = 0;
                resultVisibility = 0;
            }
            if ((dirtyFlags & 0x64L) != 0L) {
                LiveData<?> viewModelProgress;
                if (viewModel != null) {
                    viewModelProgress = viewModel.getCompletedCount();
                } else {
                    viewModelProgress = null;
                }
                updateLiveDataRegistration(2, viewModelProgress);
                // Null values unbox to 0, so with no view model the bar shows 0 of 0.
                progress = ViewDataBinding.safeUnbox(
                        viewModelProgress != null ? (Integer) viewModelProgress.getValue() : null);
            } else {
                progress = 0;
            }
            if ((dirtyFlags & 0x68L) != 0L) {
                LiveData<?> viewModelMaxProgress;
                if (viewModel != null) {
                    viewModelMaxProgress = viewModel.getMaxCount();
                } else {
                    viewModelMaxProgress = null;
                }
                updateLiveDataRegistration(3, viewModelMaxProgress);
                maxProgress = ViewDataBinding.safeUnbox(
                        viewModelMaxProgress != null ? (Integer) viewModelMaxProgress.getValue() : null);
            } else {
                maxProgress = 0;
            }
            long showTitleDirty = dirtyFlags & 0x70L;
            if (showTitleDirty != 0L) {
                LiveData<?> viewModelShowTitle;
                if (viewModel != null) {
                    viewModelShowTitle = viewModel.getCanAnswer();
                } else {
                    viewModelShowTitle = null;
                }
                updateLiveDataRegistration(4, viewModelShowTitle);
                boolean showTitle = ViewDataBinding.safeUnbox(
                        viewModelShowTitle != null ? (Boolean) viewModelShowTitle.getValue() : null);
                if (showTitleDirty != 0L) {
                    dirtyFlags |= showTitle ? 4096L : 2048L;
                }
                // A false or null canAnswer value hides the title.
                titleVisibility = showTitle ? 0 : 8;
            } else {
                titleVisibility = 0;
            }
        } else {
            // These defaults are only used when every group mask below is also unset, so none of
            // them is written to a view.
            speedValue = null;
            titleVisibility = 0;
            trainingVisibility = 0;
            resultVisibility = 0;
            progress = 0;
            maxProgress = 0;
            speedText = null;
        }
        if ((dirtyFlags & 0x70L) != 0L) {
            titleText.setVisibility(titleVisibility);
        }
        if ((0x62L & dirtyFlags) != 0L) {
            // The result views share resultVisibility, while containerLayout and runningWordsView
            // take the opposite value.
            recyclerView.setVisibility(resultVisibility);
            subtitleText.setVisibility(resultVisibility);
            actionButton.setVisibility(resultVisibility);
            containerLayout.setVisibility(trainingVisibility);
            counterText.setVisibility(resultVisibility);
            runningWordsView.setVisibility(trainingVisibility);
        }
        if ((dirtyFlags & 0x61L) != 0L) {
            // subtitleText gets the bare number and valueText the formatted string.
            TextViewBindingAdapter.setText(subtitleText, speedValue);
            TextViewBindingAdapter.setText(valueText, speedText);
        }
        if ((0x40L & dirtyFlags) != 0L) {
            // The listener is attached only on a full invalidation, such as the one the
            // constructor requests.
            actionButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x68L) != 0L) {
            // Max is set before progress so that a rise in both is not clamped. With an old max of
            // 10, setting progress 15 first would stick at 10 before the max becomes 20.
            progressBar.setMax(maxProgress);
        }
        if ((dirtyFlags & 0x64L) != 0L) {
            progressBar.setProgress(progress);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, which is enough because 0x40 lies inside every group
            // mask.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only variable id 10 is accepted; any other id returns false.
        if (10 == variableId) {
            setViewModel((RunningWordsViewModel) variable);
            return true;
        }
        return false;
    }

    public final void setViewModel(RunningWordsViewModel viewModel) {
        // Bit 0x20 falls in every group mask, so the next pass re-reads and re-registers all five
        // LiveData of the new view model, or clears them all when it is null.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    // Submits an empty answer and clears the ready state
    @Override
    public final void _internalCallbackOnDigitClick(int sourceId) {
        // Nothing happens when no view model is set, and sourceId is not consulted.
        RunningWordsViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.onAnswer(-1);
            viewModel.isReady().setValue(Boolean.FALSE);
        }
    }
}
