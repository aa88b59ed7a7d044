/*
 * Row body for a list of BottomSheetExercise items that renders one ColorOptionCard per index. The
 * card is selected when the selector's isExerciseAddedShowingIndex equals the row index. Its two
 * per-row callbacks, a TemplateCallback and an ItemContentRunner, are kept in slots and rebuilt
 * only when their inputs change.
 */
package app.card;

import app.training.BottomSheetExercise;
import app.training.ExerciseSelector;
import h0.g2_2;
import app.data.query.w1_2;
import java.util.List;
import kotlin.Unit;

public final class ListSectionComposable implements i10.g_2 {
    public final i10.a_2 onClose;
    public final i10.c_2 onSelect;
    public final i10.e_2 headerContent;
    public final i10.e_2 itemContent;
    public final List items;
    public final ExerciseSelector state;

    public ListSectionComposable(List list, ExerciseSelector exerciseSelector, i10.e_2 itemContent, i10.e_2 headerContent, i10.c_2 onSelect, i10.a_2 onClose) {
        this.items = list;
        this.state = exerciseSelector;
        this.itemContent = itemContent;
        this.headerContent = headerContent;
        this.onSelect = onSelect;
        this.onClose = onClose;
    }

    @Override
    public final Object b(Object obj, Object obj2, Object obj3, Object obj4) {
        j0.b_2 itemScope = (j0.b_2) obj;
        int index = ((Number) obj2).intValue();
        j1.p_2 composer = (j1.p_2) obj3;
        int changed = ((Number) obj4).intValue();
        int dirty;
        // Same change-flag setup as ItemListComposable: 4 or 2 for the scope, 32 or 16 for the
        // index, each added only when the caller left those bits clear.
        if ((changed & 6) == 0) {
            dirty = (((j1.r_2) composer).f(itemScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((j1.r_2) composer).d(index) ? 32 : 16;
        }
        // Skip when no parameter changed and recomposition is not forced
        boolean shouldCompose = (dirty & 0x93) != 146;
        j1.r_2 composerImpl = (j1.r_2) composer;
        if (composerImpl.a0(dirty & 1, shouldCompose)) {
            w1_2 composables = j1.v_2.a;
            BottomSheetExercise item = (BottomSheetExercise) this.items.get(index);
            composerImpl.j0(-1577996317);
            Integer num = this.state.isExerciseAddedShowingIndex;
            // A null index selects no row; with isExerciseAddedShowingIndex 3, only the row at
            // index 3 is selected.
            boolean isSelected = num != null && num.intValue() == index;
            x1.t_2 weight = g2_2.e(x1.q_2.a, 1.0F);
            i10.e_2 itemContent = this.itemContent;
            boolean itemContentChanged = composerImpl.f(itemContent);
            // Computed as (dirty & 0x70) ^ 0x30: with the index bits clear it yields 48, above 32,
            // so d(index) is asked again; 16 yields 32 and 32 yields 16, neither above 32.
            int indexBits = dirty & 0x70 ^ 0x30;
            // The index counts as changed when that extra d(index) check holds or dirty already
            // carries 32; the non-short-circuit | makes f(itemContent) run every time.
            boolean invalid = itemContentChanged | (indexBits > 32 && composerImpl.d(index) || (dirty & 0x30) == 32);
            Object slot = composerImpl.V();
            j1.h_2 empty = j1.o_2.a;
            if (invalid || slot == empty) {
                slot = new TemplateCallback(index, itemContent);
                composerImpl.u0(slot);
            }
            i10.c_2 onItemClick = (i10.c_2) slot;
            i10.e_2 headerContent = this.headerContent;
            // The same index test, combined with f on headerContent and h on the item, decides
            // whether the header runner is rebuilt.
            boolean headerInvalid = composerImpl.f(headerContent) | composerImpl.h(item) | (indexBits > 32 && composerImpl.d(index) || (dirty & 0x30) == 32);
            Object headerSlot = composerImpl.V();
            if (headerInvalid || headerSlot == empty) {
                headerSlot = new ItemContentRunner(headerContent, item, index);
                composerImpl.u0(headerSlot);
            }
            i10.a_2 onHeaderClick = (i10.a_2) headerSlot;
            i10.a_2 onClose = this.onClose;
            // The final 6 is passed as the change flags for ColorOptionCard.
            ExerciseScreensKt.ColorOptionCard(weight, onItemClick, onHeaderClick, item, this.onSelect, onClose, isSelected, composerImpl, 6);
            composerImpl.q(false);
        } else {
            composerImpl.d0();
        }
        return Unit.INSTANCE;
    }
}
