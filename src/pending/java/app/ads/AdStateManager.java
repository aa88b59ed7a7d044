package app.ads;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdStateManager {
    public ArrayList order;
    public final WindowStore config;
    public final HashMap entries;
    public ListenerHolder queue;
    public RequestQueue session;

    public AdStateManager(WindowStore config) {
        this.config = config;
        HashMap<String, LogEntry> lruCache = new HashMap<>();
        this.entries = lruCache;
        new Handler(Looper.getMainLooper());
    }

    public static ArrayList getLowerNames(boolean lowercase) {
        ArrayList<String> lower = new ArrayList<>();
        if (!lowercase) {
            lower.add(ClassProbe.KEY.toLowerCase());
        } else {
            for (String name : (List<String>) ClassProbe.NAMES) {
                lower.add(name.toLowerCase());
            }
        }
        return lower;
    }

    public static void dispatch(AdStateManager manager, String key, LogEntry entry) {
        RequestQueue requestQueue = manager.session;
        if (requestQueue != null) {
            State state = entry.state;
            if (state != State.d && state != State.e && state != State.c && !requestQueue.stopped) {
                String tag = StringConstants.tag;
                requestQueue.lastActivity = SystemClock.elapsedRealtime();
                requestQueue.deviceKey = DeviceKeys.getKey(requestQueue.contextHandle.host);
                if (requestQueue.retry && !requestQueue.active) {
                    Handler handler = requestQueue.handler;
                    if (handler != null) {
                        handler.removeCallbacksAndMessages(null);
                    }
                    Handler handler2 = requestQueue.handler;
                    if (handler2 != null) {
                        QueueTask queueTask = new QueueTask(requestQueue);
                        handler2.postDelayed(queueTask, requestQueue.delay);
                    }
                }
                if (requestQueue.autoFlush) {
                    HashMap configEntries = requestQueue.manager.config.entries;
                    ArrayList entryList;
                    if (configEntries != null && !configEntries.isEmpty()) {
                        entryList = new ArrayList<>(configEntries.values());
                    } else {
                        entryList = new ArrayList<>();
                    }
                    // Flush only when no entry is still in one of the busy states
                    Iterator entryIterator = entryList.iterator();
                    while (true) {
                        if (!entryIterator.hasNext()) {
                            requestQueue.flush(false);
                            break;
                        } else {
                            State st = ((LogEntry) entryIterator.next()).state;
                            if (st == State.d || st == State.e || st == State.c) {
                                break;
                            }
                        }
                    }
                }
            }
        }
        if (manager.queue != null && manager.order.contains(key)) {
            ArrayList<String> ordered = manager.order;
            int size = ordered.size();
            int i = 0;
            while (i < size) {
                String orderedKey = ordered.get(i);
                i++;
                LogEntry logEntry = manager.getEntry(orderedKey);
                if (logEntry != null && logEntry.state == State.f) {
                    continue;
                }
                // Not every ordered entry is done: expire the queued listeners once any entry has failed
                ArrayList<String> orderList = manager.order;
                int size2 = orderList.size();
                int i2 = 0;
                while (i2 < size2) {
                    String otherKey = orderList.get(i2);
                    i2++;
                    LogEntry otherEntry = manager.getEntry(otherKey);
                    if (otherEntry != null) {
                        State otherState = otherEntry.state;
                        if (otherState != State.h && otherState != State.g) {
                            continue;
                        }
                        ListenerHolder listenerHolder = manager.queue;
                        listenerHolder.flushing = true;
                        ArrayList snapshot = new ArrayList(listenerHolder.listeners);
                        int snapshotSize = snapshot.size();
                        for (int j = 0; j < snapshotSize; j++) {
                            TimedEntry timedEntry = (TimedEntry) snapshot.get(j);
                            if (!timedEntry.expired) {
                                timedEntry.expired = true;
                                AdStateManager owner = listenerHolder.owner;
                                String timedKey = timedEntry.key;
                                ErrorCode ec = ErrorCode.j;
                                TaskRunner.submit(new CacheCommitTask(owner, timedKey, ec));
                            }
                        }
                        return;
                    }
                }
                return;
            }
            // Every ordered entry is done: release all queued listeners
            ListenerHolder listenerHolder = manager.queue;
            listenerHolder.pending = true;
            ArrayList listeners = listenerHolder.listeners;
            listenerHolder.flushing = false;
            ArrayList snapshot = new ArrayList(listeners);
            listeners.clear();
            long now = System.currentTimeMillis();
            int snapshotSize = snapshot.size();
            for (int j = 0; j < snapshotSize; j++) {
                TimedEntry timedEntry = (TimedEntry) snapshot.get(j);
                AdStateManager owner = listenerHolder.owner;
                String timedKey = timedEntry.key;
                long latency = now - timedEntry.timestamp;
                LogEntry configEntry = owner.getEntry(timedKey);
                if (configEntry != null) {
                    configEntry.latencyMs = latency;
                }
                TaskRunner.execute(timedEntry.value.task);
            }
        }
    }

    public synchronized boolean hasPending(boolean fullscreen) {
        ArrayList<String> fullNames = getLowerNames(fullscreen);
        int size = fullNames.size();
        int i = 0;
        while (i < size) {
            String name = fullNames.get(i);
            LogEntry entry = getEntry(name);
            i++;
            if (entry == null || entry.state != State.f) {
                return false;
            }
        }
        boolean anyFound = false;
        HashMap<String, LogEntry> findMap = this.entries;
        if (findMap != null && !findMap.isEmpty()) {
            Iterator keyIter = findMap.keySet().iterator();
            while (keyIter.hasNext()) {
                String mapKey = (String) keyIter.next();
                if (!fullNames.contains(mapKey)) {
                    LogEntry entry2 = getEntry(mapKey);
                    if (entry2 != null && entry2.state == State.f) {
                        anyFound = true;
                    }
                }
            }
            return anyFound;
        }
        return false;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject root = new JSONObject();
        HashMap<String, LogEntry> map = this.entries;
        ArrayList<LogEntry> entryList;
        if (map != null && !map.isEmpty()) {
            entryList = new ArrayList<>(map.values());
        } else {
            entryList = new ArrayList<>();
        }
        for (LogEntry entry : entryList) {
            String entryKey = entry.key;
            JSONObject entryJson = new JSONObject();
            try {
                entryJson.put(JsonKeys.KEY_CAMPAIGN, entry.campaign);
                if (entry.manual) {
                    entryJson.put(StringFog.decrypt("", ""), true);
                }
                entryJson.put(StringFog.decrypt("", ""), entry.state.name());
                if (entry.errorCode != ErrorCode.c) {
                    String errorCodeName = null;
                    if (entry.state == State.h) {
                        errorCodeName = entry.errorCode.name();
                    }
                    entryJson.put(StringFog.decrypt("", ""), errorCodeName);
                    if (entry.errorCode == ErrorCode.e || entry.errorCode == ErrorCode.d) {
                        entryJson.put(JsonKeys.KEY_FORMAT, entry.format);
                        if (entry.errorCode == ErrorCode.d) {
                            entryJson.put(StringFog.decrypt("", ""), entry.requestId);
                        }
                    }
                }
                if (entry.loadingAt > 0 && !entry.manual) {
                    long timeToFill = entry.loadingAt - entry.readyAt;
                    entryJson.put(StringFog.decrypt("", ""), timeToFill);
                }
                if (entry.failedAt > 0) {
                    long timeouts = entry.failedAt - entry.loadingAt;
                    entryJson.put(StringFog.decrypt("", ""), timeouts);
                }
                if (entry.latencyMs >= 0) {
                    long latency = entry.latencyMs;
                    entryJson.put(StringFog.decrypt("", ""), latency);
                }
            } catch (JSONException e) {
            }
            root.put(entryKey, entryJson);
        }
        return root;
    }

    public LogEntry getEntry(String key) {
        HashMap<String, LogEntry> map = this.entries;
        if (map != null) {
            return map.get(key);
        }
        return null;
    }
}
