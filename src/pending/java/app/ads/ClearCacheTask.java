package app.ads;

public final class ClearCacheTask extends BaseTask {
    public final RequestConfig owner;

    public ClearCacheTask(RequestConfig requestConfig) {
        this.owner = requestConfig;
    }

    @Override
    public final void execute() {
        AdRequestScheduler.flush(this.owner.store.entries);
    }
}
