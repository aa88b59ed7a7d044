/*
 * Wraps a no-argument action as a Kotlin Function0 that, when invoked, runs the action once and
 * returns Unit. The constructor stores an integer selector along with the action. invoke switches
 * on the selector, and the branch it lands in does not change the outcome.
 */
package app.ui4;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallbackDelegate implements Function0 {
    /**
     * Any selector outside 0 to 14, negative values included, falls to the default branch and
     * behaves just like the numbered ones.
     */
    public final int variant;
    public final Function0 action;

    public CallbackDelegate(int variant, Function0 action) {
        this.variant = variant;
        this.action = action;
    }

    /**
     * Whatever the wrapped action returns is dropped, and Unit.INSTANCE goes back to the caller in
     * its place. An exception thrown by the action propagates out of invoke unchanged.
     */
    @Override
    public final Object invoke() {
        // every variant forwards to the wrapped action
        switch (variant) {
            case 0: {
                action.invoke();
                return Unit.INSTANCE;
            }
            case 1: {
                action.invoke();
                return Unit.INSTANCE;
            }
            case 2: {
                action.invoke();
                return Unit.INSTANCE;
            }
            case 3: {
                action.invoke();
                return Unit.INSTANCE;
            }
            case 4: {
                action.invoke();
                return Unit.INSTANCE;
            }
            case 5: {
                action.invoke();
                return Unit.INSTANCE;
            }
            case 6: {
                action.invoke();
                return Unit.INSTANCE;
            }
            case 7: {
                action.invoke();
                return Unit.INSTANCE;
            }
            case 8: {
                action.invoke();
                return Unit.INSTANCE;
            }
            case 9: {
                action.invoke();
                return Unit.INSTANCE;
            }
            case 10: {
                action.invoke();
                return Unit.INSTANCE;
            }
            case 11: {
                action.invoke();
                return Unit.INSTANCE;
            }
            case 12: {
                action.invoke();
                return Unit.INSTANCE;
            }
            case 13: {
                action.invoke();
                return Unit.INSTANCE;
            }
            case 14: {
                action.invoke();
                return Unit.INSTANCE;
            }
            default: {
                action.invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
