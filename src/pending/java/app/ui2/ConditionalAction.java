/*
 * Zero-argument function that runs its wrapped action only when enabled was true at construction,
 * and returns Unit either way.
 */
package app.ui2;

import kotlin.Unit;

import focus.Trigger;

import kotlin.jvm.functions.Function0;

public final class ConditionalAction implements Function0 {
    public final Object action;
    public final int kind;
    public final boolean enabled;

    public ConditionalAction(int kind, boolean enabled, Object action) {
        this.kind = kind;
        this.enabled = enabled;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // Kind 0 treats action as a Function0 and calls it; every other kind treats it as a
        // Trigger and fires it.
        switch (this.kind) {
            case 0:
                Function0 actionLambdaSource = (Function0) this.action;
                if (enabled) {
                    actionLambdaSource.invoke();
                }
                return Unit.INSTANCE;
            default:
                Trigger trigger = (Trigger) this.action;
                if (enabled) {
                    trigger.fire();
                }
                return Unit.INSTANCE;
        }
    }
}
