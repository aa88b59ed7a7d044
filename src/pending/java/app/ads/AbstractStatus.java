package app.ads;

public abstract class AbstractStatus extends ArgumentChecks {
    public boolean availabilityStatus;
    public int currentRequestCount;
    public int maxConcurrentRequests;
    public int maxQueueSize;
}
