package app.ads;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Event tracking for a single app session. It installs an uncaught-exception hook,
 * keeps the session counter and id in a local store, listens for connectivity and
 * lifecycle changes and schedules reports on its own handler thread.
 */
public final class AdSession {

    public static final String TAG = StringFog.decrypt("", "");

    public static final String CONFIG_KEY = StringFog.decrypt("", "");
    public static final String EVENT_KEY = StringFog.decrypt("", "");
    public static final String SESSION_COUNT_KEY = StringFog.decrypt("", "");
    public static final String SESSION_ID_KEY = StringFog.decrypt("", "");

    public final TimedEventRecord sender;
    public final EventReporter2 reporter;
    public boolean reportInFlight;
    public final Handler handler;

    public final EventTracker eventTracker;
    public final SdkKeys storage;
    public final String sessionTag;

    public final ContextHolder connectivityMonitor;
    public final ParentDisabler connectivityCallback;
    public CallbackRegistration poller;

    public final Thread.UncaughtExceptionHandler defaultExceptionHandler;

    public final Context context;
    public boolean enabled;
    public final ArrayList<AdSessionListener> listeners = new ArrayList<>();
    public final TimeOffsetTracker sampler;
    public boolean tracking;

    public final ArrayList<SessionHolder> pendingTasks = new ArrayList<>();

    public AdSession(Context context, SdkSettings settings, SdkKeys storage, boolean tracking, String name, EventTracker eventTracker) {
        this.eventTracker = eventTracker;
        defaultExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new UncaughtHandler(this));

        this.storage = storage;
        this.context = context;

        CacheStore eventCache = new CacheStore(context, StringFog.decrypt("", ""), StringFog.decrypt("", ""));
        reporter = new EventReporter2(eventCache, StringFog.decrypt("", ""), StringFog.decrypt("", ""));

        String countStr = eventCache.get(SESSION_COUNT_KEY);
        int sessionCount;
        if (!TextUtils.isEmpty(countStr)) sessionCount = Integer.parseInt(countStr) + 1;
        else sessionCount = 1;

        eventCache.put(SESSION_COUNT_KEY, sessionCount + "");

        String sessionId = eventCache.get(SESSION_ID_KEY);
        if (TextUtils.isEmpty(sessionId)) {
            sessionId = UUID.randomUUID().toString();
            eventCache.put(SESSION_ID_KEY, sessionId);
        }

        String loadTimeStr = InstanceRegistry.getInstance().storage.get(RemoteConfig.LAST_LOAD_TIME_KEY);
        long lastLoadTime = !TextUtils.isEmpty(loadTimeStr) ? Long.parseLong(loadTimeStr) : 0;
        sender = new TimedEventRecord(context, settings, sessionCount, sessionId, lastLoadTime);
        connectivityMonitor = new ContextHolder(context);

        enabled = false;

        // Create handler
        HandlerThread thread = new HandlerThread(StringFog.decrypt("", ""));
        thread.start();
        Looper looper = thread.getLooper();
        handler = new Handler(looper);

        sampler = new TimeOffsetTracker(sessionCount);

        this.tracking = !tracking;

        sessionTag = name;

        synchronized (this) {
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(new ReportRunnable(this), 0);
        }

        connectivityCallback = new ParentDisabler(this);
        ConnectivityReceiver receiver = connectivityMonitor.store;
        synchronized (receiver) {
            receiver.listeners.add(connectivityCallback);
        }
        ActivityInfoProvider pollTask = new ActivityInfoProvider(this);
        poller = new CallbackRegistration(pollTask);

        LifecycleBase lifecycleObserver = LifecycleBase.getInstance();
        LifecycleListener lifecycleCallback = new LifecycleListener(this);
        synchronized (lifecycleObserver) {
            lifecycleObserver.listeners.add(lifecycleCallback);
        }

