/*
 * Takes a Number index, fetches that element of the stored list, discards it and returns null. An
 * out-of-range index throws.
 */
package app.ui4;

import java.util.List;

public final class ListItemGetter implements i10.c_2 {
    public final List items;

    public ListItemGetter(List list) {
        this.items = list;
    }

    @Override
    public final Object invoke(Object obj) {
        int intValue = ((Number) obj).intValue();
        this.items.get(intValue);
        return null;
    }
}
