package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.ironsource.adqualitysdk.sdk.i.ufee7;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Gets the element at the given key or index from the value of the first operand, which may be a
 * JSON object, JSON array, map, list or array.
 */
public final class JsonPathEvaluator extends PairSource {

    public JsonPathEvaluator(ChainableCall base, ChainableCall element) {
        super(base, element);
    }

    @Override
    public ObjectValue resolve(AdRequest2 adRequest, AdConfig4 adConfig4) {
        ObjectValue keyWrapper = second.invoke(adRequest, adConfig4);

        ObjectValue baseWrapper = first.invoke(adRequest, adConfig4);
        Object baseValue = baseWrapper.value;
        if (baseValue instanceof JSONObject) {
            String keys = (String) keyWrapper.value;
            Object objValue = ((JSONObject) baseValue).opt(keys);
            return new ObjectValue(objValue);
        } else if (baseValue instanceof JSONArray) {
            int keys = keyWrapper.asNumber().intValue();
            Object objValue = ((JSONArray) baseValue).opt(keys);
            return new ObjectValue(objValue);
        } else if (baseValue instanceof Map) {
            Object objValue = ((Map) baseValue).get(keyWrapper.value);
            return new ObjectValue(objValue);
        } else if (baseValue instanceof List) {
            int keys = keyWrapper.asNumber().intValue();
            Object objValue = ((List) baseValue).get(keys);
            return new ObjectValue(objValue);
        } else if (baseValue.getClass().isArray()) {
            int keys = keyWrapper.asNumber().intValue();
            Object objValue = ((Object[]) baseValue)[keys];
            return new ObjectValue(objValue);
        } else {
            throw new ufee7(adConfig4, adRequest,
                    StringFog.decrypt("", "") + this + StringFog.decrypt("", "") + baseValue,
                    null);
        }
    }
}
