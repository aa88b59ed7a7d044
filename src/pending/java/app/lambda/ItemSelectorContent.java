/*
 * Shows one selectable chip per index of a TimePeriod list, marked selected when the period is the
 * state holder's selectedPeriod. Change bits for the first two arguments are filled in before a0
 * chooses between emitting the chip and calling d0. The click action, a PeriodClickAction, is kept
 * in the composer and reused across calls.
 */
package app.lambda;

import app.settings2.TimePeriod;
import app.statistics.StatisticsState;
import app.utils.AppModules;

import app.data.query.w1_2;

import java.util.List;

import kotlin.Unit;

public final class ItemSelectorContent implements i10.g_2 {
    public final List items;
    public final StatisticsState.NonConfigurableState stateHolder;
    public final i10.c_2 itemContent;

    public ItemSelectorContent(List list, StatisticsState.NonConfigurableState stateHolder, i10.c_2 itemContent)
    {
        this.items = list;
        this.stateHolder = stateHolder;
        this.itemContent = itemContent;
    }

    @Override
    public final Object b(Object p1, Object p2, Object p3, Object p4) {
        j0.b_2 anim = (j0.b_2) p1;
        int index = ((Number) p2).intValue();
        j1.p_2 composer = (j1.p_2) p3;
        int params = ((Number) p4).intValue();

        // Masks 6 and 48 hold the bits for the first argument and for the index; when a pair is
        // unset, f or d picks the higher bit (4 or 32) on true, else the lower one (2 or 16).
        if ((params & 6) == 0) {
            int type = ((j1.r_2) composer).f(anim) ? 4 : 2;
            params |= type;
        }
        if ((params & 48) == 0) {
            boolean hasChanged = ((j1.r_2) composer).d(index);
            int type = hasChanged ? 32 : 16;
            params |= type;
        }
        // Only 146 after masking with 147 makes hasChanges false; params 0 with both checks false
        // becomes 18, and 18 & 147 is 18, so hasChanges is true.
        boolean hasChanges = (params & 147) != 146;
        j1.r_2 rememberedComposer = (j1.r_2) composer;
        if (rememberedComposer.a0(params & 1, hasChanges)) {
            w1_2 composerScope = j1.v_2.a;
            TimePeriod period = (TimePeriod) items.get(index);

            rememberedComposer.j0(-468144364);
            boolean isSelected = period == stateHolder.selectedPeriod;
            boolean hashChanged = rememberedComposer.d(period.ordinal());

            i10.c_2 rememberedContent = itemContent;
            // The non-short-circuit | means f runs even when d already returned true.
            boolean needsUpdate = hashChanged | rememberedComposer.f(rememberedContent);

            Object cachedContent = rememberedComposer.V();
            if (needsUpdate || cachedContent == j1.o_2.a) {
                cachedContent = new PeriodClickAction(rememberedContent, period);
                rememberedComposer.u0(cachedContent);
            }

            TimePeriod chipPeriod = period;
            AppModules.selectableChip(
                    isSelected,
                    (i10.a_2) cachedContent,
                    null,
                    r1.g_2.e(-15472012, new PeriodChipContent(chipPeriod, isSelected), rememberedComposer),
                    rememberedComposer,
                    3072
            );
            rememberedComposer.q(false);
        } else {
            rememberedComposer.d0();
        }
        return Unit.INSTANCE;
    }
}
