/*
 * Builds one period chip for a given list index. It looks up the TimePeriod at that index in
 * $items and treats it as selected when it is the same object as the session's selectedPeriod. It
 * hands periodChip a SelectPeriodAction bound to $state and that item, reusing the stored action
 * while the item and state checks report no change. It always returns Unit.INSTANCE.
 */
package app.exercise;

import app.di.AppModules;
import app.profile2.ItemContentWrapper;
import app.settings2.TimePeriod;
import melsarel.ZenbeTiaCentreState;

import app.data.query.w1_2;

import java.util.List;

import kotlin.Unit;

public final class ComposableContent implements i10.g_2 {
    public final List $items;
    public final ZenbeTiaCentreState $sessionState;
    public final i10.c_2 $state;

    public ComposableContent(List list, ZenbeTiaCentreState zenbeTiaCentreState, i10.c_2 state) {
        this.$items = list;
        this.$sessionState = zenbeTiaCentreState;
        this.$state = state;
    }

    @Override
    public final Object b(Object obj, Object obj2, Object obj3, Object obj4) {
        // The four arguments arrive untyped and are cast in order: wrapper, list index, composer
        // and a bit-flag int.
        j0.b_2 wrapper = (j0.b_2) obj;
        int i = ((Number) obj2).intValue();
        j1.p_2 composer = (j1.p_2) obj3;
        int i9 = ((Number) obj4).intValue();
        // Each pair of bits is filled only when the caller left it at zero: 4 or 2 from the
        // wrapper check, then 32 or 16 from the index check.
        if ((i9 & 6) == 0) {
            i9 |= ((j1.r_2) composer).f(wrapper) ? 4 : 2;
        }
        if ((i9 & 48) == 0) {
            i9 |= ((j1.r_2) composer).d(i) ? 32 : 16;
        }
        j1.r_2 composerImpl = (j1.r_2) composer;
        // The second argument is false only when bits 2, 16 and 128 are set and bit 1 is clear:
        // 146 gives false, 147 and 18 give true.
        if (composerImpl.a0(i9 & 1, (i9 & 147) != 146)) {
            w1_2 staticValue = j1.v_2.a;
            // The index must lie within $items, or get throws IndexOutOfBoundsException.
            TimePeriod item = (TimePeriod) this.$items.get(i);
            composerImpl.j0(-479908043);

            boolean z9 = item == this.$sessionState.selectedPeriod;
            // A non-short-circuit | makes both checks run every time, even when the first already
            // reports true.
            boolean changed = composerImpl.d(item.ordinal()) | composerImpl.f(this.$state);
            i10.c_2 state = this.$state;
            Object obj5 = composerImpl.V();
            // A new action is created and stored only on a reported change or when the stored slot
            // still equals the j1.o_2.a marker; otherwise the earlier action object is passed
            // again.
            if (changed || obj5 == j1.o_2.a) {
                obj5 = new SelectPeriodAction(state, item);
                composerImpl.u0(obj5);
            }
            AppModules.periodChip(
                z9,
                (i10.a_2) obj5,
                null,
                r1.g_2.e(
                    -504953939,
                    new ItemContentWrapper(1, z9, item),
                    composerImpl
                ),
                composerImpl,
                3072
            );
            composerImpl.q(false);
        } else {
            composerImpl.d0();
        }
        return Unit.INSTANCE;
    }
}
