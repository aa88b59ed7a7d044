package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

public abstract class PairSource extends ChainableCall {
    public final ChainableCall first;
    public final ChainableCall second;

    public PairSource(final ChainableCall a, final ChainableCall b) {
        this.first = a;
        this.second = b;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) return true;
        if (!super.equals(obj)) return false;
        final PairSource that = (PairSource) obj;
        if (this.first != null ? !this.first.equals(that.first) : that.first != null) return false;
        return second != null ? second.equals(that.second) : that.second == null;
    }

    @Override
    public int hashCode() {
        int result = this.first != null ? this.first.hashCode() : 0;
        result = 31 * result + (this.second != null ? this.second.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return StringHelper.finish(new StringBuilder().append(this.first.toString())
                        .append(StringFog.decrypt("", ""))
                        .append(this.second.toString()),
                "", "");
    }
}
