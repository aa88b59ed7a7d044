/*
 * Binds a speed-result card to a RunningWordsResult. q(7, ...) stores the result and sets bit 0x1,
 * g() sets bit 0x2, and c() turns those bits into two formatted speed strings plus visibility for
 * the value views and the progress bar. With no result the card shows only the progress bar; with
 * a result it hides the bar and shows the average and maximum speeds.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.ralvilin.alexander.ralvilin.R;

import training.result.RunningWordsResult;

public class SpeedResultBinding extends ResultBaseBinding {

    /**
     * Title, score text and score image are found by id at slots 5 to 7; slots 0 to 4 hold the
     * card root and the tagged views handed to ResultBaseBinding.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id_2.title_text_view, 5);
        viewIds.put(R.id_2.score_text_view, 6);
        viewIds.put(R.id_2.score_image_view, 7);
    }

    public SpeedResultBinding(o5.d_2 bindingComponent, View root) {
        this(bindingComponent, root, o5.m_2.i(root, 8, null, viewIds));
    }

    private SpeedResultBinding(o5.d_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[2],
                (TextView) bindings[3],
                (TextView) bindings[1],
                (ProgressBar) bindings[4]);
        // labelView, maxValueView and containerView are cast here, so the layout must supply
        // TextViews for the first two and a ProgressBar for the third, or the casts throw.
        this.averageValueView.setTag(null);
        ((TextView) this.labelView).setTag(null);
        ((TextView) this.maxValueView).setTag(null);
        ((MaterialCardView) bindings[0]).setTag(null);
        ((ProgressBar) this.containerView).setTag(null);
        p(root);
        g();
    }

    @Override
    public final void g() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        // Only id 7 is handled; a non-null value that is not a RunningWordsResult throws
        // ClassCastException.
        if (7 == variableId) {
            this.boundItem = (RunningWordsResult) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            b(7);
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
        RunningWordsResult boundItem = (RunningWordsResult) this.boundItem;
        // Bits 0x1 (new result) and 0x2 (set by g()) both trigger a full recompute of all six view
        // properties.
        long itemFlags = dirtyFlags & 0x3L;
        int valuesVisibility = 0;
        int containerVisibility;
        String valueAverageValueViewAndroidStringTrainingsAverageSpeed;
        String valueMaxValueViewAndroidStringTrainingsMaxSpeed;

        if (itemFlags != 0) {
            boolean boundItemIsNull = boundItem == null;
            if (itemFlags != 0) {
                dirtyFlags |= boundItemIsNull ? 40L : 20L;
            }
            int averageSpeed;
            int maxSpeed;
            // Example: an averageSpeed of 180 and a maxSpeed of 240 become the single integer
            // argument of trainings_average_speed and trainings_max_speed. A null result formats
            // both with 0 while the texts stay INVISIBLE.
            if (boundItem != null) {
                averageSpeed = boundItem.averageSpeed;
                maxSpeed = boundItem.maxSpeed;
            } else {
                maxSpeed = 0;
                averageSpeed = 0;
            }
            // without a result only the progress bar is shown
            containerVisibility = boundItemIsNull ? View.VISIBLE : View.GONE;
            if (boundItemIsNull) {
                valuesVisibility = View.INVISIBLE;
            }
            valueAverageValueViewAndroidStringTrainingsAverageSpeed = this.averageValueView.getResources()
                    .getString(R.string.trainings_average_speed, Integer.valueOf(averageSpeed));
            valueMaxValueViewAndroidStringTrainingsMaxSpeed = ((TextView) this.maxValueView).getResources()
                    .getString(R.string.trainings_max_speed, Integer.valueOf(maxSpeed));
        } else {
            valueAverageValueViewAndroidStringTrainingsAverageSpeed = null;
            valueMaxValueViewAndroidStringTrainingsMaxSpeed = null;
            containerVisibility = 0;
        }

        // Each speed string is passed to p5.a_2.a with its view; the two value views and labelView
        // all take valuesVisibility, where 0 is View.VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {
            p5.a_2.a(this.averageValueView, valueAverageValueViewAndroidStringTrainingsAverageSpeed);
            this.averageValueView.setVisibility(valuesVisibility);
            ((TextView) this.labelView).setVisibility(valuesVisibility);
            p5.a_2.a((TextView) this.maxValueView, valueMaxValueViewAndroidStringTrainingsMaxSpeed);
            ((TextView) this.maxValueView).setVisibility(valuesVisibility);
            ((ProgressBar) this.containerView).setVisibility(containerVisibility);
        }
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
}
