/*
 * LinkedHashMap from Integer keys to i3.c_2 values kept in access order and capped at
 * config.cacheSize entries; lookups answer false or null for keys or values of other types instead
 * of passing them to the map.
 */
package app.reader;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LruCache2 extends LinkedHashMap {
    public final PageSource config;

    public LruCache2(PageSource config, int initialCapacity) {
        // The third argument true makes iteration follow access order, so get moves an entry to
        // the end and the eldest entry is the least recently used.
        super(initialCapacity, 0.75f, true);
        this.config = config;
    }

    @Override
    public final boolean containsKey(Object key) {
        return (key instanceof Integer ? super.containsKey((Integer) key) : false);
    }

    @Override
    public final boolean containsValue(Object value) {
        return (value instanceof i3.c_2 ? super.containsValue((i3.c_2) value) : false);
    }

    @Override
    public final boolean remove(Object key, Object value) {
        if (!(key instanceof Integer)) return false;
        return (value instanceof i3.c_2) ? super.remove((Integer) key, (i3.c_2) value) : false;
    }

    @Override
    public final Object get(Object key) {
        return key instanceof Integer ? (i3.c_2) super.get((Integer) key) : null;
    }

    @Override
    public final Object getOrDefault(Object key, Object defaultValue) {
        return key instanceof Integer ? (i3.c_2) super.getOrDefault((Integer) key, (i3.c_2) defaultValue) : defaultValue;
    }

    @Override
    public final boolean removeEldestEntry(Map.Entry eldest) {
        // Checked after each insertion; once size exceeds cacheSize the eldest entry is dropped,
        // so with cacheSize 3 a fourth put removes the least recently accessed key.
        return super.size() > this.config.cacheSize;
    }

    @Override
    public final Object remove(Object key) {
        return key instanceof Integer ? (i3.c_2) super.remove((Integer) key) : null;
    }
}
