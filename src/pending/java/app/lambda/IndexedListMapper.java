/*
 * Maps an index to a value by reading the element at that position of the source list and
 * returning the mapper's result for it.
 */
package app.lambda;

import kotlin.jvm.functions.Function1;

import java.util.List;

public final class IndexedListMapper implements Function1 {
    public final List<Object> source;
    public final Function1 mapper;

    public IndexedListMapper(final Function1 connectionQuery, final List source) {
        this.mapper = connectionQuery;
        this.source = source;
    }

    @Override
    public final Object invoke(Object index) {
        // An index outside the list makes get throw IndexOutOfBoundsException.
        final Object element = this.source.get(((Number)index).intValue());
        final Function1 mapper = this.mapper;
        return mapper.invoke(element);
    }
}
