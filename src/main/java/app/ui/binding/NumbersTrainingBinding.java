/*
 * Binds a numeric-answer training layout to a SolveRexViewModel. Eleven keypad buttons send
 * answers to the model, while five LiveData values (best result, level, level limit, score and
 * busy state) drive the title, score text, progress bar and button enabled state. Each input marks
 * a bit in dirtyFlags and calls requestRebind; executeBindings later snapshots and clears those
 * bits and refreshes only the views they reach. Every key routes through its ClickListener back to
 * _internalCallbackOnDigitClick, which does nothing while no model is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvilin.alexander.ralvilin.R;

import app.exercise.solverex.SolveRexViewModel;
import digits.Digit;
import listener.ClickHandler;
import listener.ClickListener;

public class NumbersTrainingBinding extends AnswerListBinding implements ClickHandler {
    /**
     * Maps the ids of views that this class never updates to their slots (15 to 17) in the
     * 18-entry array that mapBindings fills, so they can be found without binding tags.
     */
    public static final SparseIntArray VIEWS_BY_ID = new SparseIntArray();

    // views
    public final Button digit7Button;
    public final Button digit8Button;
    public final Button digit9Button;
    public final Button digit0Button;
    public final Button backspaceButton;
    public final ProgressBar progressBar;
    public final Button digit1Button;
    public final Button digit2Button;
    public final Button digit3Button;
    public final Button digit4Button;
    public final Button digit5Button;
    public final Button digit6Button;

    public final ClickListener digit5Listener;
    public final ClickListener digit3Listener;
    public final ClickListener backspaceListener;
    public final ClickListener digit1Listener;
    public final ClickListener digit9Listener;
    public final ClickListener digit7Listener;
    public final ClickListener digit8Listener;
    public final ClickListener digit4Listener;
    public final ClickListener digit2Listener;
    public final ClickListener digit0Listener;
    public final ClickListener digit6Listener;

    /**
     * Pending-update bits, guarded by synchronized(this): 0x1 result, 0x2 level, 0x4 score, 0x8
     * level limit, 0x10 busy, 0x20 model, 0x40 full invalidation. Bits 0x80 and 0x100 exist only
     * in executeBindings's local copy. The initial -1 is replaced by 0x40 when the constructor
     * calls invalidateAll.
     */
    public long dirtyFlags = -1;

    static {
        VIEWS_BY_ID.put(R.id.information_layout, 15);
        VIEWS_BY_ID.put(R.id.numbers_recycler_view, 16);
        VIEWS_BY_ID.put(R.id.keyboard_grid_layout, 17);
    }

    public NumbersTrainingBinding(@Nullable Object bindingComponent, @NonNull View root) {
        // The bindingComponent is cast to DataBindingComponent, so an object of any other non-null
        // type fails here with ClassCastException. The value 18 is the total number of view slots.
        this(bindingComponent, root, mapBindings((DataBindingComponent) bindingComponent, root, 18, null, VIEWS_BY_ID));
    }

    private NumbersTrainingBinding(Object bindingComponent, View root, Object[] views) {
        // The base class receives the recycler view from slot 16 and the text views from slots 3
        // and 1. The inherited titleView and scoreView used below come from that base class.
        super(bindingComponent, root, (RecyclerView) views[16], (TextView) views[3], (TextView) views[1]);
        ((ConstraintLayout) views[0]).setTag(null);
        // Clearing each tag removes the binding marker that mapBindings used to locate the view.
        digit7Button = (Button) views[10];
        digit7Button.setTag(null);
        digit8Button = (Button) views[11];
        digit8Button.setTag(null);
        digit9Button = (Button) views[12];
        digit9Button.setTag(null);
        digit0Button = (Button) views[13];
        digit0Button.setTag(null);
        backspaceButton = (Button) views[14];
        backspaceButton.setTag(null);
        progressBar = (ProgressBar) views[2];
        progressBar.setTag(null);
        digit1Button = (Button) views[4];
        digit1Button.setTag(null);
        digit2Button = (Button) views[5];
        digit2Button.setTag(null);
        digit3Button = (Button) views[6];
        digit3Button.setTag(null);
        digit4Button = (Button) views[7];
        digit4Button.setTag(null);
        digit5Button = (Button) views[8];
        digit5Button.setTag(null);
        digit6Button = (Button) views[9];
        digit6Button.setTag(null);
        titleView.setTag(null);
        scoreView.setTag(null);
        // Links the root view to this binding so the binding can later be retrieved from that
        // view.
        setRootTag(root);
        // listeners
        digit5Listener = new ClickListener(this, 5);
        // Each listener carries a source id that _internalCallbackOnDigitClick switches on. Ids 1
        // to 9 match their digit, 10 is the zero key and 11 is backspace.
        digit3Listener = new ClickListener(this, 3);
        backspaceListener = new ClickListener(this, 11);
        digit1Listener = new ClickListener(this, 1);
        digit9Listener = new ClickListener(this, 9);
        digit7Listener = new ClickListener(this, 7);
        digit8Listener = new ClickListener(this, 8);
        digit4Listener = new ClickListener(this, 4);
        digit2Listener = new ClickListener(this, 2);
        digit0Listener = new ClickListener(this, 10);
        digit6Listener = new ClickListener(this, 6);
        // Replaces the -1 start value with 0x40 and schedules the first pass. That pass reads all
        // LiveData values and is the one that attaches these listeners to the buttons.
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 10, the model, is handled. Returning false for any other id tells the
        // caller that the layout has no such variable.
        switch (variableId) {
            case 10:
                // A null model is accepted and clears all LiveData registrations on the next pass.
                // Any other type throws ClassCastException.
                setModel((SolveRexViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    @Override
    public final void setModel(@Nullable SolveRexViewModel _viewModel) {
        this.model = _viewModel;
        synchronized (this) {
            // Bit 0x20 is part of every LiveData mask (0x61, 0x62, 0x64, 0x68 and 0x70), so the
            // next pass re-reads and re-registers all five LiveData objects of the new model. With
            // a null model the views fall back to level 0, limit 0, score 0, busy false and the
            // not-initialised title.
            dirtyFlags |= 0x20L;
        }
        // Tells observers of this binding that variable 10 has changed.
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings passed to updateLiveDataRegistration: 0
        // result, 1 level, 2 score, 3 level limit, 4 busy. A fieldId of 0 means the whole value
        // changed, which is what LiveData reports. Returning true makes the framework schedule a
        // rebind. For example, a new score sets 0x4, so only the 0x64 blocks run and only the
        // score text is refreshed.
        switch (localFieldId) {
            case 0: {
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x1L;
                        return true;
                    }
                }
                return false;
            }
            case 1: {
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x2L;
                        return true;
                    }
                }
                return false;
            }
            case 2: {
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x4L;
                        return true;
                    }
                }
                return false;
            }
            case 3: {
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x8L;
                        return true;
                    }
                }
                return false;
            }
            case 4: {
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x10L;
                        return true;
                    }
                }
                return false;
            }
        }
        // Slots above 4 are never registered, so they never report a change.
        return false;
    }

    @Override
    public final void executeBindings() {
        // The flags are copied and cleared under the lock. Any bit set while this pass runs stays
        // in the field and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SolveRexViewModel model = this.model;
        int modelResultGetValue = 0;
        LiveData<Integer> modelResult = null;
        int modelLevelLimitGetValue = 0;
        String stringValueOfModelScoreLiveValue = null;
        LiveData<Integer> modelLevelGetValue = null;
        boolean modelBusyLiveGetValue = false;
        Integer modelResultGetValue1 = null;
        boolean modelResultNull = false;
        Integer modelScoreLiveValue = null;
        String titleViewResourcesGetString = null;
        String stringValueOfModelResultGetValue = null;
        LiveData<Integer> modelLevelLimit = null;
        Integer modelLevelLiveValue = null;
        LiveData<Boolean> modelBusyLive = null;
        Boolean modelBusyLiveValue = null;
        LiveData<Integer> modelScoreLive = null;
        Integer modelLevelLimitValue = null;

        // Values are gathered only when at least one input bit, 0x1 to 0x40, is set.
        if ((dirtyFlags & 0x7fL) != 0) {
            // Mask 0x61 combines the result bit with the model and invalidation bits. The other
            // four LiveData blocks follow the same pattern with 0x2, 0x4, 0x8 and 0x10.
            if ((dirtyFlags & 0x61L) != 0) {
                if (model != null) {
                    modelResult = model.getResultLive();
                }
                // Registering slot 0 makes later changes to this LiveData arrive in onFieldChange
                // as localFieldId 0. A null argument drops any earlier registration.
                updateLiveDataRegistration(0, modelResult);
                if (modelResult != null) {
                    modelResultGetValue1 = modelResult.getValue();
                }
                // modelResultNull is true when the result value is non-null. It chooses between
                // the best-score title and the not-initialised title.
                modelResultNull = (modelResultGetValue1) != (null);
                if ((dirtyFlags & 0x61L) != 0) {
                    if (modelResultNull) {
                        // Bit 0x100 in the local copy gates the best-score formatting further
                        // down.
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                if (model != null) {
                    modelLevelGetValue = model.getLevelLive();
                }
                updateLiveDataRegistration(1, modelLevelGetValue);
                if (modelLevelGetValue != null) {
                    modelLevelLiveValue = modelLevelGetValue.getValue();
                }
                // safeUnbox turns a missing level into 0, so the progress shows 0 until the
                // LiveData holds a value.
                modelResultGetValue = safeUnbox(modelLevelLiveValue);
            }
            if ((dirtyFlags & 0x64L) != 0) {
                if (model != null) {
                    modelScoreLive = model.getScoreLive();
                }
                updateLiveDataRegistration(2, modelScoreLive);
                if (modelScoreLive != null) {
                    modelScoreLiveValue = modelScoreLive.getValue();
                }
                Object[] scoreArgs = new Object[1];

                // A missing score unboxes to 0, so training_scores is formatted with 0 rather than
                // failing.
                scoreArgs[0] = safeUnbox(modelScoreLiveValue);
                stringValueOfModelScoreLiveValue = this.scoreView.getResources().getString(R.string.training_scores, scoreArgs);
            }
            if ((dirtyFlags & 0x68L) != 0) {
                if (model != null) {
                    modelLevelLimit = model.getLevelLimit();
                }
                updateLiveDataRegistration(3, modelLevelLimit);
                if (modelLevelLimit != null) {
                    modelLevelLimitValue = modelLevelLimit.getValue();
                }
                modelLevelLimitGetValue = safeUnbox(modelLevelLimitValue);
            }
            if ((dirtyFlags & 0x70L) != 0) {
                if (model != null) {
                    modelBusyLive = model.getBusyLive();
                }
                updateLiveDataRegistration(4, modelBusyLive);
                if (modelBusyLive != null) {
                    modelBusyLiveValue = modelBusyLive.getValue();
                }
                modelBusyLiveGetValue = safeUnbox(modelBusyLiveValue);
            }
        }
        // This block runs only when the result block found a value, so safeUnbox never sees null
        // here. For example, a best result of 7 is formatted into trainings_best_score as its
        // single argument.
        if ((dirtyFlags & 0x100L) != 0) {
            Object[] bestScoreArgs = new Object[1];

            bestScoreArgs[0] = safeUnbox(modelResultGetValue1);
            titleViewResourcesGetString = titleView.getResources().getString(R.string.trainings_best_score, bestScoreArgs);
        }
        // When a result is present, the title is the formatted best score. When it is absent, the
        // title is the fixed trainings_best_not_init text.
        if ((dirtyFlags & 0x61L) != 0) {
            stringValueOfModelResultGetValue = modelResultNull
                    ? titleViewResourcesGetString
                    : titleView.getResources().getString(R.string.trainings_best_not_init);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            backspaceButton.setEnabled(modelBusyLiveGetValue);
            digit0Button.setEnabled(modelBusyLiveGetValue);
            digit1Button.setEnabled(modelBusyLiveGetValue);
            digit2Button.setEnabled(modelBusyLiveGetValue);
            digit3Button.setEnabled(modelBusyLiveGetValue);
            digit4Button.setEnabled(modelBusyLiveGetValue);
            digit5Button.setEnabled(modelBusyLiveGetValue);
            digit6Button.setEnabled(modelBusyLiveGetValue);
            digit7Button.setEnabled(modelBusyLiveGetValue);
            digit8Button.setEnabled(modelBusyLiveGetValue);
            digit9Button.setEnabled(modelBusyLiveGetValue);
        }
        // Listeners are attached only in passes started by invalidateAll. The listener objects are
        // final, so a model change does not need to set them again.
        if ((dirtyFlags & 0x40L) != 0) {
            digit0Button.setOnClickListener(digit0Listener);
            digit1Button.setOnClickListener(digit1Listener);
            digit2Button.setOnClickListener(digit2Listener);
            digit3Button.setOnClickListener(digit3Listener);
            digit4Button.setOnClickListener(digit4Listener);
            digit5Button.setOnClickListener(digit5Listener);
            digit6Button.setOnClickListener(digit6Listener);
            digit7Button.setOnClickListener(digit7Listener);
            digit8Button.setOnClickListener(digit8Listener);
            digit9Button.setOnClickListener(digit9Listener);
            backspaceButton.setOnClickListener(backspaceListener);
        }
        // The max is set before the progress in the same pass, because ProgressBar clamps progress
        // to its max. For example, if the limit goes from 10 to 20 and the level to 15, setting
        // progress first would clamp it to 10.
        if ((dirtyFlags & 0x68L) != 0) {
            this.progressBar.setMax(modelLevelLimitGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            this.progressBar.setProgress(modelResultGetValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, stringValueOfModelResultGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            TextViewBindingAdapter.setText(this.scoreView, stringValueOfModelScoreLiveValue);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Listener Stub Implementations

    @Override
    public final void _internalCallbackOnDigitClick(int sourceId) {
        // sourceId is the id given to each ClickListener; an unknown id does nothing. Each case
        // reads this.model once and skips the call when it is null, so taps before setModel are
        // ignored.
        switch (sourceId) {
            case 5: {
                SolveRexViewModel viewModel = this.model;
                boolean viewModelNotNull = (viewModel) != (null);

                if (viewModelNotNull) {
                    // Each digit key passes its own Digit constant to onAnswer. What happens to
                    // the answer is decided by the model.
                    viewModel.onAnswer(Digit.FIVE);
                }
                break;
            }
            case 3: {
                SolveRexViewModel viewModel = this.model;
                boolean viewModelNotNull = (viewModel) != (null);

                if (viewModelNotNull) {
                    viewModel.onAnswer(Digit.THREE);
                }
                break;
            }
            case 11: {
                SolveRexViewModel viewModel = this.model;
                boolean viewModelNotNull = (viewModel) != (null);

                // backspace: step back one position and blank it
                if (viewModelNotNull) {
                    // Example: with answerIndex 3, the index becomes 2 and position 2 is reset to
                    // "_". At index 0 nothing changes, so backspace never moves below the first
                    // position.
                    int answerIndex = viewModel.getAnswerIndex();
                    if (answerIndex > 0) {
                        answerIndex--;
                        viewModel.setAnswerIndex(answerIndex);
                        // The new index is stored first. The items LiveData then receives an
                        // ItemUpdateValueEvent carrying that index and the placeholder text.
                        viewModel.getItemsLive().setValue(new SolveRexViewModel.ItemUpdateValueEvent(answerIndex, "_"));
                    }
                }
                break;
            }
            case 1: {
                SolveRexViewModel viewModel = this.model;
                boolean viewModelNotNull = (viewModel) != (null);

                if (viewModelNotNull) {
                    viewModel.onAnswer(Digit.ONE);
                }
                break;
            }
            case 9: {
                SolveRexViewModel viewModel = this.model;
                boolean viewModelNotNull = (viewModel) != (null);

                if (viewModelNotNull) {
                    viewModel.onAnswer(Digit.NINE);
                }
                break;
            }
            case 7: {
                SolveRexViewModel viewModel = this.model;
                boolean viewModelNotNull = (viewModel) != (null);

                if (viewModelNotNull) {
                    viewModel.onAnswer(Digit.SEVEN);
                }
                break;
            }
            case 8: {
                SolveRexViewModel viewModel = this.model;
                boolean viewModelNotNull = (viewModel) != (null);

                if (viewModelNotNull) {
                    viewModel.onAnswer(Digit.EIGHT);
                }
                break;
            }
            case 4: {
                SolveRexViewModel viewModel = this.model;
                boolean viewModelNotNull = (viewModel) != (null);

                if (viewModelNotNull) {
                    viewModel.onAnswer(Digit.FOUR);
                }
                break;
            }
            case 2: {
                SolveRexViewModel viewModel = this.model;
                boolean viewModelNotNull = (viewModel) != (null);

                if (viewModelNotNull) {
                    viewModel.onAnswer(Digit.TWO);
                }
                break;
            }
            case 10: {
                SolveRexViewModel viewModel = this.model;
                boolean viewModelNotNull = (viewModel) != (null);

                if (viewModelNotNull) {
                    viewModel.onAnswer(Digit.ZERO);
                }
                break;
            }
            case 6: {
                SolveRexViewModel viewModel = this.model;
                boolean viewModelNotNull = (viewModel) != (null);

                if (viewModelNotNull) {
                    viewModel.onAnswer(Digit.SIX);
                }
                break;
            }
        }
    }

}
