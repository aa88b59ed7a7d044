/*
 * Wraps a list of ItemEntry values and tells whether any of them has a bound set.
 */
package app.delegate;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class ItemCollection {

    @NotNull
    public final List items;

    public ItemCollection(@NotNull List<ItemEntry> items) {
        this.items = items;
    }

    /**
     * Scans by index and stops at the first entry whose bound is not null; an empty list gives
     * false.
     */
    public final boolean hasAnyBound() {
        List list = this.items;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            if (((ItemEntry) list.get(i)).bound != null) {
                return true;
            }
        }

        return false;
    }
}
