/*
 * Presents one key/value pair of an ArrayMap as a Map.Entry, addressed by its even slot in the
 * map's array. getKey, getValue and setValue index into the array the map holds at call time, so
 * setValue writes through to the map. Equality compares both key and value, while the hash uses
 * the key alone.
 */
package app.geometry3;

import java.util.Map;

public final class ArrayMapEntry implements Map.Entry {
    public final ArrayMap map;
    public final int index;

    public ArrayMapEntry(ArrayMap arrayMap, int i) {
        this.map = arrayMap;
        this.index = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ArrayMapEntry)) {
            return false;
        }
        ArrayMapEntry entry = (ArrayMapEntry) obj;
        if (!getKey().equals(entry.getKey()) || !getValue().equals(entry.getValue())) {
            return false;
        }
        return true;
    }

    @Override
    public final Object getKey() {
        return this.map.keysAndValues[this.index];
    }

    @Override
    public final Object getValue() {
        return this.map.keysAndValues[this.index + 1];
    }

    @Override
    public final int hashCode() {
        return getKey().hashCode();
    }

    @Override
    public final Object setValue(Object obj) {
        if (obj == null) {
            throw new NullPointerException("Key or value must not be null.");
        }
        Object value = getValue();
        this.map.keysAndValues[this.index + 1] = obj;
        return value;
    }
}
