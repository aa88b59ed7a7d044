/*
 * Binds one score card. An Exercise supplies a title string id and an image resource id, a
 * RunningWordsResult supplies three numbers shown as text, and an Integer supplies the background
 * resource of the inner ConstraintLayout. q stores each variable and sets its own bit, g sets the
 * full-rebind bit 3, and c takes and clears the flags, then updates only the views whose mask
 * includes a set bit. Nothing is observed, so j always returns false and values change only when q
 * is called again.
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
import exercise.Exercise;
import app.callback.ExerciseInfoKt;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import training.result.RunningWordsResult;

public class ScoreItemBinding extends ScoreItemBaseBinding {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // Only the image view is mapped by id, into slot 7. The other seven slots are not looked
        // up by id.
        VIEW_IDS.put(R.id.score_image_view, 7);
    }

    // Bit 0: score model, bit 1: speed stats, bit 2: background, bit 3: full rebind.
    public long dirtyFlags;
    public final ConstraintLayout rootLayout;

    public ScoreItemBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.i(view, 8, null, VIEW_IDS));
    }

    private ScoreItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[6], (ImageView) bindings[2], (TextView) bindings[3]);
        // Overwritten by g at the end of the constructor, which leaves only bit 3 set.
        this.dirtyFlags = -1L;
        this.averageSpeedView.setTag(null);
        this.maxSpeedView.setTag(null);
        ((MaterialCardView) bindings[0]).setTag(null);
        // The inner ConstraintLayout from slot 1 receives the background resource. The card at
        // slot 0 is only untagged.
        this.rootLayout = (ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.scoreView.setTag(null);
        this.colorView.setTag(null);
        this.levelView.setTag(null);
        p(view);
        g();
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
            this.dirtyFlags = 8;
        }
        l();
    }

    @Override
    public final boolean q(int variableId, Object value) {
        // Variable ids 3, 7 and 1 set bits 0, 1 and 2 respectively. Any other id returns false and
        // leaves the flags unchanged, and a value of the wrong type throws ClassCastException.
        if (3 == variableId) {
            this.scoreModel = (Exercise) value;
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            b(3);
            l();
            return true;
        } else if (7 == variableId) {
            this.speedStats = (RunningWordsResult) value;
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            b(7);
            l();
            return true;
        } else if (1 != variableId) {
            return false;
        } else {
            this.backgroundRes = (Integer) value;
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            b(1);
            l();
            return true;
        }
    }

    @Override
    public final boolean j(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void c() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Exercise exercise = this.scoreModel;
        RunningWordsResult runningWordsResult = this.speedStats;
        int background = this.backgroundRes;
        // 9 is bit 0 plus the full-rebind bit 3. Likewise, 10 covers the stats and 12 the
        // background, so g refreshes all three groups.
        long exerciseBits = dirty & 9;
        int count = 0;
        int title;
        int color;
        if (exerciseBits != 0) {
            // title is later passed to TextView.setText(int), so it is treated as a string
            // resource id.
            title = ExerciseInfoKt.titleOf(exercise);
            color = ExerciseInfoKt.iconOf(exercise);
        } else {
            color = 0;
            title = 0;
        }
        long statsBits = dirty & 10;
        String countText;
        String averageSpeedText;
        String maxSpeedText;
        if (statsBits != 0) {
            int averageSpeed;
            int maxSpeed;
            if (runningWordsResult != null) {
                // count starts at 0, so a null result shows 0 and both speed strings are formatted
                // with 0.
                count = runningWordsResult.count;
                averageSpeed = runningWordsResult.wrong;
                maxSpeed = runningWordsResult.correct;
            } else {
                maxSpeed = 0;
                averageSpeed = 0;
            }
            countText = String.valueOf(count);
            averageSpeedText = this.averageSpeedView.getResources().getString(R.string.trainings_average_speed, Integer.valueOf(averageSpeed));
            maxSpeedText = this.maxSpeedView.getResources().getString(R.string.trainings_max_speed, Integer.valueOf(maxSpeed));
        } else {
            countText = null;
            maxSpeedText = null;
            averageSpeedText = null;
        }
        long backgroundBits = dirty & 12;
        if (statsBits != 0) {
            // The three texts change together, so a new RunningWordsResult rewrites all of them.
            TextViewBindingAdapter.setText(this.averageSpeedView, averageSpeedText);
            TextViewBindingAdapter.setText(this.maxSpeedView, maxSpeedText);
            TextViewBindingAdapter.setText(this.scoreView, countText);
        }
        if (backgroundBits != 0) {
            this.rootLayout.setBackgroundResource(background);
        }
        if (exerciseBits != 0) {
            // iconOf's result is used as a drawable id.
            this.colorView.setImageResource(color);
            this.levelView.setText(title);
        }
    }
}
