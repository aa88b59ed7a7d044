package app.ads;

import android.app.Activity;

public final class RevenueHost extends LifecycleCallbacks {
    public final RevenueReporter tracker;

    public RevenueHost(RevenueReporter tracker) {
        super();
        this.tracker = tracker;
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        TaskRunner.postToBackground(new FlushPendingEventsTask(this));
    }
}
