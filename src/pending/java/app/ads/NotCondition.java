package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class NotCondition extends ChainableCall {

    public final ChainableCall inner;

    public NotCondition(ChainableCall inner) {
        this.inner = inner;
    }

    @Override
    public final ObjectValue resolve(AdRequest2 scope, AdConfig4 config) {
        return new ObjectValue(!this.inner.evaluate(scope, config).asBoolean());
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!super.equals(obj)) {
            return false;
        } else {
            NotCondition other = (NotCondition)obj;
            return this.inner != null ? this.inner.equals(other.inner) : other.inner == null;
        }
    }

    @Override
    public final int hashCode() {
        int result = NotCondition.class.hashCode() * 31;
        return result + (this.inner != null ? this.inner.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return StringFog.decrypt("", "") + this.inner;
    }
}
