/*
 * Base for sets of map entries. contains and remove return false for anything that is not a
 * Map.Entry and pass entries on to containsEntry and removeEntry. Subclasses must supply
 * containsEntry.
 */
package util.maps;

import java.util.Map;

import collections.SetBase;

import org.jetbrains.annotations.NotNull;

public abstract class EntrySetView extends SetBase {
    public EntrySetView() {
        super(0);
    }

    @Override
    public final boolean contains(Object element) {
        if (!(element instanceof Map.Entry)) {
            return false;
        } else {
            return this.containsEntry((Map.Entry) element);
        }
    }

    public boolean removeEntry(Map.Entry entry) {
        // By default this falls back to the SetBase removal; subclasses can override it.
        return super.remove(entry);
    }

    @Override
    public final boolean remove(Object element) {
        if (!(element instanceof Map.Entry)) {
            return false;
        } else {
            return this.removeEntry((Map.Entry) element);
        }
    }

    public abstract boolean containsEntry(@NotNull Map.Entry entry);
}
