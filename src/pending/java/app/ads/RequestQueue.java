package app.ads;

import android.os.Handler;
import android.os.Looper;

import com.ironsource.adqualitysdk.sdk.StringFog;

import org.json.JSONObject;

public final class RequestQueue {

    public static final String LOG_TAG;

    public boolean hasSent;

    public boolean isEnabled;

    public boolean isSending;

    public boolean isStarted;
    public int count;
    public Handler handler;
    public int retryCount;
    public final AppContextHolder listener;

    public volatile int startCount;

    public volatile long startTime;

    public boolean isClosed;

    public long elapsedMillis;

    public final QueueListener config;

    public final AdWrapper store;

    static {
        LOG_TAG = StringFog.decrypt("", "");
    }

    public RequestQueue(QueueListener cc, AdWrapper ic, AppContextHolder rf) {
        this.config = cc;
        this.store = ic;
        this.listener = rf;
        handler = new Handler(Looper.getMainLooper());
    }

    public final void flush(boolean success) {
        if (!isSending && handler != null) {
            AdTracker tracker = AdTracker.getInstance();
            boolean optedOut;
            synchronized (tracker) {
                optedOut = tracker.optedOut;
            }
            if (optedOut) {
                return;
            }

            isSending = true;

            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }

            AdStateManager stats = config.stats;
            JSONObject data = new JSONObject();
            try {
                data.put(StringFog.decrypt("", ""), stats.toJson());
            } catch (Exception e) {
                // ignored: the report is sent without this entry
            }

            final ReportTask2 task = new ReportTask2(this, data, success, elapsedMillis, count);

            RunnableTask3 runnable = new RunnableTask3(task);

            TaskRunner.postToBackground(runnable);
        }
    }

}
