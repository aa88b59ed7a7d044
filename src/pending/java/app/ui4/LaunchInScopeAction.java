/*
 * A Function0 that builds a MonthShiftAction over the stored CalendarState and hands it, with the
 * stored CoroutineScope, to m20.s0_2.H, then returns Unit. Variant 0 builds the action with
 * selector 0, and every other variant uses selector 1.
 */
package app.ui4;

import app.ui.reader.CalendarState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class LaunchInScopeAction implements Function0 {
    public final int variant;
    public final CoroutineScope scope;
    public final CalendarState state;

    public LaunchInScopeAction(CoroutineScope scope, CalendarState state, int variant) {
        this.variant = variant;
        this.scope = scope;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0: {
                MonthShiftAction action = new MonthShiftAction(0, state);
                m20.s0_2.H(scope, null, null, action, 3);
                return Unit.INSTANCE;
            }
            default: {
                MonthShiftAction action = new MonthShiftAction(1, state);
                m20.s0_2.H(scope, null, null, action, 3);
                return Unit.INSTANCE;
            }
        }
    }
}
