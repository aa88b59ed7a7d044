/*
 * Builds a no-argument callback that sends one of two dismissal events to the stored
 * ProgressDispatcher when invoked, picking the event from the selector fixed at construction.
 */
package app.profile2;

import app.profile.ClearDismissed;
import app.profile.WarningDismissed;
import app.progress.ProgressDispatcher;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ActionInvoker implements Function0 {
    public final int selector;
    public final ProgressDispatcher handler;

    public ActionInvoker(ProgressDispatcher handler, int selector) {
        this.selector = selector;
        this.handler = handler;
    }

    @Override
    public Object invoke() {
        int selector = this.selector;
        ProgressDispatcher dispatcher = this.handler;

        // Selector 0 dispatches ClearDismissed; every other value, including unknown ones, falls
        // through to WarningDismissed.
        if (selector == 0) {
            dispatcher.dispatch(ClearDismissed.INSTANCE);
        } else {
            dispatcher.dispatch(WarningDismissed.INSTANCE);
        }
        // Returns Unit to satisfy the Function0 contract, since callers get no result from the
        // dispatch.
        return Unit.INSTANCE;
    }
}
