/*
 * A click handler bound to one period. Each invoke wraps the period in a
 * ProfileAction.SelectPeriodFilter and passes it to onAction. The callback's result is ignored,
 * and invoke always returns Unit.
 */
package app.profile2;

import app.profile.ProfileAction;
import app.settings2.TimePeriod;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SelectItemAction implements Function0 {
    public final Function1 onAction;
    public final TimePeriod period;

    public SelectItemAction(Function1 onAction, TimePeriod period) {
        this.onAction = onAction;
        this.period = period;
    }

    @Override
    public final Object invoke() {
        TimePeriod selected = this.period;
        this.onAction.invoke(new ProfileAction.SelectPeriodFilter(selected));
        return Unit.INSTANCE;
    }
}
