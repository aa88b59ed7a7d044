/*
 * Renders the chip for one index of a TimePeriod list against a ConfigurableState, marking it
 * selected when the period equals selectedPeriod. The fourth argument's flags gain change bits for
 * the anim and index arguments, and a0 on them decides between the chip and d0. An
 * ItemActionInvoker holding itemContent and the period is cached in the composer as the click
 * action, and a DetailScreenContent supplies the chip body.
 */
package app.lambda;

import app.settings2.TimePeriod;
import app.statistics.StatisticsState;
import app.utils.AppModules;

import app.data.query.w1_2;

import java.util.List;

import kotlin.Unit;

public final class ItemSelectorContentAlt implements i10.g_2
{
    public final List items;
    public final StatisticsState.ConfigurableState stateHolder;
    public final i10.c_2 itemContent;

    public ItemSelectorContentAlt(List list, StatisticsState.ConfigurableState stateHolder, i10.c_2 itemContent)
    {
        this.items = list;
        this.stateHolder = stateHolder;
        this.itemContent = itemContent;
    }

    @Override
    public final Object b(Object p1, Object p2, Object p3, Object p4)
    {
        j0.b_2 anim = (j0.b_2) p1;
        int index = ((Number) p2).intValue();
        j1.p_2 composer = (j1.p_2) p3;
        int params = ((Number) p4).intValue();

        if ((params & 6) == 0)
        {
            int type = ((j1.r_2) composer).f(anim) ? 4 : 2;
            params |= type;
        }
        if ((params & 48) == 0)
        {
            boolean hasChanged = ((j1.r_2) composer).d(index);
            int type = hasChanged ? 32 : 16;
            params |= type;
        }
        // Example: params 128 with both checks false becomes 128 | 2 | 16 = 146, which masked by
        // 147 stays 146, so hasChanges is false.
        boolean hasChanges = (params & 147) != 146;
        j1.r_2 rememberedComposer = (j1.r_2) composer;
        if (rememberedComposer.a0(params & 1, hasChanges))
        {
            w1_2 composerScope = j1.v_2.a;
            TimePeriod period = (TimePeriod) items.get(index);

            rememberedComposer.j0(1716366202);
            boolean isSelected = period == stateHolder.selectedPeriod;
            boolean hashChanged = rememberedComposer.d(period.ordinal());

            i10.c_2 rememberedContent = itemContent;
            boolean needsUpdate = hashChanged | rememberedComposer.f(rememberedContent);

            Object cachedContent = rememberedComposer.V();
            // The stored invoker is replaced through u0 when the ordinal or itemContent reports a
            // change, or when V returns the j1.o_2.a marker.
            if (needsUpdate || cachedContent == j1.o_2.a)
            {
                cachedContent = new ItemActionInvoker(rememberedContent, period);
                rememberedComposer.u0(cachedContent);
            }

            AppModules.selectableChip(isSelected, (i10.a_2) cachedContent, null,
                    r1.g_2.e(-572916978, new DetailScreenContent(period, isSelected), rememberedComposer), rememberedComposer, 3072);
            rememberedComposer.q(false);
        }
        else
        {
            rememberedComposer.d0();
        }
        return Unit.INSTANCE;
    }
}
