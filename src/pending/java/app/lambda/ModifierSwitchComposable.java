/*
 * Two-argument callback that hands its stored modifier, TimePeriod and enabled flag to one of
 * three period composables chosen by switchId, with flags from j1.t_2.F(7), and returns Unit. Case
 * 0 calls StatisticsContentKt.periodHeader, case 1 calls ProfileComposables.periodLabel, and every
 * other value calls TemplateScreenKt.PeriodHeader.
 */
package app.lambda;

import app.profile2.ProfileComposables;
import app.settings2.TimePeriod;
import app.ui4.TemplateScreenKt;

import kotlin.Unit;

public final class ModifierSwitchComposable implements i10.e_2
{
    public final TimePeriod item;
    public final boolean enabled;
    public final x1.t_2 modifier;
    public final int switchId;

    public ModifierSwitchComposable(x1.t_2 modifier, TimePeriod item, boolean enabled, int defaultFlags, int switchId)
    {
        this.switchId = switchId;
        this.modifier = modifier;
        this.item = item;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object compose, Object changedArg) {
        int switchId = this.switchId;
        j1.p_2 composer = (j1.p_2) compose;
        switch (switchId) {
            case 0:
                int headerFlags = j1.t_2.F(7);
                StatisticsContentKt.periodHeader(this.modifier, this.item, this.enabled, composer, headerFlags);
                break;
            case 1:
                int labelFlags = j1.t_2.F(7);
                ProfileComposables.periodLabel(this.modifier, this.item, this.enabled, composer, labelFlags);
                break;
            // Any switchId other than 0 or 1, such as 2 or -1, lands here.
            default:
                int modifierParams = j1.t_2.F(7);
                TemplateScreenKt.PeriodHeader(this.modifier, this.item, this.enabled, composer, modifierParams);
        }
        return Unit.INSTANCE;
    }
}
