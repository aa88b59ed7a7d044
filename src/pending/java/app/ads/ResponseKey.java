package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import util.HashUtils;

public final class ResponseKey {
    public final boolean enabled;
    public final List items;
    public final String name;
    public final String label;

    public ResponseKey(boolean z, List list, String str, String str2) {
        this.enabled = z;
        this.items = Collections.unmodifiableList(new ArrayList(list));
        this.name = str;
        this.label = str2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ResponseKey.class != obj.getClass()) {
            return false;
        }
        ResponseKey responseKey = (ResponseKey) obj;
        boolean z = responseKey.enabled;
        if (this.enabled != z) {
            return false;
        }
        if (!this.items.equals(responseKey.items)) {
            return false;
        }
        String str3 = this.name;
        String str4 = responseKey.name;
        if (str3 != null) {
            if (!str3.equals(str4)) {
                return false;
            }
        } else {
            if (str4 != null) {
                return false;
            }
        }
        String str5 = this.label;
        String str6 = responseKey.label;
        if (str5 != null) {
            return str5.equals(str6);
        }
        if (str6 == null) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.items.hashCode() + ((this.enabled ? 1 : 0) * 31);
        int i = 0;
        String str = this.name;
        int hashCode2 = (hashCode * 31) + (str != null ? str.hashCode() : 0);
        String str2 = this.label;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return (hashCode2 * 31) + i;
    }

    @Override
    public final String toString() {
        StringBuilder u = new StringBuilder(StringFog.decrypt("", ""));
        u.append(this.enabled);
        u.append(StringFog.decrypt("", ""));
        u.append(this.items);
        u.append(StringFog.decrypt("", ""));
        u.append(this.name);
        u.append('\'');
        u.append(StringFog.decrypt("", ""));
        return HashUtils.finish(u, this.label, "'}");
    }
}
