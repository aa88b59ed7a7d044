package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.ironsource.adqualitysdk.sdk.i.ufee7;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PutOperation extends PairSource {

    public final ChainableCall valueExpr;

    public PutOperation(ChainableCall targetFn, ChainableCall valueExpr, ChainableCall keyExpr) {
        super(targetFn, valueExpr);
        this.valueExpr = keyExpr;
    }

    @Override
    public final ObjectValue resolve(AdRequest2 makeFn, AdConfig4 adTraceParams) {
        ObjectValue valueCall = second.invoke(makeFn, adTraceParams);
        ObjectValue valueValue = valueExpr.invoke(makeFn, adTraceParams);
        try {
            Object o = this.first.invoke(makeFn, adTraceParams).value;
            if (o instanceof JSONObject) {
                ((JSONObject) o).put((String) valueCall.value, valueValue.value);
            } else if (o instanceof JSONArray) {
                ((JSONArray) o).put(valueCall.asNumber().intValue(), valueValue.value);
            } else if (o instanceof Map) {
                ((Map) o).put(valueCall.value, valueValue.value);
            } else if (o instanceof List) {
                ((List) o).set(valueCall.asNumber().intValue(), valueValue.value);
            } else if (o.getClass().isArray()) {
                ((Object[]) o)[valueCall.asNumber().intValue()] = valueValue.value;
            } else {
                throw new ufee7(adTraceParams, makeFn, StringFog.decrypt("", "") + this + StringFog.decrypt("", "") + o, null);
            }
        } catch (JSONException je) {
            throw new ufee7(adTraceParams, makeFn, LogFormatter.format(new StringBuilder().append(StringFog.decrypt("", "")).append(this), "", ""), je);
        }
        return valueValue;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!super.equals(o)) {
            return false;
        } else {
            PutOperation other = (PutOperation) o;
            ChainableCall value = this.valueExpr;
            ChainableCall otherValue = other.valueExpr;
            return value != null ? value.equals(otherValue) : otherValue == null;
        }
    }

    @Override
    public final int hashCode() {
        return (((super.hashCode() * 31) + (this.valueExpr != null ? this.valueExpr.hashCode() : 0)));
    }

    @Override
    public final String toString() {
        return super.toString() + StringFog.decrypt("", "") + this.valueExpr.toString();
    }
}
