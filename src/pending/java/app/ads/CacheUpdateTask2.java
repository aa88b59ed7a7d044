package app.ads;

import java.util.HashMap;

import org.json.JSONObject;

public final class CacheUpdateTask2 extends BaseTask {

    public final KeyBuilder keyBuilder;
    public final JSONObject data;
    public final AdRuntimeContext runtime;
    public final WebViewCallbackRelay relay;
    public final ActivityLifecycleTracker lifecycleTracker;

    public CacheUpdateTask2(
            KeyBuilder keyBuilder,
            JSONObject data,
            AdRuntimeContext runtime,
            WebViewCallbackRelay relay,
            ActivityLifecycleTracker lifecycleTracker) {
        this.keyBuilder = keyBuilder;
        this.data = data;
        this.runtime = runtime;
        this.relay = relay;
        this.lifecycleTracker = lifecycleTracker;
    }

    @Override
    public void run() {
        KeyBuilder builder = keyBuilder;
        JSONObject payload = data;
        String key = KeyBuilder.buildKey(builder, payload);
        HashMap map = builder.primaryMap;
        ActivityAdapter adapter = (ActivityAdapter) map.get(key);
        AdRuntimeContext ctx = runtime;
        if (adapter == null) {
            adapter = new ActivityAdapter(payload, ctx);
            map.put(key, adapter);
        } else {
            adapter.runtime = ctx;
            AdNetworkConfig next = new AdNetworkConfig(payload);
            adapter.config = next;
            adapter.settings3 = next;
            TaskRunner.runOffMain(new ClassLoadTask(adapter));
        }
        adapter.relay = relay;
        adapter.listener = lifecycleTracker;
    }
}
