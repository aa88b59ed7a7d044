/*
 * A click callback that wraps its TimePeriod in a ScreenEvent.SelectPeriodFilter and sends that
 * event to onClick. ColorItemList keeps one instance per period and callback in its slot.
 */
package app.ui4;

import app.evvevel.ui.ScreenEvent;
import app.settings2.TimePeriod;
import kotlin.Unit;

public final class ItemClickAction implements functions.ActionLambdaSource {
    public final TimePeriod item;
    public final functions.ConnectionQuery onClick;

    public ItemClickAction(functions.ConnectionQuery connectionQuery, TimePeriod timePeriod) {
        this.item = timePeriod;
        this.onClick = connectionQuery;
    }

    @Override
    public final Object invoke() {
        ScreenEvent.SelectPeriodFilter selectPeriodFilter = new ScreenEvent.SelectPeriodFilter(this.item);
        this.onClick.invoke(selectPeriodFilter);
        return Unit.INSTANCE;
    }
}
