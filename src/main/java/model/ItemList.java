/*
 * Mutable list holder whose string form is just the string form of its items.
 */
package model;

import java.util.ArrayList;

public final class ItemList {
    public final ArrayList items = new ArrayList<>();

    @Override
    public final String toString() {
        return items.toString();
    }
}
