/*
 * Looks up the element at the given index in items, throwing for an out-of-range index, and
 * returns null.
 */
package app.card;

import java.util.List;

public final class SecondaryItemAccessor implements i10.c_2 {
    public final List items;

    public SecondaryItemAccessor(List list) {
        this.items = list;
    }

    @Override
    public final Object invoke(Object obj) {
        int index = ((Number) obj).intValue();
        this.items.get(index);
        return null;
    }
}
