/*
 * Wraps a no-argument function so it can be handed to callers that expect a particular return
 * type, picking the adaptation from an integer kind fixed at construction. Each call to invoke
 * runs the wrapped action once, then returns Unit, Boolean true, or a Float in 0..1 according to
 * kind. Instances hold no mutable state, so one wrapper may be invoked any number of times.
 */
package app.profile2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs the wrapped action and adapts its result to what the caller's kind expects.
 */
public final class ActionWrapper implements Function0 {
    /**
     * Selects the branch in invoke; values 0 through 28 have their own case, and any other value,
     * negative ones included, falls to default.
     */
    public final int kind;
    /**
     * Called once per invoke; for kinds 4 and 5 its result must be a Number.
     */
    public final Function0 action;

    public ActionWrapper(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        Unit result;
        // In every branch the action runs before the return value is built, so its side effects
        // happen even when its own result is discarded.
        switch(this.kind) {
            case 0:
                this.action.invoke();
                return Unit.INSTANCE;
            case 1:
                this.action.invoke();
                result = Unit.INSTANCE;
                return result;
            case 2:
                this.action.invoke();
                // Kinds 2 and 3 return true rather than Unit after running the action.
                return true;
            case 3:
                this.action.invoke();
                // Autoboxed to Boolean.TRUE, the same value kind 2 returns.
                return true;
            case 4:
                // Kinds 4 and 5 clamp the action's numeric result to 0..1, for example 1.3 gives 1
                // and -0.2 gives 0; a non-Number result throws ClassCastException.
                float fraction = ((Number)this.action.invoke()).floatValue();
                // A NaN result fails both comparisons and is returned as NaN.
                if(fraction < 0f) {
                    fraction = 0f;
                }

                if(fraction > 1f) {
                    fraction = 1f;
                }

                // Returned boxed as a Float, not as the original Number type, so an Integer 1
                // comes back as 1.0f.
                return fraction;
            case 5:
                // Kind 5 repeats kind 4's clamp exactly; for example 0.5 stays 0.5.
                float progress = ((Number)this.action.invoke()).floatValue();
                if(progress < 0f) {
                    progress = 0f;
                }

                if(progress > 1f) {
                    progress = 1f;
                }

                return progress;
            case 6:
                // Kinds 6 through 28 all behave like kind 0: the action's result is dropped and
                // Unit is returned.
                this.action.invoke();
                result = Unit.INSTANCE;
                return result;
            case 7:
                this.action.invoke();
                return Unit.INSTANCE;
            case 8:
                this.action.invoke();
                return Unit.INSTANCE;
            case 9:
                this.action.invoke();
                return Unit.INSTANCE;
            case 10:
                this.action.invoke();
                return Unit.INSTANCE;
            case 11:
                this.action.invoke();
                return Unit.INSTANCE;
            case 12:
                this.action.invoke();
                result = Unit.INSTANCE;
                return result;
            case 13:
                this.action.invoke();
                return Unit.INSTANCE;
            case 14:
                this.action.invoke();
                return Unit.INSTANCE;
            case 15:
                this.action.invoke();
                return Unit.INSTANCE;
            case 16:
                this.action.invoke();
                return Unit.INSTANCE;
            case 17:
                this.action.invoke();
                return Unit.INSTANCE;
            case 18:
                this.action.invoke();
                return Unit.INSTANCE;
            case 19:
                this.action.invoke();
                result = Unit.INSTANCE;
                return result;
            case 20:
                this.action.invoke();
                return Unit.INSTANCE;
            case 21:
                this.action.invoke();
                return Unit.INSTANCE;
            case 22:
                this.action.invoke();
                return Unit.INSTANCE;
            case 23:
                this.action.invoke();
                return Unit.INSTANCE;
            case 24:
                this.action.invoke();
                return Unit.INSTANCE;
            case 25:
                this.action.invoke();
                return Unit.INSTANCE;
            case 26:
                this.action.invoke();
                return Unit.INSTANCE;
            case 27:
                this.action.invoke();
                return Unit.INSTANCE;
            case 28:
                this.action.invoke();
                return Unit.INSTANCE;
            // Every other kind, including those not listed, only runs the action and returns Unit.
            default:
                this.action.invoke();
                result = Unit.INSTANCE;
                return result;
        }
    }
}
