package ui;

import functions.ConnectionQuery;

import java.util.List;

/**
 * Same lookup as IndexedMapper: maps the item at the given index through mapper.
 */
public final class IndexedSelector implements ConnectionQuery {
    public final ConnectionQuery mapper;
    public final List items;

    public IndexedSelector(ConnectionQuery mapper, List items) {
        this.mapper = mapper;
        this.items = items;
    }

    @Override
    public final Object invoke(Object rawIndex) {
        // The argument must be a Number; an out-of-range index throws from get.
        int index = ((Number) rawIndex).intValue();
        Object item = items.get(index);
        return mapper.invoke(item);
    }
}
