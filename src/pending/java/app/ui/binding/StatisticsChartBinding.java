/*
 * Binds an exercise statistics screen: a scroll view with a title, an included line-chart layout,
 * three selector rows, and streak and completion views. setVariable stores an Exercise and raises
 * bit 0x2, while invalidateAll raises 0x8 and also invalidates the chart binding. executeBindings
 * sets the title text and a colour drawable from the exercise when either bit is set, then always
 * calls into the chart binding. Pending state is the union of this binding's flags and the chart
 * binding's.
 */
package app.ui.binding;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.ralvilin.alexander.ralvilin.R;

import dm.UiEvent;
import app.callback.ExerciseInfoKt;
import exercise.Exercise;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding.IncludedLayouts;
import androidx.databinding.ViewDataBinding;

public class StatisticsChartBinding extends ResultBaseBinding {

    /**
     * There are seventeen slots. Only the view at slot 1 includes a layout, and that include is
     * placed at slot 6.
     */
    public static final IncludedLayouts includedLayouts = new IncludedLayouts(17);
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags = -1L;

    static {
        String[] layoutNames = {"statistics_chart_layout"};
        // Slot 6 receives the included chart layout's binding, which the constructor casts to
        // LineChartBaseBinding.
        int[] indexes = {6};
        int[] layoutIds = {R.layout.statistics_chart_layout};
        includedLayouts.layouts[1] = layoutNames;
        includedLayouts.indexes[1] = indexes;
        includedLayouts.layoutIds[1] = layoutIds;
        // Slots 3 to 5 are the three selector layouts and slots 7 to 16 the content, streak and
        // result views; slots 0 to 2 are not listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.period_selector_layout, 3);
        sViewsWithIds.put(R.id.config_selector_layout, 4);
        sViewsWithIds.put(R.id.chart_mode_selector_layout, 5);
        sViewsWithIds.put(R.id.main_content_layout, 7);
        sViewsWithIds.put(R.id.streak_indicator_image_view, 8);
        sViewsWithIds.put(R.id.streak_text_view, 9);
        sViewsWithIds.put(R.id.streak_annotation_text_view, 10);
        sViewsWithIds.put(R.id.best_streak_text_view, 11);
        sViewsWithIds.put(R.id.best_streak_annotation_text_view, 12);
        sViewsWithIds.put(R.id.completed_times_text_view, 13);
        sViewsWithIds.put(R.id.completed_times_annotation_text_view, 14);
        sViewsWithIds.put(R.id.config_container, 15);
        sViewsWithIds.put(R.id.best_result_container, 16);
    }

