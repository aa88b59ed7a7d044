/*
 * Binds a training summary card to four variables: a RunningWordsResult state, an Exercise result,
 * an expanded flag and a background resource. setVariable stores each value, sets its bit in
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits under the
 * lock, derives extra bits from null checks and the expanded flag, and updates only the affected
 * views. The state supplies the speed texts and their visibility. The result supplies the toolbar
 * colour, the title and whether the average info is shown. The expanded flag, together with the
 * state, decides the progress bar's visibility.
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
import app.callback.ExerciseInfoKt;
import training.result.RunningWordsResult;

public class TrainingSummaryBinding extends ViewDataBinding {
    public RunningWordsResult mstate;
    public Exercise mresult;
    public boolean mexpanded;
    public int mbackgroundRes;
    public final TextView mAverage_speed_text_view;
    public final ProgressBar mAverage_speed_text_view_max_speed_text_view_container_view_1;
    public final TextView mMax_speed_text_view;
    public final ImageView mboundView24;
    public final TextView mboundView25;
    public final ImageView mToolbar_color_view;
    public final TextView mToolbar_title_text_view;
    // Dirty bits: 0x1 state, 0x2 result, 0x4 expanded, 0x8 background, 0x10 invalidate all.
    public long mDirtyFlags;
    public final ConstraintLayout mboundView0;

    public TrainingSummaryBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills nine slots with no id map. Slot 0 is the MaterialCardView and slot 1
        // is the inner ConstraintLayout whose background is bound.
        this(bindingComponent, root, ViewDataBinding.mapBindings(root, 9, null, null));
    }

    private TrainingSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        mAverage_speed_text_view = (TextView) bindings[6];
        mAverage_speed_text_view_max_speed_text_view_container_view_1 = (ProgressBar) bindings[4];
        mMax_speed_text_view = (TextView) bindings[5];
        mboundView24 = (ImageView) bindings[8];
        mboundView25 = (TextView) bindings[7];
        mToolbar_color_view = (ImageView) bindings[2];
        mToolbar_title_text_view = (TextView) bindings[3];
        // The value -1 is overwritten by invalidateAll below, which leaves only the invalidate-all
        // bit set.
        mDirtyFlags = -1L;
        mAverage_speed_text_view.setTag(null);
        mAverage_speed_text_view_max_speed_text_view_container_view_1.setTag(null);
        mMax_speed_text_view.setTag(null);
        ((MaterialCardView) bindings[0]).setTag(null);
        mboundView0 = (ConstraintLayout) bindings[1];
        mboundView0.setTag(null);
        mboundView24.setTag(null);
        mboundView25.setTag(null);
        mToolbar_color_view.setTag(null);
        mToolbar_title_text_view.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Reading and clearing the flags under the lock lets changes made during this pass set
        // fresh bits for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        RunningWordsResult state = mstate;
        Exercise result = mresult;
        boolean expanded = mexpanded;
        int backgroundRes = mbackgroundRes;
        String averageSpeedText = null;
        int stateNull = 1;
        int speedVisibility;
        int stateNotNull;
        String maxSpeedText;
        // 0x13 means state, result or invalidate-all. The derived bits are: 0x20/0x40 for state
        // present/absent, 0x80/0x100 for expanded false/true, 0x200/0x400 for state absent/present
        // for the result-dependent views, and 0x800/0x1000 for whether average info exists.
        if ((dirtyFlags & 0x13L) != 0L) {
            long stateDirty = dirtyFlags & 0x11L;
            if (stateDirty != 0L) {
                int averageSpeed;
                int maxSpeed;
                // A null state formats both speeds as 0, but both texts are then hidden with GONE.
                // With an averageSpeed of 40, the average text is trainings_average_speed
                // formatted with 40 and is shown.
                if (state != null) {
                    averageSpeed = state.averageSpeed;
                    maxSpeed = state.maxSpeed;
                } else {
                    averageSpeed = 0;
                    maxSpeed = 0;
                }
                int isStateNull;
                if (state == null) {
                    isStateNull = 1;
                } else {
                    isStateNull = 0;
                }
                if (stateDirty != 0L) {
                    if (isStateNull != 0) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }
                if ((dirtyFlags & 0x100L) != 0L) {
                    if (isStateNull != 0) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                averageSpeedText = mAverage_speed_text_view.getResources().getString(R.string.trainings_average_speed, Integer.valueOf(averageSpeed));
                maxSpeedText = mMax_speed_text_view.getResources().getString(R.string.trainings_max_speed, Integer.valueOf(maxSpeed));
                if (isStateNull != 0) {
                    speedVisibility = View.GONE;
                } else {
                    speedVisibility = View.VISIBLE;
                }
            } else {
                maxSpeedText = null;
                speedVisibility = 0;
            }
            if (state != null) {
                stateNotNull = 1;
            } else {
                stateNotNull = 0;
            }
            // Bit 0x400 (state present) is what enables the average-info check below. With a null
            // state, the result-dependent views are hidden without consulting the result.
            if ((dirtyFlags & 0x13L) != 0L) {
                if (stateNotNull != 0) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
        } else {
            averageSpeedText = null;
            maxSpeedText = null;
            stateNotNull = 0;
            speedVisibility = 0;
        }
        int color;
        int title;
        if ((dirtyFlags & 0x12L) != 0L) {
            // colorOf is used as an ARGB colour for a ColorDrawable, and titleOf as a string
            // resource id passed to setText.
            color = ExerciseInfoKt.colorOf(result);
            title = ExerciseInfoKt.titleOf(result);
        } else {
            color = 0;
            title = 0;
        }
        // The expanded choice is made when state, expanded or everything is dirty, because the
        // progress bar depends on both the state and the expanded flag.
        long expandedDirty = dirtyFlags & 0x15L;
        if (expandedDirty != 0L && expandedDirty != 0L) {
            if (expanded) {
                dirtyFlags |= 0x100L;
            } else {
                dirtyFlags |= 0x80L;
            }
        }
        int progressVisibility;
        // When expanded, the progress bar is visible only while the state is null, and becomes
        // INVISIBLE once a state exists.
        if ((dirtyFlags & 0x100L) != 0L) {
            if (state != null) {
                stateNull = 0;
            }
            if ((dirtyFlags & 0x11L) != 0L) {
                if (stateNull != 0) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x100L) != 0L) {
                if (stateNull != 0) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            if (stateNull == 0) {
                progressVisibility = View.INVISIBLE;
            } else {
                progressVisibility = View.VISIBLE;
            }
        } else {
            progressVisibility = 0;
        }
        // Runs only when 0x400 was set, meaning the state is present and the state, result or
        // everything changed. The result then decides whether the average info is VISIBLE or
        // INVISIBLE.
        long averageInfoDirty = dirtyFlags & 0x400L;
        int averageInfoVisibility;
        if (averageInfoDirty != 0L) {
            boolean hasAverageInfo = ExerciseInfoKt.hasAverageInfo(result);
            if (averageInfoDirty != 0L) {
                dirtyFlags |= hasAverageInfo ? 4096L : 2048L;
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
        // A collapsed card always hides the progress bar. The possible cases are: expanded with a
        // null state gives VISIBLE, expanded with a state gives INVISIBLE, and collapsed gives
        // INVISIBLE either way.
        if (progressDirty != 0L) {
            if (!expanded) {
                progressVisibility = View.INVISIBLE;
            }
        } else {
            progressVisibility = 0;
        }
        long resultViewsDirty = dirtyFlags & 0x13L;
        // The two result views take the average-info visibility when a state exists, and are
        // INVISIBLE when it is null.
        int resultViewsVisibility = resultViewsDirty != 0L ? stateNotNull != 0 ? averageInfoVisibility : View.INVISIBLE : 0;
        if ((dirtyFlags & 0x11L) != 0L) {
            BindingAdapters.setText(mAverage_speed_text_view, averageSpeedText);
            mAverage_speed_text_view.setVisibility(speedVisibility);
            BindingAdapters.setText(mMax_speed_text_view, maxSpeedText);
            mMax_speed_text_view.setVisibility(speedVisibility);
        }
        if (progressDirty != 0L) {
            mAverage_speed_text_view_max_speed_text_view_container_view_1.setVisibility(progressVisibility);
        }
        // The background is set when its variable or everything is dirty. A value of 0 removes the
        // background, as setBackgroundResource does for 0.
        if ((0x18L & dirtyFlags) != 0L) {
            mboundView0.setBackgroundResource(backgroundRes);
        }
        if (resultViewsDirty != 0L) {
            mboundView24.setVisibility(resultViewsVisibility);
            mboundView25.setVisibility(resultViewsVisibility);
        }
        if ((dirtyFlags & 0x12L) != 0L) {
            mToolbar_color_view.setImageDrawable(new ColorDrawable(color));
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
        // Each accepted id stores its value, sets its own dirty bit, notifies observers of that
        // property, requests a rebind and returns true. Unknown ids return false.
        if (7 == variableId) {
            mstate = (RunningWordsResult) variable;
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
            // The expanded and background values are unboxed, so passing null for id 4 or id 1
            // throws NullPointerException.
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
