/*
 * Renders one exercise row from three variables: an Exercise (id 3, bit 0x1), a MideLiaResult
 * stored in stats (id 7, bit 0x2) and a colour resource id (id 1, bit 0x4); g() sets 0x8 to force
 * everything. c() masks each variable's bit together with 0x8 and recomputes and writes only the
 * views that depend on a changed variable. The exercise drives the icon colour, stats drives the
 * time and score texts, and the colour id drives the row background.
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
import training.result.MideLiaResult;
import m8.TimeFormatter;
import app.callback.ExerciseInfoKt;

public class TrainingTimeBinding extends TrainingItemBinding2 {

    public final ConstraintLayout mboundView1;

    /**
     * Slots 5 and 6 are found by id; slot 1 is the inner ConstraintLayout kept as mboundView1, and
     * slots 2 to 4 are the image and text views.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id_2.training_title_text_view, 5);
        viewIds.put(R.id_2.score_image_view, 6);
    }

    public TrainingTimeBinding(o5.d_2 bindingComponent, View root) {
        this(bindingComponent, root, o5.m_2.i(root, 7, null, viewIds));
    }

    private TrainingTimeBinding(o5.d_2 bindingComponent, View root, Object[] bindings) {
        // Slot 3 goes to scoreView, slot 4 to titleView and slot 2 to imageView.
        super(bindingComponent, root,
                (TextView) bindings[3],
                (TextView) bindings[4],
                (ImageView) bindings[2]);
        this.scoreView.setTag(null);
        this.titleView.setTag(null);
        ((MaterialCardView) bindings[0]).setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.imageView.setTag(null);
        p(root);
        g();
    }

    @Override
    public final void g() {
        synchronized (this) {
            this.mDirtyFlags = 0x8L;
        }
        l();
    }

    @Override
    public final boolean f() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean j(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean q(int variableId, Object variable) {
        if (3 == variableId) {
            this.item = (Exercise) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            b(3);
            l();
            return true;
        }
        if (7 == variableId) {
            this.stats = (MideLiaResult) variable;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            b(7);
            l();
            return true;
        }
        if (1 == variableId) {
            // The value must be a non-null Integer, because unboxing null throws
            // NullPointerException.
            this.colorRes = (Integer) variable;
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            b(1);
            l();
            return true;
        }
        return false;
    }

    @Override
    public final void c() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Exercise item = this.item;
        MideLiaResult stats = (MideLiaResult) this.stats;
        int colorRes = this.colorRes;
        long itemFlags = 0x9L & dirtyFlags;
        int score = 0;
        // The icon colour is fetched only when the exercise bit or the g() bit is set; otherwise
        // the 0 held here is never used.
        int iconColor = itemFlags != 0 ? ExerciseInfoKt.getIconColor(item) : 0;
        long statsFlags = 0xaL & dirtyFlags;
        String scoreText;
        String valueTitleViewAndroidStringTrainingsTime;

        if (statsFlags != 0) {
            long time;
            // A null stats object gives a time of 0 and a score of 0. Example: a score of 7
            // becomes the text "7", and the time goes through TimeFormatter.format as the single
            // argument of trainings_time.
            if (stats != null) {
                time = stats.time;
                score = stats.score;
            } else {
                time = 0L;
            }
            Object[] args = {TimeFormatter.format(time)};
            scoreText = String.valueOf(score);
            valueTitleViewAndroidStringTrainingsTime = this.scoreView.getResources().getString(R.string.trainings_time, args);
        } else {
            scoreText = null;
            valueTitleViewAndroidStringTrainingsTime = null;
        }
        long colorResFlags = dirtyFlags & 0xcL;
        if (statsFlags != 0) {
            // scoreView receives the formatted time string and titleView receives the score
            // number.
            p5.a_2.a(this.scoreView, valueTitleViewAndroidStringTrainingsTime);
            p5.a_2.a(this.titleView, scoreText);
        }
        if (colorResFlags != 0) {
            // A colorRes of 0 clears the background instead of loading a resource.
            this.mboundView1.setBackgroundResource(colorRes);
        }
        if (itemFlags != 0) {
            // A new ColorDrawable filled with the colour int from getIconColor is built each time
            // the image is written.
            this.imageView.setImageDrawable(new ColorDrawable(iconColor));
        }
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
}
