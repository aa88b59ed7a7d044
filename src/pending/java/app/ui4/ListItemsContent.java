/*
 * Item content for a list. Given a scope, index, composer and change mask, it fetches the item at
 * that index, wraps the stored content in a DraggableItemLambda and renders it through
 * TimeFormatter.RenderItem with the ReorderState. composerImpl.a0 decides between that path and
 * calling d0.
 */
package app.ui4;

import java.util.List;

import app.chart3.DraggableItemLambda;
import app.chart3.ReorderState;
import app.time.TimeFormatter;
import kotlin.Unit;

public final class ListItemsContent implements i10.g_2 {
    public final List items;
    public final ReorderState owner;
    public final i10.h_2 content;

    public ListItemsContent(List items, ReorderState owner, i10.h_2 content) {
        this.items = items;
        this.owner = owner;
        this.content = content;
    }

    @Override
    public final Object b(Object p0, Object p1, Object p2, Object p3) {
        j0.b_2 $this$items = (j0.b_2) p0;
        int index = ((Number) p1).intValue();
        j1.p_2 $composer = (j1.p_2) p2;
        int $changed = ((Number) p3).intValue();
        int $dirty;
        // Only when the incoming mask has neither bit of 6 set is f consulted, adding 4 or 2. In
        // the same way, clear 0x30 bits lead to d(index) adding 32 or 16.
        if (($changed & 6) == 0) {
            $dirty = (((j1.r_2) $composer).f($this$items) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= ((j1.r_2) $composer).d(index) ? 32 : 16;
        }
        // For example, if $changed is 0 and f and d both return false, $dirty is 2 | 16 = 18.
        // Since 18 & 0x93 is 18, not 146, changed is true.
        boolean changed = ($dirty & 0x93) != 146;
        int skipFlag = $dirty & 1;
        j1.r_2 composerImpl = (j1.r_2) $composer;
        if (composerImpl.a0(skipFlag, changed)) {
            j1.w1_2 marker = j1.v_2.a;
            Object obj = items.get(index);
            composerImpl.j0(-1080296717);
            r1.f_2 composableLambda = r1.g_2.e(-855599082,
                    new DraggableItemLambda(content, $this$items, index, obj, 1), composerImpl);
            // The position passed on is index + 1, so the first item is reported as 1.
            TimeFormatter.RenderItem($this$items, owner, index + 1, null, composableLambda, composerImpl,
                    $dirty & 0xe | 0x6040);
            composerImpl.q(false);
        } else {
            composerImpl.d0();
        }
        return Unit.INSTANCE;
    }
}
