package app.ads;

import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class ObjectValue {
    public final Object value;
    public boolean closed = false;
    public boolean pending = false;
    public boolean cached = false;

    public ObjectValue(Object value) {
        this.value = value;
    }

    public final Number asNumber() {
        if (value instanceof Integer) {
            return (Integer) value;
        }

        if (value instanceof Long) {
            return (Long) value;
        }

        if (value instanceof Double) {
            return (Double) value;
        }

        return null;
    }

    public final boolean asBoolean() {
        if (value == null) {
            return false;
        }

        if (value instanceof Boolean) {
            return (Boolean) value;
        }

        if (value instanceof Integer) {
            return (Integer) value != 0;
        }

        if (value instanceof Long) {
            return (Long) value != 0;
        }

        if (value instanceof Double) {
            return (Double) value != 0.0;
        }

        if (value instanceof String) {
            return !TextUtils.isEmpty((String) value);
        }

        return true;
    }

    @Override
    public final String toString() {
        if (value instanceof String) {
            return LogFormatter.appendAndBuild(new StringBuilder().append(StringFog.decrypt("", ""))
                    .append(value), "NQ==\n", "F3NONGUEM0Q=\n");
        }

        return "" + value;
    }
}
