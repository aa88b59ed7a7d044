package app.ads;

import java.util.Calendar;

public final class EventPostTask extends BaseTask {
    public final String key;
    public final CacheStore store;
    public final String value;

    public EventPostTask(CacheStore store2, String key, String value) {
        this.store = store2;
        this.key = key;
        this.value = value;
    }

    @Override
    public final void run() {
        String value = this.value;
        CacheStore store = this.store;
        String key = this.key;
        store.put(key, value);
        String emptyConstant = StringConstants.EMPTY;
        store.put(LogFormatter.build(new StringBuilder().append(key), "", ""), Long.toString(Calendar.getInstance().getTimeInMillis()));
    }
}
