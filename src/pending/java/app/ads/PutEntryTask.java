package app.ads;

public final class PutEntryTask extends BaseTask {
    public final CacheKey key;
    public final AdRequestScheduler store;

    public PutEntryTask(AdRequestScheduler adRequestScheduler, CacheKey cacheKey) {
        this.store = adRequestScheduler;
        this.key = cacheKey;
    }

    @Override // app.ads.BaseTask
    public final void execute() {
        this.store.pending.put(this.key, new FlushTask(this));
        AdRequestScheduler.flush(this.store);
    }
}
