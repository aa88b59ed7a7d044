/*
 * Single-method contract giving a yes-or-no answer for a pair of ListItems.
 */
package app.util.compare;

import app.util.items.ListItem;

public interface ItemComparator {
    boolean compare(ListItem first, ListItem second);
}
