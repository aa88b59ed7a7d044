/*
 * No-argument callback that, on each invocation, passes a new StatisticsAction.SelectConfigFilter
 * for the stored source to onClick and returns Unit.
 */
package app.lambda;

import app.statistics.StatisticsAction;
import app.template.EntityId;

import kotlin.Unit;

public final class ActionLauncher implements i10.a_2 {
    public final EntityId source;
    public final i10.c_2 onClick;

    public ActionLauncher(EntityId source, i10.c_2 onClick)
    {
        this.source = source;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke() {
        onClick.invoke(new StatisticsAction.SelectConfigFilter(source));
        return Unit.INSTANCE;
    }
}
