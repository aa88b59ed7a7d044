package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class ShowAdTask2 extends BaseTask {
    public final AdInitTask parent;

    public ShowAdTask2(AdInitTask parent) {
        this.parent = parent;
    }

    @Override
    public final void execute() {
        CacheStore store = parent.owner.store.cache;
        String key = StringFog.decrypt("", "");
        SourceHolder callbacks = new SourceHolder(this);
        store.getClass();
        CacheStore.getHandler().post(new LoadTask(store, key, callbacks));
    }
}
