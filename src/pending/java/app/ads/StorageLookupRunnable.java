/*
 * Background task that reads a stored count under a key made from the owner's prefix, then passes
 * the count on to a result task.
 */
package app.ads;

import util.HashUtils;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class StorageLookupRunnable
        extends BaseTask {
    public final EventReporter2 owner;
    public final ParentRef callback;

    public StorageLookupRunnable(EventReporter2 eventReporter2, ParentRef parentRef) {
        this.owner = eventReporter2;
        this.callback = parentRef;
    }

    @Override
    public final void run() {
        EventReporter2 eventReporter2 = this.owner;
        CacheStore cacheStore = eventReporter2.cacheStore;
        String string = StringFog.decrypt("", "");
        String string2 = HashUtils.concat(new StringBuilder(), eventReporter2.keyPrefix, string);
        CacheDatabase database = cacheStore.database;
        int count = 0;
        // Any failure while counting is swallowed and leaves count at zero, so the result task
        // still runs.
        try {
            count = database.store.getCount(string2);
        }
        catch (Throwable throwable) {}
        // The result task gets this task too, so it can reach owner and callback.
        TaskRunner.runOrPost(new StorageResultTask(this, count));
    }
}
