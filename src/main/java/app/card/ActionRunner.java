/*
 * Wraps a no-argument callback so it can be run as a Kotlin Function0 that yields Unit.
 */
package app.card;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionRunner implements Function0 {
    public final Function0 action;
    public final int mode;

    public ActionRunner(int i, Function0 action) {
        this.mode = i;
        this.action = action;
    }

    /**
     * Mode 0 and every other mode run action once and return Unit.INSTANCE, discarding whatever
     * action itself returned.
     */
    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
