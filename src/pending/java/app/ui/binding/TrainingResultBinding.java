package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.ralvilin.alexander.ralvilin.R;

import training.result.LineOfSightResult;

/**
 * Binds a LineOfSightResult into a card: statistics when a result is set, progress bar otherwise.
 */
public class TrainingResultBinding extends StatItemBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    @Override
    public final void c() {
        // Flags are read and cleared under the lock so changes arriving during the pass mark the
        // binding dirty again.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        LineOfSightResult ligthResult = (LineOfSightResult) this.itemModel;
        int flagStyle = 0;
        String stringPlaceholder = null;
        String stringPlaceholder2 = null;
        String stringPlaceholder3 = null;
        String strValueOf =  null;
        int statValue = 0;
        int correctCount = 0;
        int iGetPercentage = 0;
        // Bit 1 means the model changed, bit 2 a full rebind; 3 covers either.
        if ((dirtyFlags & 3) != 0) {
            if (ligthResult != null) {

                int count = ligthResult.count;
                int wrong = ligthResult.wrong;
                correctCount = ligthResult.correct;
                iGetPercentage = ligthResult.getPercentage();
                flagStyle = count;
                statValue = wrong;
            }
            boolean noResult = ligthResult == null;
            if ((dirtyFlags & 3) != 0) {
                // Either way the added bits lie outside the mask 3 and are not read again.
                dirtyFlags |= noResult ? 40 : 20;
            }
            // With a null model the count, wrong, correct and percentage values stay 0 and are
            // still formatted.
            strValueOf = String.valueOf(flagStyle);
            stringPlaceholder = this.detailView.getResources().getString(R.string.trainings_found_mistakes, statValue);
            stringPlaceholder2 = this.valueView.getResources().getString(R.string.trainings_mistakes, correctCount);
            stringPlaceholder3 = this.titleView.getResources().getString(R.string.trainings_accuracy, iGetPercentage);
            // Without a result only the progress bar is shown; with one, the statistics are shown instead.
            flagStyle = noResult ? 0 : 8;
            // 4 is View.INVISIBLE, so the statistics keep their space while hidden; 8 is View.GONE
            // for the progress bar.
            statValue = noResult ? 4 : 0;
        }
        if ((3 & dirtyFlags) != 0) {
            p5.a_2.a(this.titleView, stringPlaceholder3);
            this.titleView.setVisibility(statValue);
            this.subtitleView.setVisibility(statValue);
            p5.a_2.a(this.detailView, stringPlaceholder);
            this.detailView.setVisibility(statValue);
            p5.a_2.a(this.valueView, stringPlaceholder2);
            this.valueView.setVisibility(statValue);
            this.progressBar.setVisibility(flagStyle);
            p5.a_2.a((TextView) this.iconView, strValueOf);
        }
    }

    @Override
    public final boolean f() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void g() {
        synchronized (this) {
            // Value 2 marks a full rebind of every bound view.
            this.mDirtyFlags = 2L;
        }
        l();
    }

    @Override
    public final boolean j(int i, int i2, Object obj) {
        return false;
    }

    @Override
    public final boolean q(int i, Object obj) {
        // Only variable id 7 is accepted; other ids return false.
        if (7 != i) {
            return false;
        }
        this.itemModel = (LineOfSightResult) obj;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        b(7);
        l();
        return true;
    }

    static {
        sViewsWithIds.put(R.id.title_text_view, 7);
        sViewsWithIds.put(R.id.score_image_view, 8);
    }

    public TrainingResultBinding(o5.d_2 bindingComponent, View view) {
        // The view is mapped once into 9 slots and the array passed on, since super must be called
        // first.
        this(bindingComponent, view, o5.m_2.i(view, 9, null, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private TrainingResultBinding(o5.d_2 bindingComponent, View view, Object[] objArrMapBindings) {
        super(bindingComponent, view, (TextView) objArrMapBindings[3], (TextView) objArrMapBindings[5], (TextView) objArrMapBindings[2], (TextView) objArrMapBindings[1], (ProgressBar) objArrMapBindings[6], (TextView) objArrMapBindings[4]);
        this.mDirtyFlags = -1L;
        ImageView imageView = (ImageView) objArrMapBindings[8];
        TextView textView = (TextView) objArrMapBindings[7];
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.detailView.setTag(null);
        MaterialCardView materialCardView = (MaterialCardView) objArrMapBindings[0];
        materialCardView.setTag(null);
        this.valueView.setTag(null);
        this.progressBar.setTag(null);
        ((TextView) this.iconView).setTag(null);
        p(view);
        g();
    }
}
