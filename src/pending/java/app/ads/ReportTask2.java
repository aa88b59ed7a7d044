package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import org.json.JSONObject;

public final class ReportTask2 implements java.lang.Runnable {

    public final long elapsed;

    public final int count;

    public final RequestQueue requestQueue;

    public final JSONObject data;

    public final boolean success;

    public ReportTask2(RequestQueue queue, JSONObject data, boolean success, long time, int counter) {
        requestQueue = queue;
        this.data = data;
        this.success = success;
        elapsed = time;
        count = counter;
    }

    @Override
    public final void run() {
        RequestQueue requestQueue = this.requestQueue;
        JSONObject data = this.data;
        boolean success = this.success;
        long elapsed = this.elapsed;
        int count = this.count;
        AdTracker tracker = AdTracker.getInstance();
        boolean optedOut;
        synchronized (tracker) {
            optedOut = tracker.optedOut;
        }
        if (optedOut) {
            return;
        }
        try {
            if (requestQueue.startTime > 0L && elapsed > 0L) {
                data.put(StringFog.decrypt("", ""), elapsed - requestQueue.startTime);
            }
            if (requestQueue.startCount > 0 && count > 0) {
                data.put(StringFog.decrypt("", ""), count - requestQueue.startCount);
            }
            data.put(StringFog.decrypt("", ""), success);
        } catch (Exception e) {
            String tag = RequestQueue.LOG_TAG;
            Logger.error(tag, tag, StringFog.decrypt("", ""),
                    e, null, false);
        }
        requestQueue.store.wrapped.owner.core.services.eventReporter.sendEvent(StringFog.decrypt("", ""), data, null, null);
    }
}
