/*
 * Binds one result card. A LineOfSightResult fills the count, mistakes, found-mistakes and
 * accuracy texts, an Exercise supplies the colorImage and scoreText resources and decides whether
 * the count is shown, and a visible flag and a background resource control the rest. setVariable
 * stores each input and sets its dirty bit, and executeBindings recomputes only the views those
 * bits reach. Visibility is derived in steps: bits 0x100 (result present) and 0x40 (item visible)
 * are added to the local flag copy, and they gate the count and progress-bar visibility.
 */
package app.ui.binding;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;
import com.ralvilin.alexander.ralvilin.R;

import app.callback.ExerciseInfoKt;
import exercise.Exercise;
import training.result.LineOfSightResult;

public class ResultItemBinding3 extends ViewDataBinding {
    public final TextView accuracyText;
    public final TextView mistakesFoundText;
    public final TextView mistakesText;
    public final ProgressBar progressBar;
    public final ImageView iconImage;
    public final TextView countText;
    public final ImageView colorImage;
    public final TextView scoreText;
    /**
     * These inputs are written by setVariable: backgroundResId is variable 1, model is 7, stats is
     * 3 and visible is 4.
     */
    public int backgroundResId;
    public LineOfSightResult model;
    public Exercise stats;
    public boolean visible;

    public final ConstraintLayout container;

    /**
     * Pending bits: 0x1 model, 0x2 stats, 0x4 visible, 0x8 background, 0x10 full invalidation. The
     * all-ones value set in the constructor is replaced by 0x10 through invalidateAll.
     */
    public long dirtyFlags;

    public ResultItemBinding3(DataBindingComponent bindingComponent, View root) {
        // No id map is passed, so all 10 slots are filled from binding tags alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, null));
    }

    private ResultItemBinding3(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0);
        accuracyText = (TextView) views[6];
        mistakesFoundText = (TextView) views[5];
        mistakesText = (TextView) views[4];
        progressBar = (ProgressBar) views[7];

