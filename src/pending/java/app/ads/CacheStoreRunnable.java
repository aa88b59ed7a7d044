package app.ads;

public final class CacheStoreRunnable extends BaseTask {
    public final CallbackDispatcher store;
    public final String key;
    public final CallbackType value;

    public CacheStoreRunnable(CallbackDispatcher callbackDispatcher, String str, CallbackType callbackType) {
        this.store = callbackDispatcher;
        this.key = str;
        this.value = callbackType;
    }

    @Override
    public final void run() {
        synchronized (this.store) {
            this.store.entries.put(this.key, this.value);
        }
    }
}
