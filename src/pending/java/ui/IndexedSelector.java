/*
 * Turns an item-level function into an index-level one: it looks up the element at the given index
 * and returns the mapper's result for it.
 */
package ui;

import kotlin.jvm.functions.Function1;

import java.util.List;

public final class IndexedSelector implements Function1 {
    public final Function1 mapper;
    public final List items;

    public IndexedSelector(Function1 mapper, List items) {
        this.mapper = mapper;
        this.items = items;
    }

    @Override
    public final Object invoke(Object rawIndex) {
        // Any Number is accepted, and intValue truncates, so 2.9 selects index 2.
        int index = ((Number) rawIndex).intValue();
        Object item = items.get(index);
        return mapper.invoke(item);
    }
}
