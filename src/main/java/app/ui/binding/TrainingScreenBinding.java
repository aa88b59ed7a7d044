/*
 * Binds a view model to a training screen with a progress bar, a best-score title and a score
 * text. Four LiveData values (best score, pending state, loading state and countdown millis) are
 * registered as observed fields 0 to 3. Each change sets its own dirty bit, and executeBindings
 * re-reads only the affected values and formats the two texts from string resources. The progress
 * bar takes its progress from the pending state and its maximum from the countdown value.
 */
package app.ui.binding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.drabevia.ralvilin.training.presentation.ui.EvenNumbersGridLayout;
import com.ralvilin.alexander.ralvilin.R;
import evennumbers.EvenNumbersViewModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

public class TrainingScreenBinding extends EvenNumbersBinding {

    public static final SparseIntArray viewIds;

    /**
     * Bits: 0x1 best score, 0x2 pending state, 0x4 loading state, 0x8 countdown, 0x10 view model
     * and 0x20 full refresh; during a pass, 0x40/0x80 record no/has best score.
     */
    public long dirtyFlags = -1L;

    static {
        // Slots 4 and 5, the information layout and the grid, are found by id; slots 0 to 3 hold
        // the root and the bound views.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.information_layout, 4);
        viewIds.put(R.id.even_numbers_grid_layout, 5);
    }

    public TrainingScreenBinding(Object bindingComponent, View view) {
        this(bindingComponent, view, mapBindings((DataBindingComponent) bindingComponent, view, 6, null, viewIds));
    }

    // Bindings are mapped once and then handed to the superclass.
    private TrainingScreenBinding(Object bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view,
                (EvenNumbersGridLayout) bindings[5],
                (ProgressBar) bindings[2],
                (TextView) bindings[3],
                (TextView) bindings[1]);

        LinearLayout informationLayout = (LinearLayout) bindings[4];
        ((LinearLayout) bindings[0]).setTag(null);
        progressBar.setTag(null);
        titleView.setTag(null);
        valueView.setTag(null);
        setRootTag(view);
        // Sets 0x20, which every read mask includes, so the first pass reads all four LiveData.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;

        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        EvenNumbersViewModel viewModel_d = viewModel;
        Integer bestScoreValue;
        int progress;
        int max;
        String scoresText;
        int hasBestScore;

