/*
 * Binds one score card from three inputs: an Exercise whose title and icon fill the title and
 * image views, a ProgressModel whose count becomes the score text, and a colour resource for the
 * root layout's background. setVariable stores each input, sets its bit (0x1, 0x2 or 0x4) and
 * requests a rebind, while invalidateAll sets 0x8. executeBindings then updates only the views
 * whose masks (0x9, 0xa or 0xc) match the pending bits.
 */
package app.ui.binding;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;
import com.ralvilin.alexander.ralvilin.R;

import app.callback.ExerciseInfoKt;
import exercise.Exercise;
import time.ProgressModel;

public class ScoreItemBinding2 extends TrainingItemBinding2 {
    /**
     * The score image view is located by id at slot 5 of 6. This class never updates it.
     */
    public static final SparseIntArray VIEWS_BY_ID = new SparseIntArray();

    // views
    public final ConstraintLayout rootLayout;

    /**
     * invalidateAll in the constructor overwrites the -1 with 0x8, so the first pass updates every
     * view.
     */
    public long dirtyFlags = -1;

    static {
        VIEWS_BY_ID.put(R.id.score_image_view, 5);
    }

    public ScoreItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, VIEWS_BY_ID));
    }

    private ScoreItemBinding2(DataBindingComponent bindingComponent, View root, Object[] views) {
        // Indices 4, 2 and 3 become the superclass score, image and title views.
        super(bindingComponent, root, (TextView) views[4], (ImageView) views[2], (TextView) views[3]);
        ((MaterialCardView) views[0]).setTag(null);
        rootLayout = (ConstraintLayout) views[1];
        rootLayout.setTag(null);
        titleView.setTag(null);
        imageView.setTag(null);
        scoreView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids 3, 7 and 1 are the item, the stats and the colour resource. A value of the wrong
        // type throws ClassCastException, and any other id returns false.
        switch (variableId) {
            case 3:
                this.item = (Exercise) variable;
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                notifyPropertyChanged(3);
                requestRebind();
                return true;
            case 7:
                this.stats = (ProgressModel) variable;
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                notifyPropertyChanged(7);
                requestRebind();
                return true;
            case 1:
                // A null colour resource fails on unboxing, at the latest when executeBindings
                // reads colorRes.
                this.colorRes = (Integer) variable;
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                notifyPropertyChanged(1);
                requestRebind();
                return true;
            default:
                return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so field changes never trigger a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change made during this pass
        // schedules another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Exercise item = this.item;
        ProgressModel stats = (ProgressModel) this.stats;
        int res = this.colorRes;

        int openCurlyWhitespaceViewCloseCurlyDotGetCountWhitespaceCloseCurlyInteger = 0;
        int titleOfItem = 0;
        int iconOfItem = 0;
        String stringValueOfStatsGetCount = null;
        if ((dirtyFlags & 0x9L) != 0) {

            titleOfItem = ExerciseInfoKt.titleOf(item);
            iconOfItem = ExerciseInfoKt.iconOf(item);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // A null stats leaves the count at 0, which is shown as "0"; a count of 15 is shown as
            // "15".
            if (stats != null) {
                openCurlyWhitespaceViewCloseCurlyDotGetCountWhitespaceCloseCurlyInteger = stats.getCount();
            }

            stringValueOfStatsGetCount = String.valueOf(openCurlyWhitespaceViewCloseCurlyDotGetCountWhitespaceCloseCurlyInteger);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // scoreView receives the count string.
            TextViewBindingAdapter.setText(this.scoreView, stringValueOfStatsGetCount);
        }
        // 0xc is the colour bit plus invalidation. A resource id of 0 removes the background.
        if ((dirtyFlags & 0xcL) != 0) {
            this.rootLayout.setBackgroundResource(res);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // iconOf's result is used as a drawable id.
            this.imageView.setImageResource(iconOfItem);

            this.titleView.setText(titleOfItem);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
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
}
