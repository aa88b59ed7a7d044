/*
 * Binds an exercise item, an elapsed time and a background color resource onto a result card,
 * using variable and view fields inherited from CurrentResultBindingBase. setVariable stores one
 * of the three by id, sets its dirty bit and requests a rebind. executeBindings takes and clears
 * the flags under the lock, then rebuilds only the views whose own bit or the invalidate-all bit 8
 * is set. The item gives the title and color through ExerciseInfoKt, and the time text is the
 * elapsed milliseconds passed through TimeFormatter into the trainings_time string.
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

import adapters.BindingAdapters;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import exercise.Exercise;
import formatting.TimeFormatter;
import app.callback.ExerciseInfoKt;
import time.ElapsedTime;

/**
 * Binds the current-result card: exercise title and color, the elapsed time text, and a background
 * resource.
 */
public class CurrentResultBinding extends CurrentResultBindingBase {
    /**
     * Maps the ids of the two untagged score views to slots 5 and 6, so mapBindings finds them by
     * id. That is why the array has 7 slots.
     */
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    // Dirty bits: 0x1 item, 0x2 stats, 0x4 color resource, 0x8 invalidate all.
    public long mDirtyFlags = -1L;
    public final ConstraintLayout mboundView0;

    static {
        VIEW_ID_MAP.put(R.id.current_result_score_text_view, 5);
        VIEW_ID_MAP.put(R.id.score_image_view, 6);
    }

    public CurrentResultBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(root, 7, null, VIEW_ID_MAP));
    }

    private CurrentResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the card, slot 1 the inner ConstraintLayout, and slots 5 and 6 the id-mapped
        // score views. The remaining slots 3, 2 and 4 go to the base constructor.
        super(bindingComponent, root, (TextView) bindings[3], (ImageView) bindings[2], (TextView) bindings[4]);
        // The score views are only type-checked, not kept.
        TextView currentResultScoreTextView = (TextView) bindings[5];
        ImageView scoreImageView = (ImageView) bindings[6];
        mTime_text_view.setTag(null);
        ((MaterialCardView) bindings[0]).setTag(null);
        mboundView0 = (ConstraintLayout) bindings[1];
        mboundView0.setTag(null);
        mToolbar_color_view.setTag(null);
        mToolbar_title_text_view.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with bit 8 and schedules the first pass, which rebuilds every
        // group.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Exercise item = mitem;
        ElapsedTime stats = (ElapsedTime) mstats;
        int colorRes = mcolorRes;
        // 9 is item or invalidate-all, 0xa is stats or invalidate-all, and 0xc is color resource
        // or invalidate-all.
        long itemDirty = 9L & dirtyFlags;
        // When the item bits are clean, title and color stay 0, but they are never written,
        // because the write below checks the same mask.
        int title;
        int color;
        if (itemDirty != 0L) {
            title = ExerciseInfoKt.titleOf(item);
            color = ExerciseInfoKt.colorOf(item);
        } else {
            title = 0;
            color = 0;
        }
        // For example, after setVariable(7, stats) only bit 2 is set. Then 2 & 9 = 0 and 2 & 0xc =
        // 0, so only the time text is rebuilt and written.
        long statsDirty = 0xaL & dirtyFlags;
        String timeText;
        if (statsDirty != 0L) {
            // A null stats object formats as zero elapsed milliseconds, so the time text is always
            // set.
            Object[] args = {TimeFormatter.format(stats != null ? stats.getElapsedMillis() : 0L)};
            timeText = mTime_text_view.getResources().getString(R.string.trainings_time, args);
        } else {
            timeText = null;
        }
        long colorResDirty = dirtyFlags & 0xcL;
        if (statsDirty != 0L) {
            BindingAdapters.setText(mTime_text_view, timeText);
        }
        if (colorResDirty != 0L) {
            mboundView0.setBackgroundResource(colorRes);
        }
        if (itemDirty != 0L) {
            mToolbar_color_view.setImageDrawable(new ColorDrawable(color));
            // TextView.setText(int) treats title as a string resource id, so titleOf must return a
            // resource id, not a count or index.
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
            // Only the invalidate-all bit 8, which every group mask includes.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // The ids 3, 7 and 1 select item, stats and color resource. Any other id returns false, so
        // the caller learns the variable was not handled.
        if (3 == variableId) {
            mitem = (Exercise) variable;
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            notifyPropertyChanged(3);
            requestRebind();
            return true;
        }
        if (7 == variableId) {
            mstats = (ElapsedTime) variable;
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            notifyPropertyChanged(7);
            requestRebind();
            return true;
        }
        if (1 == variableId) {
            // Unboxing a null Integer throws here, so colorRes must be a non-null resource id.
            mcolorRes = (Integer) variable;
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            notifyPropertyChanged(1);
            requestRebind();
            return true;
        }
        return false;
    }
}
