package app.card;

import kotlin.Unit;

/**
 * Both modes invoke the action, so the mode value does not change behaviour.
 */
public final class ActionRunner implements i10.a_2 {
    public final i10.a_2 action;
    public final int mode;

    public ActionRunner(int i, i10.a_2 action) {
        this.mode = i;
        this.action = action;
    }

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
