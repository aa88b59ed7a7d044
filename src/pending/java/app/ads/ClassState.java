package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;

public final class ClassState extends AbstractStatus {
    public Class adClass;
    public boolean awaitAll;
    public final ArrayList instances = new ArrayList();
    public int totalFailed;

    static {
        // Decoded at class load; the result is not kept.
        StringFog.decrypt("", "");
    }

    public ClassState() {
        this.maxConcurrentRequests = 0;
        this.maxQueueSize = 0;
        this.availabilityStatus = false;
        this.currentRequestCount = 0;
        this.adClass = null;
        this.totalFailed = 0;
        this.awaitAll = true;
        this.instances.clear();
    }
}
