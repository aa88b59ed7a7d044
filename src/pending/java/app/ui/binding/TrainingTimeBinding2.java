/*
 * Binds an exercise, an expanded flag, a background resource and an elapsed time onto a
 * training-time card. The card has a time text, two score views, a progress bar and a toolbar.
 * setVariable stores a value by id, sets one of the low four dirty bits and requests a rebind.
 * executeBindings takes and clears the flags under the lock, derives the visibilities, and writes
 * only the views whose inputs or the invalidate-all bit 0x10 changed. The progress bar is visible
 * only when the card is expanded and has no time. The score views are visible only when a time
 * exists and the exercise has average info.
 */
package app.ui.binding;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.ralvilin.alexander.ralvilin.R;

import adapters.BindingAdapters;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import exercise.Exercise;
import formatting.TimeFormatter;
import app.callback.ExerciseInfoKt;
import time.ElapsedTime;

/**
 * Binds a training-time card. It follows the summary binding, but the elapsed time value decides
 * visibility in place of a result state.
 */
public class TrainingTimeBinding2 extends ViewDataBinding {
    /**
     * These four variables are written by setVariable without the lock; only the dirty flags are
     * guarded, and executeBindings reads each value once into a local.
     */
    public Exercise mresult;
    public boolean mexpanded;
    public int mbackgroundRes;
    public ElapsedTime mtimeValue;
    public final TextView mTime_text_view;
    public final TextView mCurrent_result_score_text_view;
    /**
     * The pass only ever changes this ProgressBar's visibility, never its progress.
     */
    public final ProgressBar mCurrent_result_space_view;
    public final ImageView mboundView34;
    public final ImageView mToolbar_color_view;
    public final TextView mToolbar_title_text_view;
    // Dirty bits: 0x1 time value, 0x2 result, 0x4 expanded, 0x8 background, 0x10 invalidate all.
    public long mDirtyFlags;
    public final ConstraintLayout mboundView0;

