package app.ads;

public final class LoadTask extends BaseTask {
    public final SourceHolder callback;
    public final String key;
    public final CacheStore provider;

    public LoadTask(CacheStore cacheStore, String str, SourceHolder sourceHolder) {
        this.provider = cacheStore;
        this.key = str;
        this.callback = sourceHolder;
    }

    @Override // app.ads.BaseTask
    public final void execute() {
        TaskRunner.execute(new EmptyIdCheckTask(this, this.provider.get(this.key)));
    }
}
