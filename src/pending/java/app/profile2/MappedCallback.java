package app.profile2;

import functions.ConnectionQuery;

import java.util.List;

public final class MappedCallback implements ConnectionQuery {
    public final ConnectionQuery callback;
    public final List items;

    public MappedCallback(ConnectionQuery callback, List items) {
        this.callback = callback;
        this.items = items;
    }

    /**
     * Turns an index into the list item and passes that item to callback; an index outside the
     * list throws.
     */
    @Override
    public final Object invoke(Object index) {
        return this.callback.invoke(this.items.get(((Number) index).intValue()));
    }
}
