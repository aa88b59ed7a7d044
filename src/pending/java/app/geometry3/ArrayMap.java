/*
 * Implements Map on one flat Object array that stores keys and values in alternating slots, found
 * by a linear equals scan. A null or zero-length array means the map is empty, and clear or
 * removing the last pair sets it back to null. Replacing the value of an existing key happens in
 * place. Every other write builds a new array sized to the resulting entry count. Null keys and
 * values are rejected by put and putAll. The key, value and entry views are unmodifiable snapshots
 * in insertion order, and each entry from entrySet is an ArrayMapEntry that reads the map's
 * current array by index.
 */
package app.geometry3;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ArrayMap implements Map {
    // keys at even indices, each value at the index right after its key
    public Object[] keysAndValues;

    public ArrayMap() {
    }

    public ArrayMap(Map<Object, Object> map) {
        putAll(map);
    }

    /**
     * Returns the even slot of the key, or -1 when the map is empty, the key is null or nothing
     * matches; each lookup costs one pass over the keys.
     */
    public final int indexOfKey(Object obj) {
        if (!isEmpty() && obj != null) {
            for (int i = 0; i < this.keysAndValues.length; i += 2) {
                if (obj.equals(this.keysAndValues[i])) {
                    return i;
                }
            }
        }
        return -1;
    }

    @Override
    public final void clear() {
        this.keysAndValues = null;
    }

    @Override
    public final boolean containsKey(Object obj) {
        return indexOfKey(obj) >= 0;
    }

    @Override
    public final boolean containsValue(Object obj) {
        // Only the odd slots, starting at 1, are compared, so a key that happens to equal the
        // value is never reported; a null argument always gives false.
        boolean z;
        if (isEmpty() || obj == null) {
            z = false;
        } else {
            z = false;
            int i = 1;
            while (true) {
                Object[] objArr = this.keysAndValues;
                if (i >= objArr.length) {
                    break;
                } else if (obj.equals(objArr[i])) {
                    z = true;
                    break;
                } else {
                    i += 2;
                }
            }
        }
        if (z) {
            return true;
        }
        return false;
    }

    @Override
    public final Set entrySet() {
        Set set;
        if (isEmpty()) {
            return Collections.EMPTY_SET;
        }
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        for (int i = 0; i < this.keysAndValues.length; i += 2) {
            linkedHashSet.add(new ArrayMapEntry(this, i));
        }
        set = Collections.unmodifiableSet(linkedHashSet);
        return set;
    }

    @Override
    public final Object get(Object obj) {
        int indexOfKey = indexOfKey(obj);
        if (indexOfKey < 0) {
            return null;
        }
        return this.keysAndValues[indexOfKey + 1];
    }

    @Override
    public final boolean isEmpty() {
        Object[] objArr = this.keysAndValues;
        return objArr == null || objArr.length == 0;
    }

    @Override
    public final Set keySet() {
        Set set;
        if (isEmpty()) {
            return Collections.EMPTY_SET;
        }
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        int i = 0;
        while (true) {
            Object[] objArr = this.keysAndValues;
            if (i >= objArr.length) {
                set = Collections.unmodifiableSet(linkedHashSet);
                break;
            } else {
                linkedHashSet.add(objArr[i]);
                i += 2;
            }
        }
        return set;
    }

    @Override
    public final Object put(Object obj, Object obj2) {
        if (obj == null || obj2 == null) {
            throw new NullPointerException("Key or value must not be null.");
        } else if (this.keysAndValues == null) {
            this.keysAndValues = new Object[]{obj, obj2};
            return null;
        } else {
            int indexOfKey = indexOfKey(obj);
            if (indexOfKey < 0) {
                Object[] objArr = this.keysAndValues;
                int length = objArr.length;
                Object[] objArr2 = new Object[(length + 2)];
                System.arraycopy(objArr, 0, objArr2, 0, length);
                objArr2[length] = obj;
                objArr2[length + 1] = obj2;
                this.keysAndValues = objArr2;
                return null;
            }
            Object[] objArr3 = this.keysAndValues;
            Object obj3 = objArr3[indexOfKey + 1];
            objArr3[indexOfKey + 1] = obj2;
            return obj3;
        }
    }

    @Override
    public final void putAll(Map map) {
        Object[] objArr = this.keysAndValues;
        int i = 0;
        if (objArr == null || objArr.length == 0) {
            this.keysAndValues = new Object[(map.size() << 1)];
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                if (entry.getKey() == null || entry.getValue() == null) {
                    throw new NullPointerException("Key or value must not be null.");
                }
                Object[] objArr2 = this.keysAndValues;
                int i2 = i + 1;
                objArr2[i] = entry.getKey();
                i = i2 + 1;
                this.keysAndValues[i2] = entry.getValue();
            }
            return;
        }
        int length = objArr.length;
        // If a null key or value throws during this loop, the map keeps its old array because the
        // new one is only assigned at the end.
        Object[] objArr3 = new Object[(length + (map.size() << 1))];
        System.arraycopy(this.keysAndValues, 0, objArr3, 0, length);
        for (Map.Entry entry2 : (Set<Map.Entry>) map.entrySet()) {
            if (entry2.getKey() == null || entry2.getValue() == null) {
                throw new NullPointerException("Key or value must not be null.");
            }
            // This searches the old array, not objArr3, so keys appended during this call are not
            // seen; the source map's keys are distinct, so none can repeat.
            int indexOfKey = indexOfKey(entry2.getKey());
            if (indexOfKey >= 0) {
                objArr3[indexOfKey + 1] = entry2.getValue();
            } else {
                int i3 = length + 1;
                objArr3[length] = entry2.getKey();
                length = i3 + 1;
                objArr3[i3] = entry2.getValue();
            }
        }
        // shrink when some keys replaced existing entries
        if (length < objArr3.length) {
            Object[] objArr4 = new Object[length];
            System.arraycopy(objArr3, 0, objArr4, 0, length);
            objArr3 = objArr4;
        }
        this.keysAndValues = objArr3;
    }

    @Override
    public final Object remove(Object obj) {
        int indexOfKey = indexOfKey(obj);
        if (indexOfKey < 0) {
            return null;
        }
        Object obj2 = this.keysAndValues[indexOfKey + 1];
        Object[] objArr = this.keysAndValues;
        int length = objArr.length;
        // The array is set to null rather than to a zero-length array when the last pair is
        // removed.
        if (length == 2) {
            this.keysAndValues = null;
            return obj2;
        }
        Object[] objArr2 = new Object[(length - 2)];
        System.arraycopy(objArr, 0, objArr2, 0, indexOfKey);
        Object[] objArr3 = this.keysAndValues;
        System.arraycopy(objArr3, indexOfKey + 2, objArr2, indexOfKey, (objArr3.length - indexOfKey) - 2);
        this.keysAndValues = objArr2;
        return obj2;
    }

    @Override
    public final int size() {
        Object[] objArr = this.keysAndValues;
        if (objArr == null) {
            return 0;
        }
        // Each entry takes two slots, so the shift halves the array length.
        return objArr.length >> 1;
    }

    @Override
    public final Collection values() {
        List list;
        if (isEmpty()) {
            // An empty map returns the shared empty set; otherwise the result is an unmodifiable
            // list in key order.
            return Collections.EMPTY_SET;
        }
        ArrayList arrayList = new ArrayList(this.keysAndValues.length >> 1);
        for (int i = 1; i < this.keysAndValues.length; i += 2) {
            arrayList.add(this.keysAndValues[i]);
        }
        list = Collections.unmodifiableList(arrayList);
        return list;
    }
}
