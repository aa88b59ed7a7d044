package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class EqualityPolicy extends BasePolicy {

    public EqualityPolicy(ChainableCall ref, ChainableCall text) {
        super(ref, text);
    }

    @Override
    public final String label() {
        return StringFog.decrypt("", "");
    }

    @Override
    public final boolean isDefault(int result) {
        return result == 0;
    }

    @Override
    public final boolean sameRef(Object a, Object b) {
        return a == b;
    }

    @Override
    public final boolean sameText(String a, String b) {
        return a.equals(b);
    }
}
