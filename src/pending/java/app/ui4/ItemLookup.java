/*
 * Turns the numeric argument into an index, fetches that element of items and returns null. An
 * out-of-range index throws from List.get.
 */
package app.ui4;

import java.util.List;

public final class ItemLookup implements functions.ConnectionQuery {
    public final List items;

    public ItemLookup(List list) {
        this.items = list;
    }

    @Override
    public final Object invoke(Object obj) {
        int intValue = ((Number) obj).intValue();
        this.items.get(intValue);
        return null;
    }
}
