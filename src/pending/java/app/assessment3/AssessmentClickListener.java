/*
 * Click listener for ReadingAssessmentFragment whose behaviour is fixed by the id given at
 * construction: id 0 runs the view model's onPrimaryClick action, id 1 calls setEnabled(false) on
 * the view model, and any other id runs its onSecondaryClick action.
 */
package app.assessment3;

import android.view.View;
import kotlin.jvm.functions.Function0;

public final class AssessmentClickListener implements View.OnClickListener {
    public final int $id;
    public final ReadingAssessmentFragment this$0;

    @Override
    public final void onClick(View view) {
        int i = this.$id;
        ReadingAssessmentFragment readingAssessmentFragment = this.this$0;
        switch (i) {
            case 0:
                // Either action hook may be unset, so each is null-checked, and the click then
                // does nothing.
                Function0 primaryAction = readingAssessmentFragment.getViewModel().onPrimaryClick;
                if (primaryAction != null) {
                    primaryAction.invoke();
                }
                break;
            case 1:
                readingAssessmentFragment.getViewModel().setEnabled(false);
                break;
            default:
                Function0 secondaryAction = readingAssessmentFragment.getViewModel().onSecondaryClick;
                if (secondaryAction != null) {
                    secondaryAction.invoke();
                }
                break;
        }
    }

    public AssessmentClickListener(ReadingAssessmentFragment readingAssessmentFragment, int i) {
        this.$id = i;
        this.this$0 = readingAssessmentFragment;
    }
}
