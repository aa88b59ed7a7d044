package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class FallbackChain extends BinaryPairBase {
    public FallbackChain(ChainableCall left, ChainableCall right) {
        super(left, right);
    }

    @Override
    public final ObjectValue resolve(AdRequest2 seq, AdConfig4 ctx) {
        ObjectValue res = this.left.invoke(seq, ctx);
        return res.asBoolean() ? res : this.right.invoke(seq, ctx);
    }

    @Override
    public final String getOperator() {
        return StringFog.decrypt("", "");
    }
}
