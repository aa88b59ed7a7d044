/*
 * Maps an int index to an element of the captured list and returns whatever the wrapped action
 * gives for it.
 */
package app.reader;

import java.util.List;

public final class IndexedItemMapper implements i10.c_2 {
    public final i10.c_2 action;
    public final List items;

    public IndexedItemMapper(i10.c_2 action, List list) {
        this.action = action;
        this.items = list;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = ((Number) obj).intValue();
        // An index outside 0..size-1 throws from List.get before the action runs.
        Object obj2 = this.items.get(i);
        return this.action.invoke(obj2);
    }
}