    public TrainingTimeBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills 8 slots: slot 0 is the card, slot 1 the inner layout, and slots 2 to 7
        // the bound views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(root, 8, null, null));
    }

    private TrainingTimeBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        mTime_text_view = (TextView) bindings[3];
        mCurrent_result_score_text_view = (TextView) bindings[5];
        mCurrent_result_space_view = (ProgressBar) bindings[6];
        mboundView34 = (ImageView) bindings[7];
        mToolbar_color_view = (ImageView) bindings[2];
        mToolbar_title_text_view = (TextView) bindings[4];
        // Set to all ones so that hasPendingBindings reports work even before invalidateAll
        // narrows the flags to 0x10.
        mDirtyFlags = -1L;
        mTime_text_view.setTag(null);
        mCurrent_result_score_text_view.setTag(null);
        mCurrent_result_space_view.setTag(null);
        ((MaterialCardView) bindings[0]).setTag(null);
        mboundView0 = (ConstraintLayout) bindings[1];
        mboundView0.setTag(null);
        mboundView34.setTag(null);
        mToolbar_color_view.setTag(null);
        mToolbar_title_text_view.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Because the flags are swapped out under the lock, a setter running during this pass
            // sets its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ElapsedTime timeValue = mtimeValue;
        Exercise result = mresult;
        boolean expanded = mexpanded;
        int backgroundRes = mbackgroundRes;
        // 0x13 means time value, result or invalidate-all. The result counts because the score
        // views combine time presence with the result's average-info check.
        long timeValueDirty = dirtyFlags & 0x13L;
        // Starts at 1 (null) and is cleared only when time is present, so an expanded card with no
        // time keeps the progress bar VISIBLE.
        int timeValueNull = 1;
        String timeText = null;
        int timeValueNotNull;
        if (timeValueDirty != 0L) {
            // 0x11 narrows this to time value or invalidate-all. A result change alone leaves
            // timeText null, and the text write below is skipped by the same mask.
            if ((dirtyFlags & 0x11L) != 0L) {
                // A null time value is formatted as 0 ms.
                Object[] args = {TimeFormatter.format(timeValue != null ? timeValue.getElapsedMillis() : 0L)};
                timeText = mTime_text_view.getResources().getString(R.string.trainings_time, args);
            }
            if (timeValue != null) {
                timeValueNotNull = 1;
            } else {
                timeValueNotNull = 0;
            }
            if (timeValueDirty != 0L) {
                if (timeValueNotNull != 0) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
        } else {
            timeValueNotNull = 0;
        }
        int color;
        int title;
        // 0x12 means result or invalidate-all. The result is passed to colorOf and titleOf as it
        // is, even when it is null.
        if ((dirtyFlags & 0x12L) != 0L) {
            color = ExerciseInfoKt.colorOf(result);
            title = ExerciseInfoKt.titleOf(result);
        } else {
            title = 0;
            color = 0;
        }
        // 0x15 means time value, expanded or invalidate-all. All three can change the progress
        // bar, so the expanded branch marker is refreshed for any of them.
        long expandedDirty = dirtyFlags & 0x15L;
        // 0x40 marks expanded as true. Only then does time nullness set the progress visibility.
        if (expandedDirty != 0L && expandedDirty != 0L) {
            if (expanded) {
                dirtyFlags |= 0x40L;
            } else {
                dirtyFlags |= 0x20L;
            }
        }
        // For example, with flags 0x10, expanded true and a null time, 0x40 is set and
        // timeValueNull stays 1. The progress bar becomes VISIBLE, and the collapsed check further
        // down leaves it alone.
        long expandedTrueDirty = dirtyFlags & 0x40L;
        int progressVisibility;
        if (expandedTrueDirty != 0L) {
            if (timeValue != null) {
                timeValueNull = 0;
            }
            if (expandedTrueDirty != 0L) {
                // 4096 and 2048 are set only inside this pass as branch markers; nothing reads
                // them.
                dirtyFlags |= timeValueNull != 0 ? 4096L : 2048L;
            }
            if (timeValueNull == 0) {
                progressVisibility = View.INVISIBLE;
            } else {
                progressVisibility = View.VISIBLE;
            }
        } else {
            progressVisibility = 0;
        }
        // 0x100 is set only when the time value is non-null, so the exercise is asked about
        // average info only once there is a time.
        long averageInfoDirty = 0x100L & dirtyFlags;
        int averageInfoVisibility;
        if (averageInfoDirty != 0L) {
            // With a time present, this call alone decides the score views. True gives VISIBLE and
            // false gives INVISIBLE.
            boolean hasAverageInfo = ExerciseInfoKt.hasAverageInfo(result);
            if (averageInfoDirty != 0L) {
                dirtyFlags |= hasAverageInfo ? 1024L : 512L;
            }
            if (!hasAverageInfo) {
                averageInfoVisibility = View.INVISIBLE;
            } else {
                averageInfoVisibility = View.VISIBLE;
            }
        } else {
            averageInfoVisibility = 0;
        }
        long progressDirty = dirtyFlags & 0x15L;
        // This uses the same mask as expandedDirty. When expanded is false, 0x40 was never set, so
        // progressVisibility still holds 0 from the else branch and becomes INVISIBLE here.
        if (progressDirty != 0L) {
            // Collapsed always hides the progress bar, overriding the time-based value above.
            if (!expanded) {
                progressVisibility = View.INVISIBLE;
            }
        } else {
            progressVisibility = 0;
        }
        // For example, a non-null time with an exercise that lacks average info sets 0x100 and
        // hasAverageInfo returns false, so both score views turn INVISIBLE. A null time skips that
        // check and gives INVISIBLE directly.
        long resultViewsDirty = dirtyFlags & 0x13L;
        // A null time makes the score views INVISIBLE. Otherwise they follow the exercise's
        // average-info check.
        int resultViewsVisibility = resultViewsDirty != 0L ? timeValueNotNull != 0 ? averageInfoVisibility : View.INVISIBLE : 0;
        if ((dirtyFlags & 0x11L) != 0L) {
            BindingAdapters.setText(mTime_text_view, timeText);
        }
        if (resultViewsDirty != 0L) {
            mCurrent_result_score_text_view.setVisibility(resultViewsVisibility);
            mboundView34.setVisibility(resultViewsVisibility);
        }
        if (progressDirty != 0L) {
            mCurrent_result_space_view.setVisibility(progressVisibility);
        }
        // 0x18 means background or invalidate-all. An unset background keeps the int default of 0,
        // which View.setBackgroundResource treats as removing the background.
        if ((0x18L & dirtyFlags) != 0L) {
            mboundView0.setBackgroundResource(backgroundRes);
        }
        if ((dirtyFlags & 0x12L) != 0L) {
            mToolbar_color_view.setImageDrawable(new ColorDrawable(color));
            // setText(int) resolves title as a string resource id.
            mToolbar_title_text_view.setText(title);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only the invalidate-all bit 0x10, included in every group mask.
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // The ids are 7 for time value, 3 for result, 4 for expanded and 1 for background. An
        // unknown id returns false, and no flag or rebind is triggered.
        if (7 == variableId) {
            mtimeValue = (ElapsedTime) variable;
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            notifyPropertyChanged(7);
            requestRebind();
            return true;
        }
        if (3 == variableId) {
            mresult = (Exercise) variable;
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            notifyPropertyChanged(3);
            requestRebind();
            return true;
        }
        if (4 == variableId) {
            // A null Boolean or Integer throws here when unboxed.
            mexpanded = (Boolean) variable;
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            notifyPropertyChanged(4);
            requestRebind();
            return true;
        }
        if (1 == variableId) {
            mbackgroundRes = (Integer) variable;
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            notifyPropertyChanged(1);
            requestRebind();
            return true;
        }
        return false;
    }
}
