package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import qp.jf.Strings;

public final class ScanConfig {

    public final boolean recursive;
    public final boolean cacheable;
    public final List excludedTypes;

    public ScanConfig(boolean recursive, boolean cacheable, ArrayList excludedTypes) {
        this.recursive = recursive;
        this.cacheable = cacheable;
        this.excludedTypes = Collections.unmodifiableList(new ArrayList(excludedTypes));
    }

    @SuppressWarnings("EqualsReplaceableByObjectsCall")
    @Override
    public final boolean equals(Object object) {
        boolean result;
        if (this == object) {
            result = true;
        } else {
            result = false;
            if (object != null) {
                if (this.getClass() == object.getClass()) {
                    ScanConfig spec = (ScanConfig) object;
                    if (this.recursive != spec.recursive) {
                        result = false;
                    } else {
                        if (this.cacheable != spec.cacheable) {
                            result = false;
                        } else {
                            List types1 = this.excludedTypes;
                            List types2 = spec.excludedTypes;
                            result = types1.equals(types2);
                        }
                    }
                }
            }
        }
        return result;
    }

    @Override
    public final int hashCode() {
        int expr1 = this.recursive ? 1 : 0;
        int expr2 = this.cacheable ? 1 : 0;
        List types = this.excludedTypes;
        int hash = types.hashCode();
        return hash + 31 * (expr2 + 31 * expr1);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(StringFog.decrypt("", ""));
        sb.append(this.recursive);
        sb.append(StringFog.decrypt("", ""));
        sb.append(this.cacheable);
        sb.append(StringFog.decrypt("", ""));
        return Strings.appendList(sb, this.excludedTypes, '}');
    }

}
