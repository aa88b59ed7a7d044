/*
 * Function0 that re-enables the fragment's view model only when the lazily resolved premium
 * repository reports premium, and always returns Unit.
 */
package app.assessment3;

import app.flow.SearchRepoHolder;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import kotlin.Unit;

public final class EnableLambda implements Function0 {
    public final ReadingAssessmentFragment this$0;

    @Override
    public final Object invoke() {
        // The Lazy resolves on first read; for non-premium users the enabled state stays
        // unchanged.
        if (((SearchRepoHolder) ((Lazy) this.this$0.premiumStatus).getValue()).repository.isPremium()) {
            this.this$0.getViewModel().setEnabled(true);
        }
        return Unit.INSTANCE;
    }

    public EnableLambda(ReadingAssessmentFragment readingAssessmentFragment) {
        this.this$0 = readingAssessmentFragment;
    }
}
