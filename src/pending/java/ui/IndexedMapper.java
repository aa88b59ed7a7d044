/*
 * Turns an item-level function into an index-level one: the index selects an element from the
 * list, and that element is passed to the mapper.
 */
package ui;

import kotlin.jvm.functions.Function1;

import java.util.List;

public final class IndexedMapper implements Function1 {
    public final Function1 mapper;
    public final List items;

    public IndexedMapper(Function1 mapper, List items) {
        this.mapper = mapper;
        this.items = items;
    }

    @Override
    public final Object invoke(Object rawIndex) {
        int index = ((Number) rawIndex).intValue();
        // An index outside the list makes List.get throw IndexOutOfBoundsException.
        Object item = items.get(index);
        return mapper.invoke(item);
    }
}
