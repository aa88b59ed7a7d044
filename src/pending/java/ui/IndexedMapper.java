package ui;

import functions.ConnectionQuery;

import java.util.List;

/**
 * Turns a list position into the mapper's result for that item; an out-of-range index throws.
 */
public final class IndexedMapper implements ConnectionQuery {
    public final ConnectionQuery mapper;
    public final List items;

    public IndexedMapper(ConnectionQuery mapper, List items) {
        this.mapper = mapper;
        this.items = items;
    }

    @Override
    public final Object invoke(Object rawIndex) {
        // The argument must be a Number; fractional values are truncated by intValue.
        int index = ((Number) rawIndex).intValue();
        Object item = items.get(index);
        return mapper.invoke(item);
    }
}
