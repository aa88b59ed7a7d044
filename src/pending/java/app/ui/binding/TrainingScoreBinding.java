/*
 * Binds an exercise, a stats object and a background resource onto a score card. The constructor
 * caches the card's views, clears their tags, calls p(view), then calls g(), which marks the
 * initial pass. q() stores each variable, sets its dirty bit and calls b() and l(). c() takes a
 * snapshot of the flags and clears them under the lock, then recomputes and applies only the view
 * groups whose bits are set.
 */
package app.ui.binding;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.ralvilin.alexander.ralvilin.R;

import app.callback.ExerciseInfoKt;
import exercise.Exercise;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import training.result.RunningWordsResult;

/**
 * Dirty bits: 1 result, 2 stats, 4 background resource, 8 initial pass; 0x10 and 0x20 record
 * within c() whether stats was present.
 */
public class TrainingScoreBinding extends TrainingResultBaseBinding {
    public final ConstraintLayout cardLayout;

    /**
     * Maps two layout ids to bindings slots 6 and 7; this class never reads those slots.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.score_text_view, 6);
        VIEW_IDS.put(R.id.score_image_view, 7);
    }

    /**
     * Starting at -1 sets every bit, but the constructor's g() replaces this with 8.
     */
    public long dirtyFlags = -1L;

    public TrainingScoreBinding(DataBindingComponent bindingComponent, View view) {
        // The bindings array has 8 slots: index 0 is the card, 1 the constraint layout, and 2 to 5
        // go to the superclass.
        this(bindingComponent, view, ViewDataBinding.i(view, 8, null, VIEW_IDS));
    }

    private TrainingScoreBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Views are passed by bindings index: 5 average, 4 max, 2 icon, 3 value text.
        super(bindingComponent, view, (TextView) bindings[5], (TextView) bindings[4], (ImageView) bindings[2], (TextView) bindings[3]);

        this.averageText.setTag(null);
        this.maxText.setTag(null);
        ((MaterialCardView) bindings[0]).setTag(null);
        cardLayout = (ConstraintLayout) bindings[1];
        cardLayout.setTag(null);
        this.iconView.setTag(null);
        this.valueText.setTag(null);

        p(view);

        this.g();
    }

    @Override
    public final void c() {
        // Copying and clearing the flags inside the lock means a setter that runs during this pass
        // re-marks its bit for the next pass instead of losing it.
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        Exercise result = this.result;
        RunningWordsResult stats = this.stats;
        int backgroundRes = this.backgroundRes;

        int visibility = 0;

        int title = 0;
        int icon = 0;
        // Mask 9 is result (1) or initial pass (8). For example, flags of 2, from a stats-only
        // change, skip the title and icon lookups.
        if ((mDirtyFlags & 9L) != 0L) {
            title = ExerciseInfoKt.titleOf(result);
            icon = ExerciseInfoKt.iconOf(result);
        }

        String textString1 = null;
        String textString2 = null;
        // Mask 0xa is stats (2) or initial pass (8).
        if ((mDirtyFlags & 0xaL) != 0L) {
            boolean statsEmpty = stats == null;
            if ((mDirtyFlags & 0xaL) != 0L) {
                if (statsEmpty) {
                    // The 0x20 and 0x10 bits go only into the local copy, and nothing later in c()
                    // reads them.
                    mDirtyFlags |= 0x20L;
                } else {
                    mDirtyFlags |= 0x10L;
                }
            }
            int txtAverage = 0;
            int txtMax = 0;
            if (stats != null) {
                // The average line shows the wrong count and the max line the correct count.
                txtAverage = stats.wrong;
                txtMax = stats.correct;
            }
            // Without stats both speed lines are removed from layout; with stats they default to 0
            // and show as visible.
            visibility = statsEmpty ? View.GONE : 0;
            // With null stats the formatted strings are still built from 0.
            textString1 = this.averageText
                    .getResources()
                    .getString(R.string.trainings_average_speed, txtAverage);
            textString2 = this.maxText
                    .getResources()
                    .getString(R.string.trainings_max_speed, txtMax);
        }

        if ((mDirtyFlags & 0xcL) != 0L) {
            // 0xc = background changed or initial pass, so an unset backgroundRes of 0 is applied
            // on first bind.
            this.cardLayout.setBackgroundResource(backgroundRes);
        }

        // This uses the same mask that built the strings, so neither string is still null when it
        // is applied.
        if ((mDirtyFlags & 0xaL) != 0L) {
            TextViewBindingAdapter.setText(this.averageText, textString1);
            this.averageText.setVisibility(visibility);
            TextViewBindingAdapter.setText(this.maxText, textString2);
            this.maxText.setVisibility(visibility);
        }

        // The title and icon stay 0 unless computed, and they are applied only under the same mask
        // that computes them.
        if ((mDirtyFlags & 9L) != 0L) {
            this.iconView.setImageResource(icon);
            this.valueText.setText(title);
        }
    }

    @Override
    public final boolean f() {
        synchronized (this) {
            // Any set bit counts as pending work, including the 0x10 and 0x20 bits.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void g() {
        synchronized (this) {
            // This assigns rather than ORs, so earlier bits are dropped. That loses nothing,
            // because masks 9, 0xa and 0xc all include bit 8.
            this.dirtyFlags = 8L;
        }

        this.l();
    }

    @Override
    public final boolean j(final int localFieldId, final int fieldId, final Object obj) {
        // No observable fields are registered, so a field change never reports a needed rebind.
        return false;
    }

    @Override
    public final boolean q(final int variableId, final Object variable) {
        // Handles variable ids 3 (result), 7 (stats) and 1 (background), and returns true only for
        // these.
        if (3 == variableId) {
            result = (Exercise) variable;
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }

            this.b(3);
            this.l();
        } else if (7 == variableId) {
            stats = (RunningWordsResult) variable;
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }

            this.b(7);
            this.l();
        } else if (1 == variableId) {
            // Unboxing fails if a null is set for variable 1.
            backgroundRes = (int) variable;
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }

            this.b(1);
            this.l();
        } else {
        // Unknown variable ids return false, leaving every field and flag unchanged.
        return false;
    }
        return true;
}
}
