/*
 * Reports a "reading_assessment" screen view, with its access_state taken from the fragment's view
 * model state when the lambda is invoked.
 */
package app.assessment3;

import analytics.ScreenTracker;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import v00.u0_2;

/**
 * Reports the reading assessment screen view, tagging it as "cooldown" or "available" from the
 * current view model state.
 */
public final class AccessStateLambda implements Function0 {
    public final ReadingAssessmentFragment this$0;

    @Override
    public final Object invoke() {
        String str;
        // The state is read on every call, so the tag follows the latest value; any state that is
        // not Cooldown, null included, is reported as "available".
        if (this.this$0.getViewModel().state.getValue() instanceof AssessmentViewModel.UiState.Cooldown) {
            str = "cooldown";
        } else {
            str = "available";
        }
        ((ScreenTracker) ((Lazy) this.this$0.preferences).getValue()).trackScreen("reading_assessment", u0_2.e(new Pair("access_state", str)));
        return Unit.INSTANCE;
    }

    public AccessStateLambda(ReadingAssessmentFragment readingAssessmentFragment) {
        this.this$0 = readingAssessmentFragment;
    }
}
