package app.ads;

import android.app.Activity;
import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AdConfig4 {
    public static final String LOG_TAG = StringFog.decrypt("", "");
    public static final String EVENT_LOAD = StringFog.decrypt("", "");
    public static final String EVENT_SHOW = StringFog.decrypt("", "");
    public static final String EVENT_CLICK = StringFog.decrypt("", "");
    public static final String KEY_ERROR = StringFog.decrypt("", "");
    public static final String KEY_SESSION_ID;
    public static final String KEY_FLAG;
    public static final String KEY_VALUE;
    public static final String KEY_NAME;
    public static final String KEY_ENABLED;
    public static final String KEY_TYPE;
    public static final String KEY_FIRST_ID;
    public static final String KEY_SECOND_ID;
    public static final String KEY_THIRD_ID;
    public final ConfigLayer settings;
    public final AdRequest2 context;
    public final FunctionDispatcher loader;
    public final AdapterBase2 classLoader;
    public AdInvocationContext uiHelper;
    public final AdSessionManager sessionState;
    public final KeyBuilder pendingQueue;
    public JSONObject params;
    public CallbackRegistration config;
    public ActivityLifecycleListener adIdentifier = null;

    static {
        StringFog.decrypt("", "");
        KEY_SESSION_ID = StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        KEY_FLAG = StringFog.decrypt("", "");
        KEY_VALUE = StringFog.decrypt("", "");
        KEY_NAME = StringFog.decrypt("", "");
        KEY_ENABLED = StringFog.decrypt("", "");
        KEY_TYPE = StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        KEY_FIRST_ID = StringFog.decrypt("", "");
        KEY_SECOND_ID = StringFog.decrypt("", "");
        KEY_THIRD_ID = StringFog.decrypt("", "");
    }

    public AdConfig4(AdSessionManager sessionState, FunctionDispatcher loader, AdapterBase2 classLoader, ConfigLayer settings, AdRequest2 parentScope) {
        this.settings = settings;
        AdRequest2 thisScope = new AdRequest2(new HashMap(), parentScope, null, null, true);
        thisScope.runtime = this;
        this.context = thisScope;
        ArrayList<String> ids = settings.collectItems();

        for (String id : ids) {
            this.context.variables.put(id, null);
        }

        parentScope.assign(this, settings.header.name);
        this.loader = loader;
        this.classLoader = classLoader;
        this.uiHelper = new AdInvocationContext(this);
        this.sessionState = sessionState;
        this.pendingQueue = new KeyBuilder();
    }

    public final String getSessionId() {
        return this.sessionState.config.instanceId + StringFog.decrypt("", "") + this.settings.header.name;
    }

    public final JSONObject prepareEventPayload(JSONObject event) {
        String eventName = event.optString(KEY_NAME);
        event.remove(KEY_NAME);
        if (event.optBoolean(KEY_FLAG)) {
            AdSessionManager manager = this.sessionState;
            AdNetworkInfo adNetworkInfo;
            synchronized (manager) {
                adNetworkInfo = manager.adNetworkInfo;
            }
            if (adNetworkInfo != null) {
                if (!TextUtils.isEmpty(adNetworkInfo.endpoint)) {
                    event.remove(KEY_FLAG);

                    try {
                        event.put(KEY_VALUE, eventName + adNetworkInfo.endpoint);
                    } catch (JSONException e) {
                    }
                }

                if (adNetworkInfo.enabled) {
                    try {
                        event.put(KEY_ENABLED, true);
                    } catch (JSONException e) {
                    }
                }
            }
        }

        Iterator<String> keys = event.keys();

        while(keys.hasNext()) {
            String key = keys.next();
            Object rawValue = event.opt(key);

            if (rawValue instanceof String) {
                String strValue = (String)rawValue;

                if (strValue.endsWith(StringFog.decrypt("", ""))) {
                    String resolved = this.resolveClassName(strValue);
                    if (resolved == null) {
                        String sessionId = this.getSessionId();
                        StringBuilder builder = new StringBuilder();
                        LogFormatter.appendPrefixed("", "", strValue, builder);
                        String message = LogFormatter.finish(builder, "", "");
                        int flag = ErrorLogger.defaultFlag;
                        String tag = LogFormatter.build("", "", sessionId, new StringBuilder());
                        AdLog.logInfo(tag, tag, message, false);
                        return null;
                    }

                    try {
                        event.put(key, resolved);
                    } catch (JSONException e) {
                    }
                }
            } else if (rawValue instanceof JSONArray) {
                try {
                    List<String> strings = JsonUtils.toList((JSONArray)rawValue);
                    ArrayList<String> resolvedStrings = this.resolveClassNames(strings);
                    event.put(key, new JSONArray(resolvedStrings));
                } catch (JSONException e) {
                }
            }
        }

        return event;
    }

    public final String resolveClassName(String varName) {
        String end = StringFog.decrypt("", "");
        int endIndex = varName.length() - end.length();
        String className = varName.substring(0, endIndex);
        AdapterBase2 loader = this.classLoader;
        Class classObj = null;

        try {
            if (LogFormatter.class.getName().equals("")) {
                classObj = loader.loadClass(className, false);
            } else {
                classObj = loader.findClass(className);
            }
        } catch (Throwable e) {
        }

        return classObj != null ? classObj.getName() : null;
    }

    public final ArrayList<String> resolveClassNames(List<String> varNames) {
        ArrayList<String> results = new ArrayList();

        for (String varName : varNames) {
            if (varName.endsWith(StringFog.decrypt("", ""))) {
                String resolved = this.resolveClassName(varName);
                if (resolved != null) {
                    results.add(resolved);
                }
            } else {
                results.add(varName);
            }
        }
        return results;
    }

    public final JSONObject buildSessionParams() {
        AdSessionManager sm = this.sessionState;
        JSONObject result = new JSONObject();

        try {
            result.put(JsonKeys.KEY_APP_ID, sm.config.appId);
            result.put(JsonKeys.KEY_DEVICE_INFO, sm.deviceInfo.describe());
            result.put(JsonKeys.KEY_VERSION, sm.config.version);
        } catch (JSONException e) {
            String m = StringFog.decrypt("", "") + e.getLocalizedMessage();
            AdLog.logErrorUnfiltered(LOG_TAG, m);
        }

        return result;
    }

    public final void handleCallback(String eventName, AdInfo adInfo) {
        JSONObject eventParams = prepareEventPayload(adInfo.extras);
        if (eventParams == null) {
            return;
        }

        if (!eventParams.has(StringFog.decrypt("", ""))) {
            return;
        }

        String idValue = StringFog.decrypt("", "");
        CallbackType type = CallbackType.fromValue(eventParams.optString(idValue, null));
        byte eventIndex = -1;
        switch (eventName.hashCode()) {
            case -1655966961:
                if (eventName.equals(EVENT_LOAD)) {
                    eventIndex = 0;
                }
                break;
            case -787751952:
                if (eventName.equals(EVENT_CLICK)) {
                    eventIndex = 2;
                }
                break;
            case 3619493:
                if (eventName.equals(EVENT_SHOW)) {
                    eventIndex = 1;
                }
        }

        String networkId = null;
        switch (eventIndex) {
            case 0:
                networkId = eventParams.optString(KEY_FIRST_ID, null);
                break;
            case 1:
                networkId = eventParams.optString(KEY_SECOND_ID, null);
                break;
            case 2:
                networkId = eventParams.optString(KEY_THIRD_ID, null);
        }

        if (type != null) {
            CallbackDispatcher manager = CallbackDispatcher.getInstance();
            synchronized(manager) {
                manager.handler.post(new CacheStoreRunnable(manager, networkId, type));
            }
        }
        return;
    }

    public final void dispatchEvent(String eventName, JSONObject event) {
        int adType;
        if (eventName.equals(StringFog.decrypt("", ""))) {
            EventBus eventBus = this.sessionState.eventSink;
            adType = event.optInt(JsonKeys.KEY_AD_TYPE);
            if (eventBus.forwarder != null) {
                String appId = event.optString(JsonKeys.KEY_APP_ID);
                ISAdQualityAdType nativeType = ISAdQualityAdType.fromInt(adType);
                eventBus.forwarder.adDisplayed(appId, nativeType);
            }
        } else if (eventName.equals(StringFog.decrypt("", ""))) {
            EventBus eventBus = this.sessionState.eventSink;
            if (eventBus.forwarder != null) {
                String appId = event.optString(JsonKeys.KEY_APP_ID);
                adType = event.optInt(JsonKeys.KEY_AD_TYPE);
                ISAdQualityAdType nativeType = ISAdQualityAdType.fromInt(adType);
                eventBus.forwarder.adClosed(appId, nativeType);
            }
        }

        JSONObject combinedEvent = this.buildSessionParams();
        JsonUtils.mergeJson(combinedEvent, event, false);
        JSONObject finalEvent = JsonUtils.copyJson(combinedEvent, false);
        if (eventName.equals(JsonKeys.EVENT_LOAD)) {
            EventBus eventBus = this.sessionState.eventSink;
            String evtType = EventBus.TYPE_LOAD;
            eventBus.handler.post(new EventDispatchTask2(eventBus, evtType, finalEvent));
        } else if (eventName.equals(JsonKeys.EVENT_SHOW)) {
            EventBus eventBus = this.sessionState.eventSink;
            String evtType = EventBus.TYPE_SHOW;
            eventBus.handler.post(new EventDispatchTask2(eventBus, evtType, finalEvent));
        } else if (eventName.equals(JsonKeys.EVENT_CLICK)) {
            EventBus eventBus = this.sessionState.eventSink;
            String evtType = EventBus.TYPE_CLICK;
            eventBus.handler.post(new EventDispatchTask2(eventBus, evtType, finalEvent));
        } else if (eventName.equals(JsonKeys.EVENT_CLOSE)) {
            EventBus eventBus = this.sessionState.eventSink;
            String evtType = EventBus.TYPE_CLOSE;
            eventBus.handler.post(new EventDispatchTask2(eventBus, evtType, finalEvent));
        } else if (eventName.equals(JsonKeys.EVENT_FAIL)) {
            EventBus eventBus = this.sessionState.eventSink;
            String evtType = EventBus.TYPE_FAIL;
            eventBus.handler.post(new EventDispatchTask2(eventBus, evtType, finalEvent));
        } else if (eventName.equals(JsonKeys.EVENT_REWARD)) {
            EventBus eventBus = this.sessionState.eventSink;
            String evtType = EventBus.TYPE_REWARD;
            eventBus.handler.post(new EventDispatchTask2(eventBus, evtType, finalEvent));
        } else if (eventName.equals(JsonKeys.EVENT_ERROR)) {
            EventBus eventBus = this.sessionState.eventSink;
            String evtType = EventBus.TYPE_ERROR;
            eventBus.handler.post(new EventDispatchTask2(eventBus, evtType, finalEvent));
        } else {
            EventBus eventBus = this.sessionState.eventSink;
            eventBus.handler.post(new EventDispatchTask2(eventBus, eventName, event));
        }
    }

    public static JSONObject buildActivityParams(AdConfig4 env, Activity activity) {
        AdSessionManager sm = env.sessionState;
        JSONObject object = new JSONObject();

        try {
            object.put(JsonKeys.KEY_APP_ID, sm.config.appId);
            object.put(JsonKeys.KEY_VERSION, sm.config.version);
            object.put(JsonKeys.KEY_DEVICE_INFO, sm.deviceInfo.describe());
            object.put(StringFog.decrypt("", ""), activity.getClass().getName());
        } catch (JSONException e) {
            String m = StringFog.decrypt("", "");
            AdLog.logErrorUnfiltered(LOG_TAG, m);
        }

        return object;
    }

    public static boolean isAllowedActivity(AdConfig4 env, Activity activity, ArrayList<String> activities) {
        return activities.isEmpty() || activities.contains(activity.getClass().getName());
    }

    public static void processLoad(AdConfig4 scope, String argument, boolean listCheck, boolean locExtraBool, List<Object> parameters) {
        try {
            MacroEntry entry = scope.settings.findMacro(argument);
            if (entry != null) {
                String contractId = entry.functionName;
                TemplateNode template = scope.settings.findFunction(contractId);
                if (template == null) {
                    String message = StringFog.decrypt("", "") + argument;
                    new com.ironsource.adqualitysdk.sdk.i.ScriptErrorReport(scope, null, contractId, message).send(scope.getSessionId());
                } else {
                    if (listCheck == entry.listCheck && locExtraBool == entry.locExtraBool) {
                        AdTracker tracker = AdTracker.getInstance();
                        synchronized(tracker) {
                            locExtraBool = tracker.loggingEnabled;
                        }

                        if (locExtraBool) {
                            String sessionId = scope.getSessionId();
                            int flag = ErrorLogger.defaultFlag;
                            String logMessage = StringFog.decrypt("", "") + sessionId;
                            AdLog.logInfo(logMessage, logMessage, argument, false);
                        }

                        AdRequest2 invocationContext = scope.context;
                        template.invoke(invocationContext, invocationContext.root, scope, parameters);
                    }

                }
            }
        } catch (Throwable e) {
            ErrorLogger.logError(scope.getSessionId(), text.MessageBuilder.build("", "", argument), e, null);
        }

    }
}