        // Mask 0x3f is any input bit. With none set, every derived value stays null or zero, 0x80
        // is never raised and no view is touched.
        if ((dirtyFlags & 0x3fL) != 0L) {
            long bestScoreFlags = dirtyFlags & 0x31L;
            if (bestScoreFlags != 0L) {
                LiveData<Integer> bestScore;
                if (viewModel_d != null) {
                    bestScore = viewModel_d.getBestScore();
                } else {
                    bestScore = null;
                }
                // Registering under id 0 replaces any earlier best-score LiveData, so its changes
                // come back through onFieldChange(0).
                updateLiveDataRegistration(0, bestScore);
                if (bestScore != null) {
                    bestScoreValue = bestScore.getValue();
                } else {
                    bestScoreValue = null;
                }
                if (bestScoreValue != null) {
                    hasBestScore = 1;
                } else {
                    hasBestScore = 0;
                }
                // The has-best bit 0x80 decides below whether the best-score text is formatted.
                if (bestScoreFlags != 0L) {
                    if (hasBestScore != 0) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
            } else {
                hasBestScore = 0;
                bestScoreValue = null;
            }

            if ((dirtyFlags & 0x32L) != 0L) {
                LiveData<Integer> pendingState;
                if (viewModel_d != null) {
                    pendingState = viewModel_d.getPendingState();
                } else {
                    pendingState = null;
                }
                updateLiveDataRegistration(1, pendingState);
                // A null LiveData or null value unboxes to 0.
                progress = safeUnbox(pendingState != null ? pendingState.getValue() : null);
            } else {
                progress = 0;
            }

            if ((dirtyFlags & 0x34L) != 0L) {
                LiveData<Integer> loadingState;
                if (viewModel_d != null) {
                    loadingState = viewModel_d.getLoadingState();
                } else {
                    loadingState = null;
                }
                updateLiveDataRegistration(2, loadingState);
                Integer scoreValue = loadingState != null ? loadingState.getValue() : null;
                Object[] formatArgs = new Object[1];
                int score = safeUnbox(scoreValue);
                Resources resources = this.valueView.getResources();
                formatArgs[0] = score;
                // Example: a loading state of 12 fills the training_scores string with 12; a null
                // value fills it with 0.
                scoresText = resources.getString(R.string.training_scores, formatArgs);
            } else {
                scoresText = null;
            }

            if ((dirtyFlags & 0x38L) != 0L) {
                LiveData<Integer> countdownMillis;
                if (viewModel_d != null) {
                    countdownMillis = viewModel_d.getCountdownMillis();
                } else {
                    countdownMillis = null;
                }
                updateLiveDataRegistration(3, countdownMillis);
                max = safeUnbox(countdownMillis != null ? countdownMillis.getValue() : null);
            } else {
                max = 0;
            }
        } else {
            max = 0;
            hasBestScore = 0;
            progress = 0;
            scoresText = null;
            bestScoreValue = null;
        }

        String format_d0;
        // The best-score string is formatted only when 0x80 was set in this pass, meaning a best
        // score exists.
        if ((dirtyFlags & 0x80L) != 0L) {
            Object[] formatArgs = new Object[1];
            int bestScore = safeUnbox(bestScoreValue);
            Resources resources = this.titleView.getResources();
            formatArgs[0] = bestScore;
            format_d0 = resources.getString(R.string.trainings_best_score, formatArgs);
        } else {
            format_d0 = null;
        }

        long bestScoreFlags = dirtyFlags & 0x31L;
        // Example: a best score of 40 shows trainings_best_score filled with 40, and a null value
        // shows trainings_best_not_init; without a best-score bit the title is left untouched.
        String titleText = bestScoreFlags != 0L ? hasBestScore != 0 ? format_d0 : this.titleView.getResources().getString(R.string.trainings_best_not_init) : null;

        // Max is set before progress because ProgressBar clamps progress to its current max.
        // Raising max from 100 to 5000 with progress 3000 would otherwise clip the progress to
        // 100.
        if ((dirtyFlags & 0x38L) != 0L) {
            this.progressBar.setMax(max);
        }
        if ((dirtyFlags & 0x32L) != 0L) {
            this.progressBar.setProgress(progress);
        }
        if (bestScoreFlags != 0L) {
            TextViewBindingAdapter.setText(this.titleView, titleText);
        }
        if ((dirtyFlags & 0x34L) != 0L) {
            TextViewBindingAdapter.setText(this.valueView, scoresText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags == 0L) return false;
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // The bits are replaced rather than ORed, since 0x20 alone already triggers every read
            // and update.
            dirtyFlags = 0x20L;
        }

        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int status) {
        LiveData<?> viewModel1;

        // Ids 0 to 3 match the registrations above and set bits 0x1 to 0x8. Only status 0 is
        // accepted; anything else returns false.
        switch(localFieldId) {
            case 0:
                viewModel1 = (LiveData<?>) observable;
                if (status == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                break;

            case 1:
                viewModel1 = (LiveData<?>) observable;
                if (status == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x2L;
                    }
                    return true;
                }
                break;

            case 2:
                viewModel1 = (LiveData<?>) observable;
                if (status == 0) {
                    synchronized(this) {
                        dirtyFlags |= 0x4L;
                    }
                    return true;
                }
                break;

            case 3:
                viewModel1 = (LiveData<?>) observable;
                if (status == 0) {
                    synchronized(this) {
                        dirtyFlags |= 0x8L;
                    }
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Only id 10, the view model, is accepted.
        if (10 == variableId) {
            setViewModel((EvenNumbersViewModel) value);
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(EvenNumbersViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x10 is in every read mask, so a new view model causes all four LiveData to be
            // re-read and re-registered.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }
}