        RemoteConfig configHolder = InstanceRegistry.getInstance();
        FlagSetRunnable configListener = new FlagSetRunnable(this);
        Handler mainHandler = configHolder.mainHandler;
        if (mainHandler != null) {
            mainHandler.post(new LoadCompleteTask(configHolder, configListener));
        }
    }

    public static void clearReportInFlight(AdSession session) {
        synchronized (session) {
            session.reportInFlight = false;
        }
    }

    /**
     * Queues a report on the worker handler when the session is enabled, the SDK version
     * is known and no report is already in flight.
     */
    public static void sendPendingReport(AdSession session) {
        synchronized (session) {
            if (session.enabled) {
                SdkSettings settings = session.sender.settings;
                String sdkVersion;
                synchronized (settings) {
                    sdkVersion = settings.sdkVersion;
                }
                if (!TextUtils.isEmpty(sdkVersion)) {
                    if (!session.reportInFlight) {
                        session.reportInFlight = true;

                        SdkLog.logDebugForced(TAG, StringFog.decrypt("", ""));
                        EventReporter2 reporter = session.reporter;
                        SettingsKeys config = session.getConfig();
                        JSONObject json;
                        synchronized (config) {
                            json = config.json;
                        }
                        int maxEvents = json.optInt(StringFog.decrypt("", ""), 40);
                        PendingCallback callback = new PendingCallback(session);
                        CacheStore.getWorkerHandler().post(new PendingDispatchTask(reporter, maxEvents, callback));
                    }
                }
            }
        }
    }

    public static void flushEvents(AdSession session, ArrayList<SortableDataItem> batch, InterstitialListener callback) {
        JSONArray payload = new JSONArray();
        for (SortableDataItem container : batch) {
            JSONObject entry;
            synchronized (container) {
                entry = container.wrapper.json;
            }

            if (!entry.has(StringFog.decrypt("", ""))) {
                try {
                    entry.put(StringFog.decrypt("", ""), entry.optLong(JsonKeys.TIMESTAMP_KEY));
                } catch (JSONException ignored) {
                }
            }

            if (session.sampler.tryAdjust(entry)) {
                EventReporter2 reporter = session.reporter;
                EventWrapper wrapper = container.wrapper;
                // waits for any work currently holding the reporter's lock
                synchronized (reporter) {
                }
                CacheStore.getWorkerHandler().post(new ReporterEntryTask(reporter, wrapper, null));
            }
            payload.put(entry);
        }

        TimedEventRecord sender = session.sender;
        boolean connected = session.connectivityMonitor.store.isConnected();
        FlushCallback onDone = new FlushCallback(session, payload, batch, callback);
        sender.handler.post(new SendBatchTask(sender, connected, payload, onDone));
    }

    public final synchronized void stop() {
        enabled = false;

        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }

        ConnectivityReceiver store = connectivityMonitor.store;
        store.context.unregisterReceiver(store);
        connectivityMonitor.stopped = true;

        if (connectivityCallback != null) {
            ConnectivityReceiver receiver = connectivityMonitor.store;
            synchronized (receiver) {
                receiver.listeners.remove(connectivityCallback);
            }
        }

        poller.stop();
        poller = null;
    }

    public final void start() {
        try {
            tracking = true;
            TaskRunner.submit(new SendEventTask(this));
            synchronized (this) {
                if (handler != null) {
                    handler.removeCallbacksAndMessages(null);
                }
                scheduleReport(true);
            }
        } catch (Exception e) {
            LogHelper.logError(TAG, StringFog.decrypt("", ""), e, false);
        }
    }

    /**
     * Hands the event to a snapshot of the registered listeners when tracking is enabled.
     */
    public final void dispatchEvent(JSONObject event) {
        AdTracker tracker = AdTracker.getInstance();
        boolean trackingEnabled;
        synchronized (tracker) {
            trackingEnabled = tracker.trackingEnabled;
        }
        if (!trackingEnabled) {
            return;
        }

        final ArrayList<AdSessionListener> listenersSnapshot;
        synchronized (this) {
            listenersSnapshot = new ArrayList<>(listeners);
        }
        TaskRunner.execute(new EventDispatchTask(listenersSnapshot, event));
    }

    public final synchronized SettingsKeys getConfig() {
        return InstanceRegistry.getInstance().interstitialConfig;
    }

    /**
     * Logs the event and, unless its name is in the configured event names, posts it to the
     * sender together with the current connectivity state.
     */
    public final void sendEvent(String eventName, JSONObject jsonData, JSONObject jsonMeta, ContainsAdTask callback) {
        StringBuilder builder = new StringBuilder();
        LogHelper.appendMessage("", "", eventName, builder);
        SdkLog.logDebug(TAG, TAG, LogHelper.finishMessage(builder, "", ""), jsonData, true);

        try {
            if (!getConfig().getEventNames().contains(eventName)) {
                SdkLog.logDebugForced(TAG, StringFog.decrypt("", "") + eventName);
                TimedEventRecord sender = this.sender;
                ConnectivityReceiver receiver = connectivityMonitor.store;
                boolean connected;
                synchronized (receiver) {
                    connected = receiver.connected;
                }
                CallContext callContext = new CallContext(this, callback);
                synchronized (sender) {
                    sender.handler.post(new EventPostTask(sender, eventName, jsonData, jsonMeta, connected, callContext));
                }
                return;
            }
            SdkLog.logDebugForced(TAG, StringFog.decrypt("", "") + eventName + StringFog.decrypt("", ""));
        } catch (Exception e) {
            LogHelper.logErrorDetailed(TAG, StringFog.decrypt("", ""), e, false, false, true);
        }

    }

    public final synchronized void addTask(SessionHolder task) {
        pendingTasks.add(task);
    }

    /**
     * Adds a listener to the currently registered event listeners.
     */
    public final synchronized void addListener(AdSessionListener listener) {
        listeners.add(listener);
    }

    /**
     * With {@code startup} set, restarts the report runnable on the session handler right away;
     * otherwise queues a check of the stored events on the worker handler.
     */
    public final synchronized void scheduleReport(boolean startup) {
        if (startup) {
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(new ReportRunnable(this), 0);
        } else {
            EventReporter2 reporter = this.reporter;
            ParentRef parentRef = new ParentRef(this);
            CacheStore.getWorkerHandler().post(new StorageLookupRunnable(reporter, parentRef));
        }
    }
}
