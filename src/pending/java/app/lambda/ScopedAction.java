package app.lambda;

import app.settings2.TimePeriod;
import app.statistics.StatisticsAction;
import core.Unit;
import functions.ActionLambdaSource;
import functions.ConnectionQuery;

/**
 * Each invoke sends the same SelectPeriodFilter action for the stored period to the built
 * callback.
 */
public final class ScopedAction implements ActionLambdaSource {
    public final ConnectionQuery built;
    public final TimePeriod scope;

    public ScopedAction(final ConnectionQuery connectionQuery, final TimePeriod timePeriodFilter) {
        this.built = connectionQuery;
        this.scope = timePeriodFilter;
    }

    @Override
    public final Object invoke() {
        this.built.invoke(new StatisticsAction.SelectPeriodFilter(this.scope));
        // The callback's own result is dropped; callers always get Unit.
        return Unit.INSTANCE;
    }
}
