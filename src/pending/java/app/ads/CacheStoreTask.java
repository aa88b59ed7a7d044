package app.ads;

import java.util.HashMap;

import org.json.JSONObject;

public final class CacheStoreTask extends BaseTask {

    public final KeyBuilder keyBuilder;
    public final JSONObject data;
    public final RequestPair requestPair;
    public final ViewEventDispatcher dispatcher;

    public CacheStoreTask(KeyBuilder keyBuilder, JSONObject data, RequestPair requestPair, ViewEventDispatcher dispatcher) {
        this.keyBuilder = keyBuilder;
        this.data = data;
        this.requestPair = requestPair;
        this.dispatcher = dispatcher;
    }

    @Override
    public void run() {
        KeyBuilder builder = keyBuilder;
        JSONObject payload = data;
        String key = KeyBuilder.buildKey(builder, payload);
        HashMap tertiary = builder.tertiaryMap;
        AdTask task = (AdTask) tertiary.get(key);
        RequestPair pair = requestPair;
        if (task == null) {
            task = new AdTask(payload, pair);
            tertiary.put(key, task);
        } else {
            task.config = new AdConfig2(payload);
            task.pair = pair;
        }
        task.dispatcher = dispatcher;
    }
}
