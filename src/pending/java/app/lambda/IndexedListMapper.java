package app.lambda;

import functions.ConnectionQuery;

import java.util.List;

public final class IndexedListMapper implements ConnectionQuery {
    public final List<Object> source;
    public final ConnectionQuery mapper;

    public IndexedListMapper(final ConnectionQuery connectionQuery, final List source) {
        this.mapper = connectionQuery;
        this.source = source;
    }

    @Override
    public final Object invoke(Object index) {
        // The index must be a Number; its int value picks the element, so an out-of-range index
        // throws from List.get before the mapper runs.
        final Object element = this.source.get(((Number)index).intValue());
        final ConnectionQuery mapper = this.mapper;
        return mapper.invoke(element);
    }
}
