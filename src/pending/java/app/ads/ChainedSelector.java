package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class ChainedSelector extends ExpressionTerm {

    public final ChainableCall first;
    public final ExpressionTerm second;

    public ChainedSelector(ChainableCall first, ExpressionTerm second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final int size() {
        return second.size();
    }

    @Override
    public final int findIndex(AdRequest2 request) {
        return 0;
    }

    @Override
    public final ObjectValue select(AdRequest2 request, AdConfig4 bag) {
        while (first.invoke(request, bag).asBoolean()) {
            ObjectValue result = second.evaluate(request, bag);
            if (result.pending) {
                break;
            }
            if (result.cached) {
                return result;
            }
        }
        return new ObjectValue(null);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }

        ChainedSelector that = (ChainedSelector) obj;
        if (first != null ? !first.equals(that.first) : that.first != null) {
            return false;
        }
        return second != null ? second.equals(that.second) : that.second == null;
    }

    @Override
    public final int hashCode() {
        int result = first != null ? first.hashCode() : 0;
        return 31 * result + (second != null ? second.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return StringFog.decrypt("", "") + first + StringFog.decrypt("", "") + second;
    }
}
