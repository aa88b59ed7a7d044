package app.ui.binding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.j0_2;
import androidx.lifecycle.n0_2;

import com.drabevia.ralvilin.training.presentation.ui.GalraVioGridLayout;
import com.ralvilin.alexander.ralvilin.R;
import o5.d_2;
import o5.m_2;
import p5.a_2;
import galravio.GalraVioViewModel;

/**
 * Binds the pairs-of-words screen: best score and score text plus a progress bar driven by four
 * model LiveData values.
 */
public class GalraVioBinding extends GalraVioBaseBinding {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.pairs_of_words_grid_layout, 4);
    }

    // Bits 0-3: observed best score, progress, score and max values; bit 4: view model; bit 5: full rebind.
    public long dirtyFlags = -1L;

    public GalraVioBinding(d_2 bindingComponent, View view) {
        // Five slots: 0 is the root and 4 is the grid, which is found only through VIEW_IDS.
        this(bindingComponent, view, m_2.i(view, 5, null, VIEW_IDS));
    }

    private GalraVioBinding(d_2 bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (GalraVioGridLayout) bindings[4], (ProgressBar) bindings[2], (TextView) bindings[3], (TextView) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        this.progressBar.setTag(null);
        this.bestScoreView.setTag(null);
        this.scoresView.setTag(null);
        p(view);
        g();
    }

    /**
     * Local field ids 0 to 3 match the r(...) slots in c(): resultCount, wrongAnswers, status,
     * timeLeft. Only fieldId 0 marks a bit.
     */
    private boolean onFieldChange(int localFieldId, j0_2 liveData, int fieldId) {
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
    public final boolean f() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void g() {
        synchronized (this) {
            // Bit 5 is included in every mask in c(), so it forces a full rebind.
            this.dirtyFlags = 32L;
        }
        l();
    }

    @Override
    public final boolean q(int variableId, Object value) {
        if (10 != variableId) {
            return false;
        }
        setViewModel((GalraVioViewModel) value);
        return true;
    }

    @Override
    public final void setViewModel(GalraVioViewModel galraVioViewModel) {
        this.viewModel = galraVioViewModel;
        synchronized (this) {
            // Bit 4 is in every value mask, so a new model re-reads and re-observes all four
            // values.
            this.dirtyFlags |= 16;
        }
        b(10);
        l();
    }

    @Override
    public final boolean j(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0:
                return onFieldChange(localFieldId, (j0_2) object, fieldId);
            case 1:
                return onFieldChange(localFieldId, (j0_2) object, fieldId);
            case 2:
                return onFieldChange(localFieldId, (j0_2) object, fieldId);
            case 3:
                return onFieldChange(localFieldId, (j0_2) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public final void c() {
        long dirty;
        synchronized (this) {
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
            // 49 is bit 0 (best score), the model bit and the full-rebind bit.
            long bestScoreBits = dirty & 49;
            if (bestScoreBits != 0) {
                n0_2 resultCount;
                if (model != null) {
                    resultCount = model.resultCount;
                } else {
                    resultCount = null;
                }
                r(0, resultCount);
                Integer resultValue = resultCount != null ? (Integer) resultCount.d() : null;
                int resultNumber = m_2.m(resultValue);
                Resources resources = this.bestScoreView.getResources();
                bestScoreText = resources.getString(R.string.trainings_best_score, resultNumber);
                if (bestScoreText == null) {
                    noBestScore = 1;
                } else {
                    noBestScore = 0;
                }
                if (bestScoreBits != 0) {
                    // Bits 6 and 7 record which best-score text was chosen. Only bits 0 to 5 are
                    // tested later.
                    dirty |= noBestScore != 0 ? 128L : 64L;
                }
            } else {
                noBestScore = 0;
                bestScoreText = null;
            }
            if ((dirty & 50) != 0) {
                n0_2 wrongAnswers;
                if (model != null) {
                    wrongAnswers = model.wrongAnswers;
                } else {
                    wrongAnswers = null;
                }
                r(1, wrongAnswers);
                // Progress comes from wrongAnswers and max from timeLeft. Progress has its own
                // bit, 50, and max has 56.
                progress = m_2.m(wrongAnswers != null ? (Integer) wrongAnswers.d() : null);
            } else {
                progress = 0;
            }
            if ((dirty & 52) != 0) {
                n0_2 status;
                if (model != null) {
                    status = model.status;
                } else {
                    status = null;
                }
                r(2, status);
                Integer statusValue = status != null ? (Integer) status.d() : null;
                int statusNumber = m_2.m(statusValue);
                Resources resources = this.scoresView.getResources();
                scoresText = resources.getString(R.string.training_scores, statusNumber);
            } else {
                scoresText = null;
            }
            if ((dirty & 56) != 0) {
                n0_2 timeLeft;
                if (model != null) {
                    timeLeft = model.timeLeft;
                } else {
                    timeLeft = null;
                }
                r(3, timeLeft);
                max = m_2.m(timeLeft != null ? (Integer) timeLeft.d() : null);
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
        // When the formatted text is null, the "not initialised" string is shown instead. When the
        // best-score bits are clear, nothing is written.
        String bestScore = bestScoreBits != 0 ? noBestScore != 0 ? this.bestScoreView.getResources().getString(R.string.trainings_best_not_init) : bestScoreText : null;
        if ((dirty & 56) != 0) {
            this.progressBar.setMax(max);
        }
        if ((dirty & 50) != 0) {
            this.progressBar.setProgress(progress);
        }
        if (bestScoreBits != 0) {
            a_2.a(this.bestScoreView, bestScore);
        }
        if ((dirty & 52) != 0) {
            a_2.a(this.scoresView, scoresText);
        }
    }
}
