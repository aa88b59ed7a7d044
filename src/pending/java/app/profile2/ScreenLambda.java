/*
 * Restarts one of four composable calls, picked by selector, with arguments captured at
 * construction. Selectors 0 to 2 cast the stored object to x1.t_2 and call divider, BalanceRow or
 * TintBackground, passing enabled, then flags with bit 0 set through j1.t_2.F, then mask. Any
 * other selector goes to RsvpSpeedButton instead. The composer always arrives as the first invoke
 * argument, and Unit is returned in every case.
 */
package app.profile2;

import app.recommendation.RecommendationComposables;
import app.ui4.TemplateScreenKt;
import hsdp.ReaderUtils;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ScreenLambda implements Function2 {
    public final int selector;
    public final Object modifier;
    public final int flags;
    public final boolean enabled;
    public final int mask;

    /**
     * Use selector 0, 1 or 2 with this constructor, since any other value sends invoke to the
     * default branch, which casts the stored object to i10.c_2.
     */
    public ScreenLambda(x1.t_2 modifier, boolean enabled, int flags, int mask, int selector) {
        this.selector = selector;
        this.modifier = modifier;
        this.enabled = enabled;
        this.flags = flags;
        this.mask = mask;
    }

    /**
     * Fixes selector 3, where the modifier field holds a callback rather than a modifier.
     */
    public ScreenLambda(int flags, boolean enabled, i10.c_2 modifier, int mask) {
        selector = 3;
        this.flags = flags;
        this.enabled = enabled;
        this.modifier = modifier;
        this.mask = mask;
    }

    @Override
    public Object invoke(Object m1, Object i) {
        switch (selector) {
            case 0:
                x1.t_2 modifier = (x1.t_2) this.modifier;
                // The second argument must be a non-null Integer, or the cast and getClass call
                // below throw, though its value is never read.
                j1.p_2 composer = (j1.p_2) m1;
                ((Integer) i).getClass();
                // For example, flags 4 becomes 5 before reaching F, so bit 0 is always set, while
                // mask goes on unchanged as the last argument.
                ProfileComposables.divider(modifier, this.enabled, composer, j1.t_2.F(flags | 1), mask);
                return Unit.INSTANCE;
            case 1:
                x1.t_2 modifier2 = (x1.t_2) this.modifier;
                j1.p_2 composer2 = (j1.p_2) m1;
                ((Integer) i).getClass();
                RecommendationComposables.BalanceRow(modifier2, this.enabled, composer2, j1.t_2.F(this.flags | 1), mask);
                return Unit.INSTANCE;
            case 2:
                x1.t_2 modifier3 = (x1.t_2) this.modifier;
                j1.p_2 composer3 = (j1.p_2) m1;
                ((Integer) i).getClass();
                TemplateScreenKt.TintBackground(modifier3, this.enabled, composer3, j1.t_2.F(this.flags | 1), mask);
                return Unit.INSTANCE;
            default:
                i10.c_2 session = (i10.c_2) this.modifier;
                j1.p_2 composer4 = (j1.p_2) m1;
                ((Integer) i).getClass();
                // Here mask forms the changed flags and flags is passed as a plain argument, the
                // reverse of the other cases.
                ReaderUtils.RsvpSpeedButton(flags, enabled, session, composer4, j1.t_2.F(mask | 1));
                return Unit.INSTANCE;
        }
    }
}
