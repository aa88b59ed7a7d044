package app.ads;

public final class EventTracker {

    public final ImpressionProvider provider;

    public EventTracker(ImpressionProvider provider) {
        this.provider = provider;
    }

}
