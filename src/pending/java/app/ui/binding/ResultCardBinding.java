/*
 * Binds a result card to three variables: an exercise that selects the title and icon, a
 * line-of-sight result that supplies the counts, and an integer background resource. setVariable
 * stores each one into an inherited field and sets that variable's own dirty bit. executeBindings
 * recomputes and writes only the view groups tied to the bits present, and the full-rebind bit
 * covers all three groups. Each count label fills a string resource with one of the result's
 * numbers.
 */
package app.ui.binding;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import adapters.BindingAdapters;
import app.callback.ExerciseInfoKt;
import androidx.databinding.DataBindingComponent;
import com.google.android.material.card.MaterialCardView;
import com.ralvilin.alexander.ralvilin.R;
import exercise.Exercise;
import training.result.LineOfSightResult;

public class ResultCardBinding extends StatisticsBaseBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 8 is found by id but is not kept as a field.
        sViewsWithIds.put(R.id.score_image_view, 8);
    }
    // dirty flags: 0x1 dataModel, 0x2 detailModel, 0x4 statusDraw, 0x8 full rebind
    public long mDirtyFlags = -1L;
    public final ConstraintLayout mboundView1;

    public ResultCardBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots: 0 is the card, 1 is the inner layout kept as mboundView1, slots 2 to 7 go to
        // the superclass and slot 8 is the score image.
        this(bindingComponent, root, mapBindings(root, 9, null, sViewsWithIds));
    }
    private ResultCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            );
        this.timeValueTextView.setTag(null);
        this.trainingValueTextView.setTag(null);
        this.errorsLabelTextView.setTag(null);
        ((MaterialCardView) bindings[0]).setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.trainingLabelTextView.setTag(null);
        this.trainingImageView.setTag(null);
        this.trainingTitleTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 3, 7 and 1 map to the exercise, the result and the background; any other id returns
        // false. Each branch notifies its own id before it requests a rebind.
        if (3 == variableId) {
            this.mDataModel = (Exercise) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(3);
            requestRebind();
        }
        else if (7 == variableId) {
            this.mDetailModel = (LineOfSightResult) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(7);
            requestRebind();
        }
        else if (1 == variableId) {
            this.mStatusDraw = (Integer) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(1);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Exercise dataModel = mDataModel;
        LineOfSightResult detailModel = mDetailModel;
        int statusDraw = mStatusDraw;
        int trainingTitleIcon = 0;
        int trainingTitle = 0;
        String timeValueTextViewAndroidStringAccuracyDetailModelGetPercentage = null;
        String trainingValueTextViewAndroidStringFound_mistakesDetailModelWrong = null;
        String errorsLabelTextViewAndroidStringMistakesDetailModelCorrect = null;
        String detailModelGetCountString = null;

        // 0x9 means the exercise changed or a full rebind is pending; the title and icon come from
        // ExerciseInfoKt as resource ids.
        if ((dirtyFlags & 0x9L) != 0) {
                // read ExerciseInfoKt.titleOf(dataModel)
                trainingTitle = ExerciseInfoKt.titleOf(dataModel);
                // read ExerciseInfoKt.iconOf(dataModel)
                trainingTitleIcon = ExerciseInfoKt.iconOf(dataModel);
        }
        // 0xa means the result changed or a full rebind is pending. A null result leaves all four
        // numbers at 0, so the count label shows "0" and each formatted string has 0 filled in.
        if ((dirtyFlags & 0xaL) != 0) {
                int detailModelGetCount = 0;
                int detailModelGetPercentage = 0;
                int detailModelWrong = 0;
                int detailModelCorrect = 0;
                if (detailModel != null) {
                    // read detailModel.count
                    detailModelGetCount = detailModel.count;
                    // read detailModel.getPercentage()
                    detailModelGetPercentage = detailModel.getPercentage();
                    // read detailModel.wrong
                    detailModelWrong = detailModel.wrong;
                    // read detailModel.correct
                    detailModelCorrect = detailModel.correct;
                }

                // read String.valueOf(detailModel.count)
                detailModelGetCountString = String.valueOf(detailModelGetCount);
                // getPercentage() fills the accuracy string for timeValueTextView, wrong fills the
                // found-mistakes string and correct fills the mistakes string.
                timeValueTextViewAndroidStringAccuracyDetailModelGetPercentage = this.timeValueTextView.getResources().getString(R.string.trainings_accuracy, detailModelGetPercentage);
                trainingValueTextViewAndroidStringFound_mistakesDetailModelWrong = this.trainingValueTextView.getResources().getString(R.string.trainings_found_mistakes, detailModelWrong);
                errorsLabelTextViewAndroidStringMistakesDetailModelCorrect = this.errorsLabelTextView.getResources().getString(R.string.trainings_mistakes, detailModelCorrect);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            BindingAdapters.setText(this.timeValueTextView, timeValueTextViewAndroidStringAccuracyDetailModelGetPercentage);
            BindingAdapters.setText(this.trainingValueTextView, trainingValueTextViewAndroidStringFound_mistakesDetailModelWrong);
            BindingAdapters.setText(this.errorsLabelTextView, errorsLabelTextViewAndroidStringMistakesDetailModelCorrect);
            BindingAdapters.setText(this.trainingLabelTextView, detailModelGetCountString);
        }
        // 0xc means the background changed or a full rebind is pending; statusDraw is applied to
        // the inner layout as a drawable resource id.
        if ((dirtyFlags & 0xcL) != 0) {
            this.mboundView1.setBackgroundResource(statusDraw);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // The icon value is a drawable resource id.
            this.trainingImageView.setImageResource(trainingTitleIcon);
            // The int overload of setText treats trainingTitle as a string resource id.
            this.trainingTitleTextView.setText(trainingTitle);
        }
    }
}
