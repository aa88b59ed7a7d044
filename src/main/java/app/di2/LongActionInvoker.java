/*
 * Unboxes a Long argument and hands it to the session's openCourseResult, passing true when id is
 * 0 and false for any other id. The session must be a CourseCoordinator, or the cast throws
 * ClassCastException.
 */
package app.di2;

import app.exercise.nav.CourseCoordinator;
import app.exercise.nav.ManagedSession;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class LongActionInvoker implements Function1 {
    public final int id;
    public final ManagedSession session;

    public LongActionInvoker(ManagedSession managedSession, int i) {
        this.id = i;
        this.session = managedSession;
    }

    @Override
    public final Object invoke(Object obj) {
        long longValue = ((Long) obj).longValue();
        // Any id other than 0 falls through to the false branch, so ids 1, 2 and up all behave the
        // same.
        switch (this.id) {
            case 0:
                ((CourseCoordinator) this.session).openCourseResult(longValue, true);
                return Unit.INSTANCE;
            default:
                ((CourseCoordinator) this.session).openCourseResult(longValue, false);
                return Unit.INSTANCE;
        }
    }
}
