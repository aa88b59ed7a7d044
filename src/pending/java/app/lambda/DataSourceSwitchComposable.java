/*
 * Compose content lambda that passes a captured Exercise and modifier to one of four composables,
 * picked by the switchId fixed at construction. The first argument is cast to the composer and
 * handed on unchanged, and the incoming changed argument is never read, so each instance always
 * draws the same composable.
 */
package app.lambda;

import exercise.Exercise;
import app.ui4.TemplateScreenKt;

import kotlin.Unit;

/**
 * Chooses among four Exercise composables by switchId; values of 3 or more fall to TemplateTitle.
 */
public final class DataSourceSwitchComposable implements i10.e_2
{
    public final Exercise dataSource;
    public final x1.t_2 modifier;
    public final int switchId;

    /**
     * defaultFlags is ignored, and every branch passes changed flags built from 1.
     */
    public DataSourceSwitchComposable(Exercise dataSource, x1.t_2 modifier, int defaultFlags, int switchId)
    {
        this.switchId = switchId;
        this.dataSource = dataSource;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object compose, Object changedArg) {
        // Any switchId outside 0 to 2, negative values included, reaches the default branch.
        int switchId = this.switchId;
        j1.p_2 composer = (j1.p_2) compose;

        switch (switchId) {
            case 0:
                int titleFlags = j1.t_2.F(1);
                StatisticsContentKt.periodTitle(dataSource, modifier, composer, titleFlags);
                break;
            case 1:
                int iconFlags = j1.t_2.F(1);
                StatisticsContentKt.periodIcon(dataSource, modifier, composer, iconFlags);
                break;
            case 2:
                int templateIconFlags = j1.t_2.F(1);
                // Cases 0 and 1 call statistics composables and cases 2 and 3 call template screen
                // ones, all with the same argument order.
                TemplateScreenKt.TemplateIcon(dataSource, modifier, composer, templateIconFlags);
                break;
            default:
                int templateTitleFlags = j1.t_2.F(1);
                TemplateScreenKt.TemplateTitle(dataSource, modifier, composer, templateTitleFlags);
                break;
        }
        return Unit.INSTANCE;
    }
}
