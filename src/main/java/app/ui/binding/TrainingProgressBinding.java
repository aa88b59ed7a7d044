/*
 * Binds a training progress screen to a TelleTiaViewModel by observing six of its LiveData fields:
 * finishedLiveData, highContrastLiveData, timerLiveData, resultLiveData, durationLiveData and
 * timeLimitLiveData. Each LiveData owns one dirty bit, 0x1 to 0x20, matching local field ids 0 to
 * 5 in onFieldChange; setViewModel sets 0x40 and invalidateAll sets 0x80. executeBindings reads
 * and clears the bits, then re-registers and reads only the LiveData whose own bit, the view-model
 * bit or the invalidate bit is set. It then writes the title, the circular progress view, the
 * progress bar and the summary text.
 */
package app.ui.binding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.drabevia.ralvilin.training.presentation.ui.CircularProgressView;
import com.ralvilin.alexander.ralvilin.R;

import app.telletia.TelleTiaViewModel;

public class TrainingProgressBinding extends ResultsBaseBinding {

    /**
     * Circular progress view whose maximum comes from timeLimitLiveData and whose progress comes
     * from highContrastLiveData.
     */
    public final CircularProgressView progressView;

    /**
     * Slots 5 to 9 are found by id; slots 0 to 4 hold the root and the tagged views, with slot 4
     * being the circular progress view.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.information_layout, 5);
        viewIds.put(R.id.compose_view, 6);
        viewIds.put(R.id.showing_color_text_card_view, 7);
        viewIds.put(R.id.showing_color_text_view, 8);
        viewIds.put(R.id.answer_recycler_view, 9);
    }

    public TrainingProgressBinding(Object bindingComponent, View root) {
        this(bindingComponent, root, mapBindings((androidx.databinding.DataBindingComponent) bindingComponent, root, 10, null, viewIds));
    }

    private TrainingProgressBinding(Object bindingComponent, View root, Object[] bindings) {
        // Slots 5 and 7, the information layout and the colour text card, are mapped but neither
        // passed up nor kept.
        super(bindingComponent, root, (RecyclerView) bindings[9],
                (TextView) bindings[3],
                (ComposeView) bindings[6],
                (ProgressBar) bindings[2],
                (TextView) bindings[1],
                (TextView) bindings[8]);
        this.titleView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.progressView = (CircularProgressView) bindings[4];
        this.progressView.setTag(null);
        this.progressBar.setTag(null);
        this.summaryView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 128 is 0x80, a bit that every section mask in executeBindings includes, so the next
            // pass recomputes and writes every view.
            mDirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local field id is the slot passed to updateLiveDataRegistration in executeBindings.
        // A change with fieldId 0 sets that LiveData's bit (1 << id) and returns true so a rebind
        // follows; other fieldIds and ids above 5 are ignored.
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                break;
            case 1:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                break;
            case 2:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                break;
            case 3:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
                break;
            case 4:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x10L;
                    }
                    return true;
                }
                break;
            case 5:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x20L;
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Id 10 must carry a TelleTiaViewModel or null; any other type makes the cast throw
        // ClassCastException.
        if (10 == variableId) {
            setViewModel((TelleTiaViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(TelleTiaViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x40 is in every section mask, so a new view model makes all six LiveData be
            // re-registered against it. A null model unregisters them, and the views fall back to
            // defaults: the not-initialised title, zero values and a summary formatted with 0.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        // Flags are copied and zeroed under the lock, so changes that arrive during this pass set
        // fresh bits for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        TelleTiaViewModel viewModel = this.viewModel;
        int highContrastLiveDataD;
        int durationLiveDataD;
        int viewModelTimeLimitLiveDataD;
        int timerLiveDataD;
        boolean hasBestScore;
        Integer bestScore;
        String scoresText;

        // 0xff covers the six LiveData bits plus the view-model and invalidate bits; if none is
        // set, every computed value keeps its default.
        if ((dirtyFlags & 0xffL) != 0) {
            // 0xc1 = 0x80 | 0x40 | 0x1: the title is recomputed when everything is invalidated,
            // when the view model changes or when finishedLiveData fires. The masks 0xc2, 0xc4,
            // 0xc8, 0xd0 and 0xe0 follow the same pattern for the other five bits.
            long finishedFlags = dirtyFlags & 0xc1L;
            if (finishedFlags != 0) {
                androidx.lifecycle.LiveData viewModelFinishedLiveData;
                if (viewModel != null) {
                    viewModelFinishedLiveData = viewModel.finishedLiveData;
                } else {
                    viewModelFinishedLiveData = null;
                }
                // Registering in slot 0 replaces any earlier LiveData there, so only the current
                // view model's data is observed.
                updateLiveDataRegistration(0, viewModelFinishedLiveData);
                if (viewModelFinishedLiveData != null) {
                    bestScore = (Integer) viewModelFinishedLiveData.getValue();
                } else {
                    bestScore = null;
                }
                // A null value, from an unset LiveData or a missing view model, counts as no best
                // score.
                hasBestScore = bestScore != null;
                if (finishedFlags != 0) {
                    // 0x200 selects the formatted best score, 0x100 the placeholder text
                    if (hasBestScore) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
            } else {
                hasBestScore = false;
                bestScore = null;
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                androidx.lifecycle.LiveData viewModelHighContrastLiveData;
                if (viewModel != null) {
                    viewModelHighContrastLiveData = viewModel.highContrastLiveData;
                } else {
                    viewModelHighContrastLiveData = null;
                }
                updateLiveDataRegistration(1, viewModelHighContrastLiveData);
                // safeUnbox turns a null Integer into 0, so an empty LiveData gives progress 0.
                highContrastLiveDataD = safeUnbox(viewModelHighContrastLiveData != null
                        ? (Integer) viewModelHighContrastLiveData.getValue() : null);
            } else {
                highContrastLiveDataD = 0;
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                androidx.lifecycle.LiveData viewModelTimerLiveData;
                if (viewModel != null) {
                    viewModelTimerLiveData = viewModel.timerLiveData;
                } else {
                    viewModelTimerLiveData = null;
                }
                updateLiveDataRegistration(2, viewModelTimerLiveData);
                timerLiveDataD = safeUnbox(viewModelTimerLiveData != null
                        ? (Integer) viewModelTimerLiveData.getValue() : null);
            } else {
                timerLiveDataD = 0;
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                androidx.lifecycle.LiveData viewModelResultLiveData;
                if (viewModel != null) {
                    viewModelResultLiveData = viewModel.resultLiveData;
                } else {
                    viewModelResultLiveData = null;
                }
                updateLiveDataRegistration(3, viewModelResultLiveData);
                // A null result is formatted as 0. Example: a result of 15 becomes the single
                // argument of R.string.training_scores for the summary text.
                Integer result = viewModelResultLiveData != null ? (Integer) viewModelResultLiveData.getValue() : null;
                Object[] args = new Object[1];
                int resultValue = safeUnbox(result);
                Resources resources = this.summaryView.getResources();
                args[0] = resultValue;
                scoresText = resources.getString(R.string.training_scores, args);
            } else {
                scoresText = null;
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                androidx.lifecycle.LiveData viewModelDurationLiveData;
                if (viewModel != null) {
                    viewModelDurationLiveData = viewModel.durationLiveData;
                } else {
                    viewModelDurationLiveData = null;
                }
                updateLiveDataRegistration(4, viewModelDurationLiveData);
                durationLiveDataD = safeUnbox(viewModelDurationLiveData != null
                        ? (Integer) viewModelDurationLiveData.getValue() : null);
            } else {
                durationLiveDataD = 0;
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                androidx.lifecycle.LiveData viewModelTimeLimitLiveData;
                if (viewModel != null) {
                    viewModelTimeLimitLiveData = viewModel.timeLimitLiveData;
                } else {
                    viewModelTimeLimitLiveData = null;
                }
                updateLiveDataRegistration(5, viewModelTimeLimitLiveData);
                viewModelTimeLimitLiveDataD = safeUnbox(viewModelTimeLimitLiveData != null
                        ? (Integer) viewModelTimeLimitLiveData.getValue() : null);
            } else {
                viewModelTimeLimitLiveDataD = 0;
            }
        } else {
            viewModelTimeLimitLiveDataD = 0;
            hasBestScore = false;
            highContrastLiveDataD = 0;
            timerLiveDataD = 0;
            scoresText = null;
            bestScore = null;
            durationLiveDataD = 0;
        }

        String bestScoreText;
        // Formatted only when 0x200 was set above, so getString always receives the unboxed value
        // read from finishedLiveData. Example: a value of 42 gives trainings_best_score formatted
        // with 42.
        if ((dirtyFlags & 0x200L) != 0) {
            Object[] args = new Object[1];
            int bestScoreValue = safeUnbox(bestScore);
            Resources resources = this.titleView.getResources();
            args[0] = bestScoreValue;
            bestScoreText = resources.getString(R.string.trainings_best_score, args);
        } else {
            bestScoreText = null;
        }
        // Recomputed from the same bits because the earlier local lives only inside the block
        // above.
        long finishedFlags = dirtyFlags & 0xc1L;
        // When the title bits are set and no best score exists, the title shows
        // trainings_best_not_init; when the bits are clear, the title text is left untouched.
        String valueAndroidStringTrainingsBestValue = finishedFlags != 0
                ? hasBestScore ? bestScoreText
                        : this.titleView.getResources().getString(R.string.trainings_best_not_init)
                : null;
        if (finishedFlags != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, valueAndroidStringTrainingsBestValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            // Each view is written only when its section's bits are set, so a LiveData that has
            // not changed leaves its view as it was.
            this.progressView.setMaxProgress(viewModelTimeLimitLiveDataD);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            this.progressView.setProgress(highContrastLiveDataD);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            // The bar's maximum comes from durationLiveData and its progress from timerLiveData.
            // Example: a duration of 60 and a timer of 45 show 45 of 60, and a null duration gives
            // a maximum of 0.
            this.progressBar.setMax(durationLiveDataD);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            this.progressBar.setProgress(timerLiveDataD);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.summaryView, scoresText);
        }
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
}
