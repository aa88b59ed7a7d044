package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.concurrent.Executors;

public final class ScheduledJob implements CancelableItem {
    public final Job parent;
    public final AdCallback2 listener;
    public final Sink sink;

    public ScheduledJob(Job job, AdCallback2 adCallback2, Sink sink) {
        this.parent = job;
        this.listener = adCallback2;
        this.sink = sink;
    }

    @Override // app.ads.CancelableItem
    public final void execute2() {
        ConnectivityReceiver connectivityReceiver = this.parent.holder.store;
        synchronized (connectivityReceiver) {
            connectivityReceiver.listeners.remove(this);
        }
        ContextHolder contextHolder = this.parent.holder;
        AdCallback2 callback = this.listener;
        Sink sink = this.sink;
        if (contextHolder.initialized) {
            String TAG = ContextHolder.TAG;
            AdLog.logErrorUnfiltered(TAG, StringFog.decrypt("", ""));
            return;
        }
        Job job = new Job(contextHolder, callback, sink);
        String TAG = StringConstants.TAG;
        try {
            Executors.newSingleThreadExecutor().execute(job);
        } catch (Throwable e) {
            LogFormatter.logThrowable(StringConstants.TAG, StringFog.decrypt("", ""), e, false);
        }
    }
}
