package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class Session {

    public static final String PRIMARY_KEY_NAME;
    public static final String SECONDARY_KEY_NAME;
    public static final String TERTIARY_KEY_NAME;

    public final String adUnitKey;
    public final String placementKey;
    public final String sessionKey;
    public final String userKey;
    public final String deviceKey;
    public final String eventKey;

    static {
        PRIMARY_KEY_NAME = StringFog.decrypt("", "");
        SECONDARY_KEY_NAME = StringFog.decrypt("", "");
        TERTIARY_KEY_NAME = StringFog.decrypt("", "");
    }

    public final List requiredKeys;
    public final ArrayList optionalKeys;
    public JSONObject extras;
    public final JSONObject defaults;

    public Session() {
        String[] requiredKeysArray = new String[3];
        requiredKeysArray[0] = StringFog.decrypt("", "");
        requiredKeysArray[1] = StringFog.decrypt("", "");
        requiredKeysArray[2] = "";
        adUnitKey = StringFog.decrypt("", "");
        placementKey = StringFog.decrypt("", "");
        sessionKey = StringFog.decrypt("", "");
        userKey = StringFog.decrypt("", "");
        deviceKey = StringFog.decrypt("", "");
        eventKey = StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        this.requiredKeys = Arrays.asList(requiredKeysArray);
        optionalKeys = new ArrayList();

        extras = new JSONObject();
        defaults = new JSONObject();

        String[] allKeys = new String[4];
        allKeys[0] = StringFog.decrypt("", "");
        allKeys[1] = StringFog.decrypt("", "");
        allKeys[2] = StringFog.decrypt("", "");
        allKeys[3] = StringFog.decrypt("", "");
        List list = Arrays.asList(allKeys);
        try {
            Iterator iterator = list.iterator();
            for (; iterator.hasNext(); ) {
                String key = (String) iterator.next();
                String val = StringFog.decrypt("", "");
                defaults.put(key, val);
            }
        } catch (JSONException ignored) {
        }

    }
}
