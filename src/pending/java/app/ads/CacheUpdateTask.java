package app.ads;

import java.util.HashMap;

import org.json.JSONObject;

public final class CacheUpdateTask extends BaseTask {

    public final KeyBuilder cache;
    public final JSONObject json;
    public final ForwardingWebViewListener callback;

    public CacheUpdateTask(KeyBuilder key, JSONObject key2, ForwardingWebViewListener url) {
        this.cache = key;
        this.json = key2;
        this.callback = url;
    }

    @Override
    public final void run() {
        KeyBuilder keyBuilder = this.cache;
        JSONObject jsonObject = this.json;

        String key = KeyBuilder.buildKey(keyBuilder, jsonObject);
        HashMap map = keyBuilder.secondaryMap;

        ViewVisibilityTracker jsonObjects = (ViewVisibilityTracker) map.get(key);
        if (jsonObjects == null) {
            jsonObjects = new ViewVisibilityTracker(jsonObject);
            map.put(key, jsonObjects);
        } else {
            jsonObjects.loadConfig(jsonObject);
        }

        jsonObjects.listener = this.callback;
    }
}
