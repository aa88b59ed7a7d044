/*
 * Binds one training result and a label string into a card with a date, a score, an icon, a label
 * and a progress bar. Each setter records a dirty bit and requests a rebind. executeBindings later
 * takes and clears those bits under the lock and updates only the views whose inputs changed. With
 * no result the card shows just the progress bar; with one it shows the date, icon and score and
 * hides the bar.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.data.training.TrainingResultEntity;
import format.TimeFormatter;

public class ResultItemBinding2 extends androidx.databinding.ViewDataBinding {

    public final TextView timeView;
    public final ProgressBar progressBar;
    public final ImageView iconView;
    public final TextView valueView;
    public final TextView labelView;

    public TrainingResultEntity resultItem;
    public String label;

    /**
     * Bit 0x1 marks a new result, 0x2 a new label and 0x4 a full refresh; the -1 start value is
     * replaced by invalidateAll at the end of the constructor.
     */
    public long dirtyFlags;

    public ResultItemBinding2(Object bindingComponent, View view) {
        super(bindingComponent, view, 0);

        // Six slots: 0 is the root card, 1 the label, 2 the score, 3 the icon, 4 the date and 5
        // the progress bar.
        Object[] bindings = mapBindings((androidx.databinding.DataBindingComponent) bindingComponent, view, 6, null, null);

        this.timeView = (TextView) bindings[4];
        this.progressBar = (ProgressBar) bindings[5];
        this.iconView = (ImageView) bindings[3];
        this.valueView = (TextView) bindings[2];
        this.labelView = (TextView) bindings[1];
        this.dirtyFlags = -1L;

        this.timeView.setTag(null);
        ((MaterialCardView) bindings[0]).setTag(null);
        this.progressBar.setTag(null);
        this.iconView.setTag(null);
        this.valueView.setTag(null);
        this.labelView.setTag(null);
        this.setRootTag(view);

        // Sets only 0x4, which both masks below include, so the first pass fills every view and
        // the label.
        invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        // The flags are read and zeroed in one locked step, so a setter that runs during this pass
        // sets a fresh bit for the next pass and its change is not lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        TrainingResultEntity resultItemValue = this.resultItem;
        String label = this.label;

        String itemsTimeInMillis = null;
        String scoreString = null;
        int visibility = 0;
        int viewGoneElse = 0;

        // Mask 0x5 matches a new result or a full refresh.
        if ((dirtyFlags & 0x5L) != 0) {
            long timeInMillis = 0L;
            int score = 0;

            if (resultItemValue != null) {
                timeInMillis = resultItemValue.getTimeInMillis();
                score = resultItemValue.getScore();
            }

            boolean resultItemValueNull = resultItemValue == null;

            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= resultItemValueNull ? 80L : 40L;
            }

            // A missing result is formatted as time 0 and score "0"; those texts go into views
            // that are made invisible in that case.
            itemsTimeInMillis = TimeFormatter.formatDate(timeInMillis);
            scoreString = String.valueOf(score);

            // Without a result only the progress bar is shown.
            viewGoneElse = resultItemValueNull ? 0 : 8;
            // Example: a null result gives the date, icon and score visibility 4 (INVISIBLE,
            // keeping their space) and the bar 0 (VISIBLE); a present result gives those views 0
            // and the bar 8 (GONE).
            if (resultItemValueNull) {
                visibility = 4;
            }
        }

        // Mask 0x6 matches a new label or a full refresh.
        long labelFlags = 0x6L & dirtyFlags;

        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.timeView, itemsTimeInMillis);
            this.timeView.setVisibility(visibility);
            this.progressBar.setVisibility(viewGoneElse);
            this.iconView.setVisibility(visibility);
            TextViewBindingAdapter.setText(this.valueView, scoreString);
            this.valueView.setVisibility(visibility);

        }
        if (labelFlags != 0) {
            TextViewBindingAdapter.setText(this.labelView, label);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0) return false;
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L;
        }

        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object observable, int status) {
        // No observable fields are tracked, so no change is ever accepted.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {

        // Ids 7 and 9 are the result item and the label; any other id is refused with false.
        if (7 == variableId) {
            setResultItem((TrainingResultEntity) value);
            return true;
        }

        if (9 == variableId) {
            setLabel((String) value);
            return true;
        }

        return false;
    }

    public final void setResultItem(TrainingResultEntity value) {
        resultItem = value;

        synchronized(this) {
            dirtyFlags |= 0x1L;
        }

        notifyPropertyChanged(7);
        requestRebind();
    }

    public final void setLabel(String value) {
        this.label = value;

        synchronized(this) {
            dirtyFlags |= 0x2L;
        }

        notifyPropertyChanged(9);
        requestRebind();
    }
}
