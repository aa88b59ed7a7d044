/*
 * Click callback that builds a new SelectPeriodFilter for the captured period on each call, hands
 * it to the stored handler and returns Unit.
 */
package app.lambda;

import app.settings2.TimePeriod;
import app.statistics.StatisticsAction;

import kotlin.Unit;

/**
 * Click callback that sends a SelectPeriodFilter for the captured period.
 */
public final class ItemActionInvoker implements i10.a_2
{
    public final TimePeriod item;
    public final i10.c_2 onClick;

    /**
     * The handler comes first and the period second, the reverse of the field order.
     */
    public ItemActionInvoker(i10.c_2 onClick, TimePeriod item)
    {
        this.item = item;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke()
    {
        StatisticsAction.SelectPeriodFilter action = new StatisticsAction.SelectPeriodFilter(item);
        onClick.invoke(action);
        return Unit.INSTANCE;
    }
}