        iconImage = (ImageView) views[9];
        countText = (TextView) views[8];
        colorImage = (ImageView) views[2];
        scoreText = (TextView) views[3];
        dirtyFlags = 0xffffffffffffffffL;
        accuracyText.setTag(null);
        mistakesFoundText.setTag(null);
        mistakesText.setTag(null);
        progressBar.setTag(null);
        ((MaterialCardView) views[0]).setTag(null);
        container = (ConstraintLayout) views[1];
        container.setTag(null);
        iconImage.setTag(null);
        countText.setTag(null);
        colorImage.setTag(null);
        scoreText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public final boolean setVariable(int variableId, Object v) {
        {
            if (7 == variableId) {
                this.model = (LineOfSightResult) v;
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                notifyPropertyChanged(7);
                requestRebind();
                return true;
            } else if (3 == variableId) {
                this.stats = (Exercise) v;
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                notifyPropertyChanged(3);
                requestRebind();
                return true;
            } else if (4 == variableId) {
                // These casts unbox, so a null for variable 4 or variable 1 throws
                // NullPointerException. A value of the wrong type throws ClassCastException.
                this.visible = (Boolean) v;
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                notifyPropertyChanged(4);
                requestRebind();
                return true;
            } else if (1 == variableId) {
                this.backgroundResId = (Integer) v;
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                notifyPropertyChanged(1);
                requestRebind();
                return true;
            }
            // Any other id is reported as not handled.
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LineOfSightResult model = this.model;
        Exercise stats = this.stats;
        boolean visible1 = this.visible;
        int backgroundResId = this.backgroundResId;
        boolean modelNull = true;
        String accuracyTextResourcesGetString = null;
        String stringValueOfModelCount = null;
        String mistakesFoundTextResourcesGetString = null;
        String mistakesTextResourcesGetString = null;
        boolean modelNotNull;
        // 0x13 means model, stats or invalidation changed; any of these can change whether the
        // icon and count are shown.
        if ((dirtyFlags & 0x13L) != 0) {
            if ((dirtyFlags & 0x11L) != 0) {
                int modelCount;
                int modelFoundMistakes;
                int modelMistakes;
                int modelPercentage;
                // A null result shows zeros. For example, count 12 with 3 mistakes and 2 found
                // gives "12" plus those numbers in the three format strings.
                if (model != null) {
                    modelCount = model.count;
                    modelFoundMistakes = model.foundMistakes;
                    modelMistakes = model.mistakes;
                    modelPercentage = model.getPercentage();
                } else {
                    modelCount = 0;
                    modelFoundMistakes = 0;
                    modelMistakes = 0;
                    modelPercentage = 0;
                }
                stringValueOfModelCount = String.valueOf(modelCount);
                mistakesFoundTextResourcesGetString = mistakesFoundText.getResources().getString(R.string.trainings_found_mistakes, Integer.valueOf(modelFoundMistakes));
                mistakesTextResourcesGetString = mistakesText.getResources().getString(R.string.trainings_mistakes, Integer.valueOf(modelMistakes));
                accuracyTextResourcesGetString = accuracyText.getResources().getString(R.string.trainings_accuracy, Integer.valueOf(modelPercentage));
            }
            // A present result adds 0x100 to the local copy. This makes the count visibility below
            // depend on the exercise.
            modelNotNull = model != null;
            if ((dirtyFlags & 0x13L) != 0) {
                if (modelNotNull) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
        } else {
            modelNotNull = false;
        }
        int statsIconOf;
        int statsTitleOf;
        if ((dirtyFlags & 0x12L) != 0) {
            statsIconOf = ExerciseInfoKt.iconOf(stats);
            statsTitleOf = ExerciseInfoKt.titleOf(stats);
        } else {
            statsIconOf = 0;
            statsTitleOf = 0;
        }
        // 0x15 means model, visible or invalidation changed; any of these can change the
        // progress-bar visibility.
        if ((dirtyFlags & 0x15L) != 0) {
            if (visible1) {
                dirtyFlags |= 0x40L;
            } else {
                dirtyFlags |= 0x20L;
            }
        }
        // the progress bar shows only while the item is visible and no result is set yet
        int progressBarGetVisibility;
        // When the item is visible, the bar gets 0 (shown) with no result and 4 (invisible) once a
        // result exists.
        if ((dirtyFlags & 0x40L) != 0) {
            if (model != null) {
                modelNull = false;
            }
            if ((dirtyFlags & 0x40L) != 0) {
                dirtyFlags |= modelNull ? 0x1000L : 0x800L;
            }
            if (!modelNull) {
                progressBarGetVisibility = 4;
            } else {
                progressBarGetVisibility = 0;
            }
        } else {
            progressBarGetVisibility = 0;
        }
        int countVisibility;
        if ((dirtyFlags & 0x100L) != 0) {
            // This runs only when a result is present and model, stats or invalidation changed. An
            // exercise without a count gets 4, which hides both the count and the icon.
            boolean hasCount = ExerciseInfoKt.hasCount(stats);
            if ((dirtyFlags & 0x100L) != 0) {
                dirtyFlags |= hasCount ? 0x400L : 0x200L;
            }
            if (!hasCount) {
                countVisibility = 4;
            } else {
                countVisibility = 0;
            }
        } else {
            countVisibility = 0;
        }
        // A non-visible item hides the bar whatever the result. When none of these bits is set,
        // the value computed here is not applied.
        long visibilityFlags = dirtyFlags & 0x15L;
        if (visibilityFlags != 0) {
            if (!visible1) {
                progressBarGetVisibility = 4;
            }
        } else {
            progressBarGetVisibility = 0;
        }
        long resultFlags = dirtyFlags & 0x13L;
        // With a result, the icon and count follow countVisibility. Without one, they are hidden
        // with 4.
        int iconImageGetVisibility = resultFlags != 0 ? modelNotNull ? countVisibility : 4 : 0;

        if ((dirtyFlags & 0x11L) != 0) {
            TextViewBindingAdapter.setText(this.accuracyText, accuracyTextResourcesGetString);
            TextViewBindingAdapter.setText(this.mistakesFoundText, mistakesFoundTextResourcesGetString);
            TextViewBindingAdapter.setText(this.mistakesText, mistakesTextResourcesGetString);

            TextViewBindingAdapter.setText(this.countText, stringValueOfModelCount);
        }
        // Example after invalidateAll with a result, visible true and hasCount true: the bar gets
        // 4 and the icon and count get 0. With no result instead, the bar gets 0 and the icon and
        // count get 4.
        if (visibilityFlags != 0) {
            this.progressBar.setVisibility(progressBarGetVisibility);
        }
        // 0x18 is the background bit plus invalidation. A resource id of 0 removes the background.
        if ((dirtyFlags & 0x18L) != 0) {
            this.container.setBackgroundResource(backgroundResId);
        }
        if (resultFlags != 0) {
            this.iconImage.setVisibility(iconImageGetVisibility);

            this.countText.setVisibility(iconImageGetVisibility);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // iconOf is a drawable resource id, and titleOf a string resource id.
            this.colorImage.setImageResource(statsIconOf);

            this.scoreText.setText(statsTitleOf);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }


}
