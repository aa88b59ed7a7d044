/*
 * Row body for a list of ConfigTemplate items: from a scope, an index, a composer and change flags
 * it renders one TemplateItem for items.get(index). The title comes from a string resource when
 * the template has one, otherwise from its plain title. The click callback is cached in a slot and
 * rebuilt only when its inputs change.
 */
package app.card;

import app.training.BottomSheetExercise;
import standalone.ColorChoice;
import exercise.Exercise;
import he.f0_2;
import app.data.query.w1_2;
import java.util.List;
import app.template.ConfigTemplate;
import app.template.EntityId;
import kotlin.Unit;

public final class ItemListComposable implements i10.g_2 {
    public final i10.c_2 itemContent;
    public final List items;
    public final BottomSheetExercise state;

    public ItemListComposable(List list, BottomSheetExercise bottomSheetExercise, i10.c_2 itemContent) {
        this.items = list;
        this.state = bottomSheetExercise;
        this.itemContent = itemContent;
    }

    @Override
    public final Object b(Object obj, Object obj2, Object obj3, Object obj4) {
        j0.b_2 itemScope = (j0.b_2) obj;
        int index = ((Number) obj2).intValue();
        j1.p_2 composer = (j1.p_2) obj3;
        int changed = ((Number) obj4).intValue();
        // dirty keeps the caller's flags and adds 4 or 2 for the scope and 32 or 16 for the index,
        // but only when the matching bits of changed are clear.
        int dirty;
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
        // Example: changed 0 with f and d both false gives dirty 18; 18 & 0x93 is 18, not 146, so
        // the body runs. Reaching 146 needs bits 2, 16 and 128 set and bit 1 clear.
        if (composerImpl.a0(dirty & 1, shouldCompose)) {
            w1_2 composables = j1.v_2.a;
            ConfigTemplate item = (ConfigTemplate) this.items.get(index);
            composerImpl.j0(1390466494);
            EntityId id = item.config;
            Number titleResId = item.defaultTitleRes;
            String titleResource;
            // A null defaultTitleRes skips the resource lookup; each branch pairs its own j0 key
            // with one q(false).
            if (titleResId == null) {
                composerImpl.j0(1390651469);
                composerImpl.q(false);
                titleResource = null;
            } else {
                composerImpl.j0(1390651470);
                titleResource = f0_2.a0(titleResId.intValue(), composerImpl);
                composerImpl.q(false);
            }
            // Falls back to item.title both when there is no resource id and when f0_2.a0 returns
            // null.
            String title = titleResource == null ? item.title : titleResource;
            ColorChoice color = item.color;
            Exercise exercise = this.state.exercise;
            i10.c_2 onClick = this.itemContent;
            boolean invalid = composerImpl.f(onClick) | composerImpl.h(item);
            Object slot = composerImpl.V();
            // V() yields the object kept from an earlier pass; a new ItemActionRunner goes to u0
            // only if f or h reported a change or the slot equals j1.o_2.a, so an unchanged row
            // keeps its callback.
            if (invalid || slot == j1.o_2.a) {
                slot = new ItemActionRunner(onClick, item);
                composerImpl.u0(slot);
            }
            ExerciseScreensKt.TemplateItem(384, color, exercise, id, (i10.a_2) slot, composerImpl, title);
            composerImpl.q(false);
        } else {
            composerImpl.d0();
        }
        return Unit.INSTANCE;
    }
}