    public StatisticsChartBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.i(root, 17, includedLayouts, sViewsWithIds));
    }

    private StatisticsChartBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (LineChartBaseBinding) bindings[6], (LinearLayout) bindings[1], (TextView) bindings[2], (ScrollView) bindings[0]);
        FrameLayout bestResultContainer = (FrameLayout) bindings[16];
        TextView bestStreakAnnotationTextView = (TextView) bindings[12];
        TextView bestStreakTextView = (TextView) bindings[11];
        LineChartBaseBinding chartLayout = (LineChartBaseBinding) bindings[6];
        Object chartModeSelector = bindings[5];
        // Each selector slot is bound only when a view is present.
        if (chartModeSelector != null) {
            SelectorLayoutBinding.bind((View) chartModeSelector);
        }
        TextView completedTimesAnnotationTextView = (TextView) bindings[14];
        TextView completedTimesTextView = (TextView) bindings[13];
        FrameLayout configContainer = (FrameLayout) bindings[15];
        Object configSelector = bindings[4];
        if (configSelector != null) {
            SelectorLayoutBinding.bind((View) configSelector);
        }
        LinearLayout contentLayout = (LinearLayout) bindings[1];
        TextView titleTextView = (TextView) bindings[2];
        LinearLayout mainContentLayout = (LinearLayout) bindings[7];
        Object periodSelector = bindings[3];
        // The period selector must contain its chip group and every period chip
        periodSelectorChecked: {
            // A null slot skips the whole check.
            if (periodSelector != null) {
                View periodSelectorView = (View) periodSelector;
                // missingId always holds the id being checked next, so when a lookup returns null
                // the exception below names that id. The chain runs chip_group, then the all, 180,
                // 30, 365 and 7 day chips.
                int missingId = R.id.chip_group;
                if ((ChipGroup) nd.a_2.o(R.id.chip_group, periodSelectorView) != null) {
                    // The selector view must itself be a HorizontalScrollView; otherwise this cast
                    // throws ClassCastException.
                    HorizontalScrollView periodScrollView = (HorizontalScrollView) periodSelectorView;
                    missingId = R.id.period_all_period;
                    if ((Chip) nd.a_2.o(R.id.period_all_period, periodSelectorView) != null) {
                        missingId = R.id.period_last_180_days;
                        if ((Chip) nd.a_2.o(R.id.period_last_180_days, periodSelectorView) != null) {
                            missingId = R.id.period_last_30_days;
                            if ((Chip) nd.a_2.o(R.id.period_last_30_days, periodSelectorView) != null) {
                                missingId = R.id.period_last_365_days;
                                if ((Chip) nd.a_2.o(R.id.period_last_365_days, periodSelectorView) != null) {
                                    missingId = R.id.period_last_7_days;
                                    if ((Chip) nd.a_2.o(R.id.period_last_7_days, periodSelectorView) != null) {
                                        // All six lookups returned non-null, so the block is left
                                        // without throwing.
                                        break periodSelectorChecked;
                                    }
                                }
                            }
                        }
                    }
                }
                String resourceName = periodSelectorView.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
        ScrollView rootScrollView = (ScrollView) bindings[0];
        TextView streakAnnotationTextView = (TextView) bindings[10];
        ImageView streakIndicatorImageView = (ImageView) bindings[8];
        TextView streakTextView = (TextView) bindings[9];
        // Making this the chart binding's containing binding routes the chart binding's rebind
        // requests through this binding.
        ViewDataBinding containedBinding = (LineChartBaseBinding) this.valueView;
        if (containedBinding != null) {
            containedBinding.mContainingBinding = this;
        }
        ((LinearLayout) containerView).setTag(null);
        titleView.setTag(null);
        ((ScrollView) iconView).setTag(null);
        setRootTag(root);
        // The first pass therefore always runs the title block, with a null exercise if none has
        // been set yet.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Exercise model = (Exercise) this.boundItem;
        // Mask 0xa combines bit 0x2 (new exercise) and bit 0x8 (full invalidation); bit 0x1 from
        // the chart field change is not part of it.
        long modelDirty = dirtyFlags & 0xaL;
        int titleRes;
        int color;
        if (modelDirty != 0L) {
            titleRes = ExerciseInfoKt.getTitleRes(model);
            color = ExerciseInfoKt.getColor(model);
        } else {
            titleRes = 0;
            color = 0;
        }
        if (modelDirty != 0L) {
            this.titleView.setText(titleRes);
            TextView titleView = this.titleView;
            Drawable drawable = new ColorDrawable(color);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            Drawable[] compoundDrawables = titleView.getCompoundDrawables();
            // setCompoundDrawables takes left, top, right and bottom, so only the top drawable
            // (index 1) is replaced with the colour and the other three are kept.
            titleView.setCompoundDrawables(compoundDrawables[0], drawable, compoundDrawables[2], compoundDrawables[3]);
        }
        ((LineChartBaseBinding) valueView).d();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // A pending change inside the included chart counts as pending here too.
        if (((LineChartBaseBinding) valueView).hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The included chart binding is invalidated next as well, so one full rebind refreshes
            // both.
            dirtyFlags = 0x8L;
        }
        ((LineChartBaseBinding) valueView).invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean j(int localFieldId, int fieldId, Object variable) {
        // Only local field 0 reporting field id 0 sets bit 0x1 and returns true; every other
        // combination returns false.
        if (localFieldId == 0) {
            LineChartBaseBinding chartBinding = (LineChartBaseBinding) variable;
            if (fieldId == 0) {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Id 3 stores the Exercise in boundItem, and id 10 is accepted after a cast to UiEvent
        // without being stored; any other id returns false.
        if (3 == variableId) {
            boundItem = (Exercise) variable;
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(3);
            requestRebind();
            return true;
        }
        if (10 == variableId) {
            UiEvent viewModel = (UiEvent) variable;
            return true;
        }
        return false;
    }
}
