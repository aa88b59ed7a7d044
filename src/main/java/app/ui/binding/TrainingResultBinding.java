/*
 * Binds one line-of-sight result to a card of statistics texts and a progress bar. setVariable
 * stores the result and raises dirty bit 1, and invalidateAll raises bit 2. executeBindings takes
 * and clears the flags under the lock, then rewrites texts and visibilities whenever either bit is
 * set. A null result switches the card to its loading form, with the progress bar shown and the
 * statistics hidden.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.ralvilin.alexander.ralvilin.R;

import training.result.LineOfSightResult;

public class TrainingResultBinding extends StatItemBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with all bits set; the constructor's invalidateAll then replaces it with bit 2 before
     * the first bind.
     */
    public long mDirtyFlags = -1L;

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        // Reading and clearing happen together under the lock, so a change flagged during the bind
        // stays pending for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        LineOfSightResult ligthResult = (LineOfSightResult) this.mItemModel;
        int flagStyle = 0;
        String stringPlaceholder = null;
        String stringPlaceholder2 = null;
        String stringPlaceholder3 = null;
        String strValueOf =  null;
        int statValue = 0;
        int correctCount = 0;
        int iGetPercentage = 0;
        // Mask 3 covers both the item-model bit and the invalidate bit, so either one recomputes
        // every value.
        if ((dirtyFlags & 3) != 0) {
            if (ligthResult != null) {

                int count = ligthResult.getCount();
                int wrong = ligthResult.getWrong();
                correctCount = ligthResult.getCorrect();
                iGetPercentage = ligthResult.getPercentage();
                flagStyle = count;
                statValue = wrong;
            }
            boolean noResult = ligthResult == null;
            if ((dirtyFlags & 3) != 0) {
                dirtyFlags |= noResult ? 40 : 20;
            }
            // flagStyle still holds the count here, so a missing result shows "0". For example
            // count 10, wrong 2, correct 8 and percentage 80 give "10" in resultView and the three
            // strings formatted with 2, 8 and 80.
            strValueOf = String.valueOf(flagStyle);
            stringPlaceholder = this.itemLabelTextView.getResources().getString(R.string.trainings_found_mistakes, statValue);
            stringPlaceholder2 = this.resultTextView.getResources().getString(R.string.trainings_mistakes, correctCount);
            stringPlaceholder3 = this.counterValueTextView.getResources().getString(R.string.trainings_accuracy, iGetPercentage);
            // Without a result only the progress bar is shown; with one, the statistics are shown instead.
            flagStyle = noResult ? 0 : 8;
            // Values are View constants: 0 visible, 4 invisible, 8 gone. Hidden texts keep their
            // space, while the progress bar collapses once data arrives.
            statValue = noResult ? 4 : 0;
        }
        if ((3 & dirtyFlags) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.counterValueTextView, stringPlaceholder3);
            this.counterValueTextView.setVisibility(statValue);
            this.dateTextView.setVisibility(statValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemLabelTextView, stringPlaceholder);
            this.itemLabelTextView.setVisibility(statValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.resultTextView, stringPlaceholder2);
            this.resultTextView.setVisibility(statValue);
            this.progressBar.setVisibility(flagStyle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText((TextView) this.resultView, strValueOf);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields are registered, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Only variable id 7, the item model, is accepted; any other id returns false and leaves
        // the flags unchanged.
        if (7 != i) {
            return false;
        }
        this.mItemModel = (LineOfSightResult) obj;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(7);
        requestRebind();
        return true;
    }

    static {
        // Views with ids but no bound expressions still get slots in the mapped array, at 7 and 8.
        sViewsWithIds.put(R.id.title_text_view, 7);
        sViewsWithIds.put(R.id.score_image_view, 8);
    }

    public TrainingResultBinding(Object bindingComponent, View view) {
        // Maps the nine views of the layout once; the private constructor then picks them out by
        // index.
        this(bindingComponent, view, mapBindings((androidx.databinding.DataBindingComponent) bindingComponent, view, 9, null, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private TrainingResultBinding(Object bindingComponent, View view, Object[] objArrMapBindings) {
        // Slot order differs from the superclass parameter order: slot 3 goes first, and slot 6,
        // the progress bar, goes fifth.
        super(bindingComponent, view, (TextView) objArrMapBindings[3], (TextView) objArrMapBindings[5], (TextView) objArrMapBindings[2], (TextView) objArrMapBindings[1], (ProgressBar) objArrMapBindings[6], (TextView) objArrMapBindings[4]);
        this.mDirtyFlags = -1L;
        ImageView imageView = (ImageView) objArrMapBindings[8];
        TextView textView = (TextView) objArrMapBindings[7];
        this.counterValueTextView.setTag(null);
        this.dateTextView.setTag(null);
        this.itemLabelTextView.setTag(null);
        MaterialCardView materialCardView = (MaterialCardView) objArrMapBindings[0];
        materialCardView.setTag(null);
        this.resultTextView.setTag(null);
        this.progressBar.setTag(null);
        ((TextView) this.resultView).setTag(null);
        setRootTag(view);
        // Schedules the first bind, so before setVariable is called the card is already filled in
        // its loading form.
        invalidateAll();
    }
}
