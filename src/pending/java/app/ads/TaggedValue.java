package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class TaggedValue {
    public final Tag tag;
    public final String value;

    public TaggedValue(Tag tag, String value) {
        this.tag = tag;
        this.value = value;
    }

    @Override
    public final String toString() {
        return this.tag + StringFog.decrypt("", "") + this.value;
    }
}
