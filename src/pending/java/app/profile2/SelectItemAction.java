package app.profile2;

import app.profile.ProfileAction;
import app.settings2.TimePeriod;
import core.Unit;
import functions.ActionLambdaSource;
import functions.ConnectionQuery;

/**
 * Click handler that sends a period filter selection for its fixed period to onAction.
 */
public final class SelectItemAction implements ActionLambdaSource {
    public final ConnectionQuery onAction;
    public final TimePeriod period;

    public SelectItemAction(ConnectionQuery onAction, TimePeriod period) {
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
