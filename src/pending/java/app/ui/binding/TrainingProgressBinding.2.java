/*
 * Binds an exercise and its progress summary to a card. The card holds a progress bar, a status
 * icon and title, and an icon with a count text. q stores a variable and marks its dirty bit, and
 * c later turns the bits into view updates. The exercise drives the title and status icon, and the
 * summary drives the progress bar and count. Together they decide whether the icon and count text
 * are shown. f tells whether any bit is still pending.
 */
package app.ui.binding;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import app.callback.ExerciseInfoKt;
import exercise.Exercise;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import time.ProgressModel;

/**
 * Dirty bits: 1 result, 2 summary, 4 initial pass; 0x08 to 0x100 are set within c() to record
 * which branch was taken.
 */
public class TrainingProgressBinding extends ViewDataBinding {
    public long mDirtyFlags;

    public final ProgressBar progressBar;

    public Exercise result;

    public final ImageView iconView;

    public ProgressModel summary;

    public final TextView valueText;

    public final ImageView statusIconView;

    public final TextView statusText;

    public TrainingProgressBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots cover the card root and the five child views.
        this(bindingComponent, root, ViewDataBinding.i(root, 6, null, null));
    }

    private TrainingProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Slots follow the layout: 0 is the card, 1 the status icon, 2 the status text, 3 the
        // progress bar, 4 the value text and 5 the icon.
        this.progressBar = (ProgressBar)bindings[3];
        iconView = (ImageView)bindings[5];
        valueText = (TextView) bindings[4];
        statusIconView = (ImageView) bindings[1];
        statusText = (TextView) bindings[2];
        // -1 marks every bit until g, at the end of this constructor, replaces it with 4.
        mDirtyFlags = -1L;
        this.progressBar.setTag(null);
        ((MaterialCardView)bindings[0]).setTag(null);
        iconView.setTag(null);
        valueText.setTag(null);
        statusIconView.setTag(null);
        statusText.setTag(null);

        p(root);

        g();
    }

    @Override
    public final void c() {
        long dirtyFlags;
        int iconRes = 0;
        int title = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a variable set during this pass
            // sets its bit again and is bound on the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        Exercise result = this.result;
        ProgressModel summary = this.summary;
        int iconViewVisibility = 0;
        int valueTextString1 = 0;
        boolean valueText1Visibility = false;
        String sVSummaryColumnWordsCount = null;
        int valueTextString3 = 0;
        int summaryColumnWordsTime1 = 0;
        // Mask 5 means the result changed or this is the first pass; a change to the summary only
        // (bit 2) skips the title and icon lookups.
        if ((dirtyFlags & 5L) != 0L) {
            title = ExerciseInfoKt.titleOf(result);
            iconRes = ExerciseInfoKt.iconOf(result);
        }
        if ((dirtyFlags & 7L) != 0L) {
            // 6 = summary changed or initial pass.
            if ((dirtyFlags & 6L) != 0L) {
                boolean summaryMissing = summary == null;
                if ((dirtyFlags & 6L) != 0L) {
                    if (summaryMissing) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
                if (summary != null) {
                    valueTextString3 = summary.getCount();
                }
                // With no summary the progress bar is visible (0) and hidden (4) otherwise.
                summaryColumnWordsTime1 = (byte) (summaryMissing ? 0 : 4);
                // A null summary shows the text "0".
                sVSummaryColumnWordsCount = String.valueOf(valueTextString3);
            }
            // Whether a summary exists is recomputed on every pass that hits mask 7. It decides
            // bit 0x10 and so whether accuracy is looked at.
            if (summary != null) {
                valueText1Visibility = true;
            }
            if ((dirtyFlags & 7L) != 0L) {
                if (valueText1Visibility) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
        }
        if ((dirtyFlags & 0x10L) != 0L) {
            // Accuracy is checked only when a summary exists, because bit 0x10 is set only then.
            boolean accuracyVisible = ExerciseInfoKt.hasAccuracy(result);
            if ((dirtyFlags & 0x10L) != 0L) {
                if (accuracyVisible) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            // An exercise with accuracy makes the icon visible (0), otherwise invisible (4); the
            // summary check below can still hide it.
            iconViewVisibility = (byte) (accuracyVisible ? 0 : 4);
        }
        if ((dirtyFlags & 7L) != 0L) {
            // Without a summary the icon and value text are hidden regardless of accuracy.
            iconViewVisibility = valueText1Visibility ? iconViewVisibility : 4;
            // One computed visibility is shared by the icon and the value text.
            valueTextString1 = iconViewVisibility;
        }

        // The progress bar and count text are written only when the summary changed or on the
        // first pass, so a change to the result only leaves them as they were.
        if ((dirtyFlags & 6L) != 0L) {
            this.progressBar.setVisibility(summaryColumnWordsTime1);
            TextViewBindingAdapter.setText(this.valueText, sVSummaryColumnWordsCount);
        }

        // Visibility is under mask 7, so a new result alone can switch the icon and count between
        // shown and hidden while the summary stays the same.
        if ((dirtyFlags & 7L) != 0L) {
            this.iconView.setVisibility(valueTextString1);
            this.valueText.setVisibility(valueTextString1);
        }

        if ((dirtyFlags & 5L) != 0L) {
            // The value from iconOf is used as a drawable resource id.
            this.statusIconView.setImageResource(iconRes);
            this.statusText.setText(title);
        }
    }

    @Override
    public final boolean f() {
        // Any bit left set, including the 4 from g, counts as pending until c clears the flags.
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void g() {
        synchronized (this) {
            // Only bit 4 is set, which also triggers the 5, 6 and 7 masks on the first pass.
            mDirtyFlags = 4L;
        }

        this.l();
    }

    @Override
    public final boolean j(final int localFieldId, final int fieldId, final Object obj) {
        return false;
    }

    @Override
    public final boolean q(final int variableId, final Object variable) {
        // Variable 3 is the exercise result and 7 the summary; other ids return false.
        if (3 == variableId) {
            // The field is written before bit 1 is set under the lock c reads with, so a pass that
            // sees the bit also sees the new value; a value that is not an Exercise makes the cast
            // throw.
            result = (Exercise) variable;
            synchronized (this) {
                mDirtyFlags |= 1L;
            }

            b(3);
            l();
        } else if (7 == variableId) {
            // The same order holds for the summary with bit 2, which reaches only the mask 6 and
            // mask 7 updates in c.
            this.summary = (ProgressModel) variable;
            synchronized (this) {
                mDirtyFlags |= 2L;
            }

            b(7);
            l();
        } else {
        // false tells the caller that this id is not one of this binding's variables.
        return false;
    }
        return true;
}
}
