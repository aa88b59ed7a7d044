package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class DeviceInfo {

    public final String key;

    public final String value;

    public DeviceInfo(String key, String value) {
        if (key == null || key.trim().isEmpty()) {
            throw new IllegalArgumentException(StringFog.decrypt( "", ""));
        }
        if (value == null || value.trim().isEmpty()) {
            throw new IllegalArgumentException(StringFog.decrypt( "", ""));
        }
        this.key = key;
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeviceInfo)) {
            return false;
        }
        return this.key.equals(((DeviceInfo)obj).key) && this.value.equals(((DeviceInfo)obj).value);
    }

    @Override
    public final int hashCode() {
        int result = this.key.hashCode() * 31;
        result = (((this.value.hashCode() + result) * 31 + 2) * 31 + 2) * 31;
        return Long.valueOf(300000L).hashCode() + result;
    }

    @Override
    public final String toString() {
        return LogFormatter.format( "", "", "", new StringBuilder()
                .append(StringFog.decrypt("", "")).append(this.key)
                .append('\'').append(StringFog.decrypt("", "")).append(this.value)
                .append('\'').append(StringFog.decrypt("", "")).append(2)
                .append(StringFog.decrypt("", "")).append(2));
    }
}
