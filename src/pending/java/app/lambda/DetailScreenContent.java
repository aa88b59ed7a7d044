/*
 * Two-argument callback that shows the header for one TimePeriod. It reads change flags from its
 * second argument, then either calls StatisticsContentKt.periodHeader with a modifier built from
 * x1.q_2.a or calls d0 on the composer.
 */
package app.lambda;

import app.settings2.TimePeriod;

import h0.g2_2;

import app.data.query.w1_2;

import kotlin.Unit;

public final class DetailScreenContent implements i10.e_2
{
    public final TimePeriod item;
    public final boolean enabled;

    public DetailScreenContent(TimePeriod item, boolean enabled)
    {
        this.item = item;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object compose, Object changedArg)
    {
        j1.p_2 composer = (j1.p_2) compose;
        int changed = ((Number) changedArg).intValue();
        // hasChanged is false only when the low two bits are 2: changed 2 gives false, while 0 or
        // 3 give true.
        boolean keyChanged = (changed & 3) != 2;
        j1.r_2 composerImpl = (j1.r_2) composer;
        if (composerImpl.a0(changed & 1, keyChanged))
        {
            w1_2 composerScope = j1.v_2.a;
            v3.g_2 offset = v3.h_2.d;
            x1.t_2 modifier = g2_2.b(x1.q_2.a, 48, 0.0F, 2);
            boolean selected = enabled;
            StatisticsContentKt.periodHeader(modifier, item, selected, composerImpl, 6);
        }
        else
        {
            composerImpl.d0();
        }
        return Unit.INSTANCE;
    }
}
