package app.ads;

import android.content.Context;
import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

public final class AdSessionManager {
    public final Context context;
    public final AdConfig3 config;
    public final ArrayList<AdConfig4> sessions;
    public final EventBus eventSink;
    public final AdapterBase2 deviceInfo;
    public final FunctionDispatcher loader;
    public AdNetworkInfo session;

    public AdSessionManager(Context context, AdConfig3 config, EventBus listPlacementsResponse, FunctionDispatcher listPlacementsRequest, AdapterBase2 adapterBase2) {
        this.config = config;
        this.eventSink = listPlacementsResponse;
        this.loader = listPlacementsRequest;
        this.deviceInfo = adapterBase2;
        this.context = context.getApplicationContext();
        this.sessions = new ArrayList();
    }

    public final void release() {
        Iterator iterator = this.sessions.iterator();
        while (iterator.hasNext()) {
            AdConfig4 next = (AdConfig4) iterator.next();
            KeyBuilder keyBuilder = next.keyBuilder;
            keyBuilder.getClass();
            TaskRunner.execute(new ClearPrimaryMapTask(keyBuilder));
            KeyBuilder keyBuilder2 = next.keyBuilder;
            keyBuilder2.getClass();
            TaskRunner.execute(new FlushPendingRunnable(keyBuilder2));
            KeyBuilder keyBuilder3 = next.keyBuilder;
            keyBuilder3.getClass();
            TaskRunner.execute(new ClearSecondaryMapTask(keyBuilder3));
            ActivityLifecycleListener lifecycleListener = next.lifecycleListener;
            if (lifecycleListener != null) {
                LifecycleBase lifecycleBase = LifecycleBase.getInstance();
                synchronized (lifecycleBase) {
                    lifecycleBase.listeners.remove(lifecycleListener);
                }
                next.lifecycleListener = null;
            }
            CallbackRegistration registration2 = next.registration;
            if (registration2 != null) {
                registration2.unregister();
                next.registration = null;
            }
            next.pendingState = null;
        }
        TaskRunner.execute(new ClearSessionsTask(this));
    }

    public final String resolveConfigValue() {
        AdapterBase2 deviceInfo = this.deviceInfo;
        String deviceId = deviceInfo.getDeviceId();
        String result = null;
        if (!TextUtils.isEmpty(deviceId) &&
                !StringFog.decrypt("", "").equals(deviceId) &&
                !StringFog.decrypt("", "").equals(deviceId)) {
            String sessionId = deviceInfo.getDeviceId();
            AdConfig3 config = this.config;
            if (config.sessionId == null) {
                JSONObject valuesJson = config.json.optJSONObject(AdConfig3.KEY_VALUES);
                Map<String, String> values = null;
                if (valuesJson != null) {
                    values = new LinkedHashMap<>();
                    Iterator<String> keyIterator = valuesJson.keys();
                    while (keyIterator.hasNext()) {
                        String key = keyIterator.next();
                        values.put(key, valuesJson.optString(key, result));
                    }
                }
                if (values != null) {
                    ArrayList<String> sortedKeys = new ArrayList<>(values.keySet());
                    Collections.sort(sortedKeys, new KeyOrderComparator());
                    for (String key : sortedKeys) {
                        if (LogFormatter.compareValues(sessionId, key) >= 0) {
                            result = values.get(key);
                        }
                    }
                    config.sessionId = result;
                }
            }
            return config.sessionId;
        }
        return null;
    }

    public final synchronized ArrayList<AdConfig4> getPendingCopy() {
        return (this.sessions != null) ? new ArrayList<>(this.sessions) : new ArrayList<>();
    }

    public final ErrorChain buildChain(ErrorDetails errorDetails) {
        if (errorDetails != null) {
            ErrorDetails parentDetails = (ErrorDetails) this.config.getUnits().get(errorDetails.parentKey);
            return new ErrorChain(errorDetails, buildChain(parentDetails));
        }
        return null;
    }
}
