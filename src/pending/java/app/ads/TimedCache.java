package app.ads;

import java.util.concurrent.ConcurrentHashMap;

public final class TimedCache {
    public final ConcurrentHashMap cache = new ConcurrentHashMap();
    public final long expiryMillis;

    public TimedCache() {
        this.expiryMillis = 60000L;
    }
}
