/*
 * Mutable selection flag plus an insertion-ordered set of selected items; starts inactive and
 * empty.
 */
package app.reader;

import java.util.LinkedHashSet;

public final class SelectionState {
    public boolean active;
    public final LinkedHashSet selected;

    public SelectionState() {
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        this.selected = linkedHashSet;
    }
}
