/*
 * No-argument callback that sends a SelectPeriodFilter action for the stored period to the stored
 * handler, then returns Unit.
 */
package app.lambda;

import app.settings2.TimePeriod;
import app.statistics.StatisticsAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ScopedAction implements Function0 {
    public final Function1 built;
    public final TimePeriod scope;

    public ScopedAction(final Function1 connectionQuery, final TimePeriod timePeriodFilter) {
        this.built = connectionQuery;
        this.scope = timePeriodFilter;
    }

    @Override
    public final Object invoke() {
        // Each call builds a new action object.
        this.built.invoke(new StatisticsAction.SelectPeriodFilter(this.scope));
        return Unit.INSTANCE;
    }
}
