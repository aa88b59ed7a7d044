/*
 * Looks up the list element at the given index and returns null; an index outside the list throws
 * from List.get.
 */
package app.exercise;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ListItemGetter implements Function1 {
    public final List items;

    public ListItemGetter(List list) {
        this.items = list;
    }

    @Override
    public final Object invoke(Object obj) {
        int index = ((Number) obj).intValue();
        this.items.get(index);
        return null;
    }
}
