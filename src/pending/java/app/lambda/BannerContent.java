/*
 * Compose content lambda that draws a settings config item for the captured id, with the captured
 * enabled flag, unless the composer decides to skip it.
 */
package app.lambda;

import app.template.EntityId;
import app.ui4.SettingsContentKt2;

import h0.g2_2;

import app.data.query.w1_2;

import kotlin.Unit;

/**
 * Chip content showing a config item for the captured id.
 */
public final class BannerContent implements i10.e_2
{
    public final EntityId source;
    public final boolean enabled;

    public BannerContent(EntityId source, boolean enabled)
    {
        this.source = source;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object compose, Object changedArg)
    {
        j1.p_2 composer = (j1.p_2) compose;
        int changed = ((Number) changedArg).intValue();
        // Example: changed 2 yields false, which lets a0 skip; changed 0 or 3 yields true.
        boolean keyChanged = (changed & 3) != 2;
        j1.r_2 composerImpl = (j1.r_2) composer;
        if (composerImpl.a0(changed & 1, keyChanged)) {
            w1_2 composerScope = j1.v_2.a;
            v3.g_2 offset = v3.h_2.d;
            // The height is fixed at 48; 6 marks the modifier as static.
            SettingsContentKt2.SettingsConfigItem(g2_2.b(x1.q_2.a, 48, 0.0F, 2), source, this.enabled, composerImpl, 6, 0);
        }
        else
        {
            // The skip path reuses the previous output without drawing the item.
            composerImpl.d0();
        }
        return Unit.INSTANCE;
    }
}
