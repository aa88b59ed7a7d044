/*
 * Four-argument callback that renders the TrainingEntry at a given index as an ExerciseItem and
 * flags the entry whose index equals state.nextExerciseIndex. The flagged entry gets cardHeight as
 * its size and the others get cardWidth. The same flag is passed twice to ExerciseItem. The click
 * callback is cached in the composer and rebuilt only when onSelect or the entry changes.
 */
package app.ui4;

import java.util.List;

import training.TrainingEntry;
import app.training.data.TrainingState;

public final class RowItemComposable implements i10.g_2 {
    public final List items;
    public final TrainingState.InProgress state;
    public final i10.c_2 onSelect;

    public RowItemComposable(List list, TrainingState.InProgress inProgress, i10.c_2 connectionQuery) {
        this.items = list;
        this.state = inProgress;
        this.onSelect = connectionQuery;
    }

    @Override
    public final Object b(Object obj, Object obj2, Object obj3, Object obj4) {
        j0.b_2 lazyItemScope = (j0.b_2) obj;
        int intValue = ((Number) obj2).intValue();
        j1.p_2 composer = (j1.p_2) obj3;
        int intValue2 = ((Number) obj4).intValue();
        int changed;
        // If bits 6 are clear, f(lazyItemScope) adds 4 or 2; if bits 48 are clear, d(intValue)
        // adds 32 or 16. For example, incoming 0 with both false gives 2 | 16 = 18.
        if ((intValue2 & 6) == 0) {
            changed = (((j1.r_2) composer).f(lazyItemScope) ? 4 : 2) | intValue2;
        } else {
            changed = intValue2;
        }
        if ((intValue2 & 48) == 0) {
            changed |= ((j1.r_2) composer).d(intValue) ? 32 : 16;
        }
        // Masking with 147 keeps bits 1, 2, 16 and 128, so shouldCompose is false only for exactly
        // 2, 16 and 128 set with 1 clear, as in 146.
        boolean shouldCompose = (changed & 147) != 146;
        j1.r_2 composerImpl = (j1.r_2) composer;
        if (composerImpl.a0(changed & 1, shouldCompose)) {
            j1.w1_2 composerScope = j1.v_2.a;
            // The index must lie within items, or this throws before j0 is called.
            TrainingEntry trainingEntry = (TrainingEntry) this.items.get(intValue);
            composerImpl.j0(170229570);
            boolean z = true;
            if (intValue != this.state.nextExerciseIndex) {
                z = false;
            }
            float f = z ? ExerciseComposables.cardHeight : ExerciseComposables.cardWidth;
            x1.t_2 m = h0.g2_2.i(x1.q_2.a, f, 0.0f, 2);
            i10.c_2 connectionQuery = this.onSelect;
            boolean z3 = composerImpl.f(connectionQuery) | composerImpl.h(trainingEntry);
            Object V = composerImpl.V();
            // A new ExerciseClickLambda is stored with u0 when either input changed or the slot
            // holds j1.o_2.a; otherwise the stored one is reused.
            if (z3 || V == j1.o_2.a) {
                V = new ExerciseClickLambda(connectionQuery, trainingEntry);
                composerImpl.u0(V);
            }
            ExerciseComposables.ExerciseItem(trainingEntry.exercise, trainingEntry.config, z, z, (i10.c_2) V, m, composerImpl, 0);
            // t() closes the j0(170229570) call above, and both sit in the same branch so they
            // stay paired.
            composerImpl.t();
        } else {
            composerImpl.d0();
        }
        return u00.l0_2.a;
    }
}
