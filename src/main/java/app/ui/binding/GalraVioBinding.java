/*
 * Connects a GalraVioViewModel to the grid layout's progress bar and its two score texts.
 * setViewModel and invalidateAll mark bits in dirtyFlags and request a rebind, and each of the
 * four observed LiveData slots marks its own bit through onFieldChange when it changes.
 * executeBindings then takes and clears the flags under the lock, re-reads and re-registers only
 * the LiveData whose masks match, formats the best-score and score strings from resources, and
 * pushes max, progress and text to the views. Bit 5 is part of every mask, so a full invalidation
 * refreshes everything.
 */
package app.ui.binding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.drabevia.ralvilin.training.presentation.ui.GalraVioGridLayout;
import com.ralvilin.alexander.ralvilin.R;
import galravio.GalraVioViewModel;

public class GalraVioBinding extends GalraVioBaseBinding {
    /**
     * Maps the grid layout's view id to slot 4 of the bindings array. Slots 0 to 3 are not looked
     * up by id.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.pairs_of_words_grid_layout, 4);
    }

    // Bits 0-3: observed best score, progress, score and max values; bit 4: view model; bit 5: full rebind.
    public long dirtyFlags = -1L;

    public GalraVioBinding(Object bindingComponent, View view) {
        // mapBindings fills a five-slot array. A bindingComponent that is not a
        // DataBindingComponent fails here with a ClassCastException.
        this(bindingComponent, view, mapBindings((DataBindingComponent) bindingComponent, view, 5, null, VIEW_IDS));
    }

    private GalraVioBinding(Object bindingComponent, View view, Object[] bindings) {
        // Slot 2 is the progress bar, 3 the best-score text, 1 the score text and 0 the root
        // LinearLayout.
        super(bindingComponent, view, (GalraVioGridLayout) bindings[4], (ProgressBar) bindings[2], (TextView) bindings[3], (TextView) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        this.progressBar.setTag(null);
        this.bestScoreView.setTag(null);
        this.scoresView.setTag(null);
        setRootTag(view);
        // Replaces the initial -1 with bit 5 alone and requests the first pass, which binds every
        // view with no-model defaults.
        invalidateAll();
    }

    /**
     * Local field ids 0 to 3 match the updateLiveDataRegistration(...) slots in executeBindings(): resultCount, elapsedTime, status,
     * timeLeft. Only fieldId 0 marks a bit.
     */
    private boolean onFieldChange(int localFieldId, LiveData liveData, int fieldId) {
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        return false;
                    }
                    if (fieldId != 0) {
                        return false;
                    }
                    synchronized (this) {
                        this.dirtyFlags |= 8;
                    }
                    return true;
                } else if (fieldId != 0) {
                    return false;
                } else {
                    synchronized (this) {
                        this.dirtyFlags |= 4;
                    }
                    return true;
                }
            } else if (fieldId != 0) {
                return false;
            } else {
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            }
        } else if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // dirtyFlags starts at -1, so a binding reports pending work until its first
            // executeBindings clears it.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing is enough, because bit 5 appears in every mask that
            // executeBindings tests.
            this.dirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // 10 is the only variable id this layout accepts. Other ids return false so the caller
        // knows nothing was bound, and a value of the wrong type throws ClassCastException.
        if (10 != variableId) {
            return false;
        }
        setViewModel((GalraVioViewModel) value);
        return true;
    }

    @Override
    public final void setViewModel(GalraVioViewModel galraVioViewModel) {
        // Bit 4 is in every mask, so a new model makes executeBindings re-fetch all four LiveData
        // and re-register every slot against it.
        this.viewModel = galraVioViewModel;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The (LiveData) cast picks the private overload. Without it, the call would resolve to
        // this method and recurse.
        switch (localFieldId) {
            case 0:
                return onFieldChange(localFieldId, (LiveData) object, fieldId);
            case 1:
                return onFieldChange(localFieldId, (LiveData) object, fieldId);
            case 2:
                return onFieldChange(localFieldId, (LiveData) object, fieldId);
            case 3:
                return onFieldChange(localFieldId, (LiveData) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    protected final void executeBindings() {
        long dirty;
        synchronized (this) {
            // Taking and clearing the flags in one locked step means a change that arrives during
            // this pass sets fresh bits for the next pass instead of being lost.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        GalraVioViewModel model = this.viewModel;
        int noBestScore;
        String bestScoreText;
        int progress;
        String scoresText;
        int max;
        if ((dirty & 63) != 0) {
            // 49 covers bit 0 (resultCount), bit 4 (view model) and bit 5 (full rebind).
            long bestScoreBits = dirty & 49;
            if (bestScoreBits != 0) {
                MutableLiveData resultCount;
                if (model != null) {
                    resultCount = model.getResultCount();
                } else {
                    resultCount = null;
                }
                // Registering slot 0 on each matching pass keeps onFieldChange tied to the current
                // model's LiveData. A null model passes null.
                updateLiveDataRegistration(0, resultCount);
                Integer resultValue = resultCount != null ? (Integer) resultCount.getValue() : null;
                // safeUnbox turns a missing value into 0, so with no model the best-score string
                // is formatted with 0.
                int resultNumber = safeUnbox(resultValue);
                Resources resources = this.bestScoreView.getResources();
                bestScoreText = resources.getString(R.string.trainings_best_score, resultNumber);
                if (bestScoreText == null) {
                    noBestScore = 1;
                } else {
                    noBestScore = 0;
                }
                if (bestScoreBits != 0) {
                    dirty |= noBestScore != 0 ? 128L : 64L;
                }
            } else {
                noBestScore = 0;
                bestScoreText = null;
            }
            if ((dirty & 50) != 0) {
                MutableLiveData elapsedTime;
                if (model != null) {
                    elapsedTime = model.getElapsedTime();
                } else {
                    elapsedTime = null;
                }
                updateLiveDataRegistration(1, elapsedTime);
                // Progress comes from elapsedTime and max from timeLeft. Progress has its own
                // bit, 50, and max has 56.
                progress = safeUnbox(elapsedTime != null ? (Integer) elapsedTime.getValue() : null);
            } else {
                progress = 0;
            }
            // 52 adds bit 2 for status. The score text is formatted from it the same way, with 0
            // for a missing value.
            if ((dirty & 52) != 0) {
                MutableLiveData status;
                if (model != null) {
                    status = model.getStatus();
                } else {
                    status = null;
                }
                updateLiveDataRegistration(2, status);
                Integer statusValue = status != null ? (Integer) status.getValue() : null;
                int statusNumber = safeUnbox(statusValue);
                Resources resources = this.scoresView.getResources();
                scoresText = resources.getString(R.string.training_scores, statusNumber);
            } else {
                scoresText = null;
            }
            // 56 adds bit 3 for timeLeft, which becomes the progress bar's maximum.
            if ((dirty & 56) != 0) {
                MutableLiveData timeLeft;
                if (model != null) {
                    timeLeft = model.getTimeLeft();
                } else {
                    timeLeft = null;
                }
                updateLiveDataRegistration(3, timeLeft);
                max = safeUnbox(timeLeft != null ? (Integer) timeLeft.getValue() : null);
            } else {
                max = 0;
            }
        } else {
            noBestScore = 0;
            max = 0;
            progress = 0;
            bestScoreText = null;
            scoresText = null;
        }
        long bestScoreBits = dirty & 49;
        // When the flag is set, the trainings_best_not_init string replaces the formatted best
        // score. When bits 0, 4 and 5 are all clear, the value is not used.
        String bestScore = bestScoreBits != 0 ? noBestScore != 0 ? this.bestScoreView.getResources().getString(R.string.trainings_best_not_init) : bestScoreText : null;
        // Max is applied before progress because ProgressBar clamps progress to its current
        // maximum. With an old max of 100 and new values of max 300 and progress 250, the reverse
        // order would leave progress at 100.
        if ((dirty & 56) != 0) {
            this.progressBar.setMax(max);
        }
        if ((dirty & 50) != 0) {
            this.progressBar.setProgress(progress);
        }
        if (bestScoreBits != 0) {
            TextViewBindingAdapter.setText(this.bestScoreView, bestScore);
        }
        if ((dirty & 52) != 0) {
            TextViewBindingAdapter.setText(this.scoresView, scoresText);
        }
    }
}
