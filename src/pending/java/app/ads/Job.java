package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class Job extends BaseTask {

    public final ContextHolder context;
    public final AdCallback2 callback;
    public final Sink request;

    public Job(
            ContextHolder context,
            AdCallback2 callback,
            Sink request) {
        this.context = context;
        this.callback = callback;
        this.request = request;
    }

    @Override
    public void run() {
        final AdCallback2 callback = this.callback;
        final Sink request = this.request;
        ConnectivityReceiver connectivityReceiver = context.store;
        boolean registered;
        synchronized (connectivityReceiver) {
            registered = connectivityReceiver.registered;
        }

        if (registered) {
            try {
                AdResult result =
                        AdHttpClient.post(
                                request.payload,
                                request.url,
                                request.config,
                                request.appContext,
                                request.compressed);
                if (result == null) {
                    TaskRunner.runOrPost(new ErrorReportTask(result, callback));
                    return;
                }
                String sessionId = result.sessionId;
                AdLog.logDebugUnfiltered(
                        StringFog.decrypt("", ""),
                        StringFog.decrypt("", "") + sessionId);
                TaskRunner.runOrPost(new ResultNotifyTask(result, callback));
            } catch (Exception e) {
                callback.onError(null,
                        StringFog.decrypt("", "") + e.getLocalizedMessage());
            }
        } else {
            // not registered yet: queue the job so it runs later
            ConnectivityReceiver _connectivityReceiver = context.store;
            ScheduledJob scheduledJob = new ScheduledJob(this, callback, request);
            synchronized (_connectivityReceiver) {
                _connectivityReceiver.listeners.add(scheduledJob);
            }
        }
    }
}
