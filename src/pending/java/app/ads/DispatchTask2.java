package app.ads;

public final class DispatchTask2 extends BaseTask {
    public final EventReporter runner;
    public final StringListener callback;
    public final AdTrackingKey request;

    public DispatchTask2(EventReporter eventReporter, AdTrackingKey adTrackingKey, StringListener stringListener) {
        this.runner = eventReporter;
        this.request = adTrackingKey;
        this.callback = stringListener;
    }

    @Override // app.ads.BaseTask
    public final void run() {
        this.runner.sendAsync(this.request, this.callback);
    }
}
