package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.Arrays;

public final class ArrayExpression extends ChainableCall {
    public final ChainableCall[] items;

    public ArrayExpression(ArrayList<ChainableCall> items) {
        this.items = new ChainableCall[items.size()];
        items.toArray(this.items);
    }

    @Override
    public final ObjectValue resolve(AdRequest2 requestFilter, AdConfig4 adConfig4) {
        ArrayList<Object> result = new ArrayList<>();
        for (ChainableCall item : this.items) {
            ObjectValue pv = item.invoke(requestFilter, adConfig4);
            result.add(pv.value);
        }

        return new ObjectValue(result);
    }

    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!super.equals(o)) return false;

        ArrayExpression that = (ArrayExpression) o;

        return Arrays.equals(items, that.items);
    }

    public final int hashCode() {
        return Arrays.hashCode(items);
    }

    public final String toString() {
        return LogFormatter.appendDecrypted(new StringBuilder().append(StringFog.decrypt("", ""))
                .append(ChainableCall.joinArgs(this.items)), "", "");
    }
}
