/*
 * Wraps a JsonWrapper so items can be ordered by two numeric JSON values, while equals and
 * hashCode follow the wrapper's id. compareTo reads each item's JSON while holding that item's own
 * monitor.
 */
package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import org.json.JSONObject;

public final class SortableDataItem implements Comparable {

    public final JsonWrapper wrapper;

    public SortableDataItem(JsonWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public final int compareTo(Object o) {
        SortableDataItem other = (SortableDataItem) o;
        JSONObject ownJson;
        synchronized (this) {
            ownJson = this.wrapper.json;
        }
        long primary1 = ownJson.optLong(StringFog.decrypt("", ""));
        JSONObject otherJson;
        synchronized (other) {
            otherJson = other.wrapper.json;
        }
        long primary2 = otherJson.optLong(StringFog.decrypt("", ""));
        if (primary1 < primary2) {
            return -1;
        } else {
            if (primary1 != primary2) {
                return 1;
            }
            JSONObject json;
            synchronized (this) {
                json = this.wrapper.json;
            }
            int secondary1 = json.optInt(StringFog.decrypt("", ""));
            JSONObject json2;
            synchronized (other) {
                json2 = other.wrapper.json;
            }
            int secondary2 = json2.optInt(StringFog.decrypt("", ""));
            if (secondary1 >= secondary2) {
                return secondary1 == secondary2 ? 0 : 1;
            } else {
                return -1;
            }
        }
    }

    @SuppressWarnings("EqualsReplaceableByObjectsCall")
    @Override
    public final boolean equals(Object obj) {
        boolean equals;
        if (this == obj) {
            equals = true;
        } else {
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            SortableDataItem other = (SortableDataItem) obj;
            JsonWrapper wrapper = this.wrapper;
            String id = wrapper.id;
            JsonWrapper wrapper2 = other.wrapper;
            String id2 = wrapper2.id;
            equals = id.equals(id2);
        }
        return equals;
    }

    @Override
    public final int hashCode() {
        JsonWrapper wrapper = this.wrapper;
        String id = wrapper.id;
        if (id != null) {
            return id.hashCode();
        }
        return 0;
    }

    @Override
    public final String toString() {
        JSONObject json;
        synchronized (this) {
            json = this.wrapper.json;
        }
        String result = json.toString();
        return result;
    }

}
