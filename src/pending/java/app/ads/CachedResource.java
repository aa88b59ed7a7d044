package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import text.StringBuilderHelper;

public final class CachedResource {
    public final String key;
    public final byte[] data;
    public final long timestamp;

    public CachedResource(String str, byte[] bArr, long j) {
        this.key = str;
        this.data = bArr;
        this.timestamp = j;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof CachedResource) {
            return this.key.equals(((CachedResource) obj).key);
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.key.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return StringBuilderHelper.appendAndBuild(new StringBuilder().append(StringFog.decrypt("", "")).append(this.key).append('\'').append(StringFog.decrypt("", "")).append(1).append(StringFog.decrypt("", "")).append(2).append(StringFog.decrypt("", "")), this.timestamp, '}');
    }
}
