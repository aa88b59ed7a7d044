package app.ads;

public final class RetryRunnable extends BaseTask {

    public final ConfigResponseHandler handler;

    public RetryRunnable(ConfigResponseHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        ConfigResponseHandler handler = this.handler;
        handler.adManager.reloadConfig(handler.context, handler.eventSink, false);
    }
}
