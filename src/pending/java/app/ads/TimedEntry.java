package app.ads;

public final class TimedEntry {
    public boolean expired;
    public final String key;
    public final ContentHandle value;
    public final long timestamp;

    public TimedEntry(String key, ContentHandle contentHandle, long timestamp) {
        this.key=key;
        this.value=contentHandle;
        this.timestamp=timestamp;
    }
}
