/*
 * Two-argument callback that renders one of the activity's composable sections. Branches 0 and 1
 * call mainContent, while branch 2 and any other value call overlayContent, each passing the
 * Composer it receives as the first argument.
 */
package app.home;

import com.safonov.ralvilin.app.singleactivity.SingleActivity;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

public final class ActivityActionHandler implements kotlin.jvm.functions.Function2 {
    /**
     * Values 0 and 1 behave the same, as do 2 and every value that reaches default.
     */
    public final int branch;
    public final SingleActivity activity;

    public ActivityActionHandler(SingleActivity activity, int i, int branch) {
        this.branch = branch;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (this.branch) {
            case 0: {
                Composer it = (Composer) o;
                int i = SingleActivity.FLAGS;
                // Both branch pairs pass the same argument built by updateChangedFlags(1) along with the
                // Composer they receive.
                activity.mainContent(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), it);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer irregularLabel = (Composer) o;
                int i = SingleActivity.FLAGS;
                SingleActivity overlayActivity = activity;
                overlayActivity.mainContent(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), irregularLabel);
                return Unit.INSTANCE;
            }
            // A further kind of content would need its own case above default, since default
            // catches every value not listed.
            case 2: {
                Composer it = (Composer) o;
                int i = SingleActivity.FLAGS;
                SingleActivity a = activity;
                a.overlayContent(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), it);
                return Unit.INSTANCE;
            }
            default: {
                Composer irregularLabel = (Composer) o;
                int i = SingleActivity.FLAGS;
                SingleActivity overlayActivity = activity;
                overlayActivity.overlayContent(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), irregularLabel);
                return Unit.INSTANCE;
            }
        }

    }
}
