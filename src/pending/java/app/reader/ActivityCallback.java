/*
 * Stops or completes the navigation router of the held activity when invoked: index 0 calls stop
 * and any other index calls onComplete. A null activity makes either branch do nothing. The
 * activity is cast to SingleActivity and its router to CoordinatorRouter, so a holder of any other
 * type throws ClassCastException.
 */
package app.reader;

import app.exercise.nav.CoordinatorRouter;
import com.safonov.ralvilin.app.singleactivity.SingleActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActivityCallback implements Function0 {
    public final int index;
    public final EmptyMarker activity;

    public ActivityCallback(EmptyMarker emptyMarker, int index) {
        this.index = index;
        this.activity = emptyMarker;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                EmptyMarker emptyMarker = this.activity;
                if (emptyMarker != null) {
                    ((CoordinatorRouter) ((SingleActivity) emptyMarker).getNavigation().router).stop();
                }
                return Unit.INSTANCE;
            default:
                EmptyMarker emptyMarker2 = this.activity;
                if (emptyMarker2 != null) {
                    ((CoordinatorRouter) ((SingleActivity) emptyMarker2).getNavigation().router).onComplete();
                }
                return Unit.INSTANCE;
        }
    }
}
