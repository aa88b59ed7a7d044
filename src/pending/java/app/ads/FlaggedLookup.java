package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class FlaggedLookup extends DelegatingResolver {
    public FlaggedLookup(ChainableCall delegate) {
        super(delegate);
    }

    @Override
    public final ObjectValue resolve(Scope scope, Environment2 environment2) {
        ObjectValue result = super.resolve(scope, environment2);
        result.cached = true;
        return result;
    }

    @Override
    public final String toString() {
        String t;
        if (delegate != null) {
            t = StringFog.decrypt("", "") + super.toString();
        } else {
            t = StringFog.decrypt("", "");
        }
        return t;
    }
}
