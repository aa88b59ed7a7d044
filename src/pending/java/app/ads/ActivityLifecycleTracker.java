package app.ads;

import android.app.Activity;

public final class ActivityLifecycleTracker extends LifecycleCallbacks {

    public final Environment2 tracker;

    public ActivityLifecycleTracker(Environment2 runtime) {
        tracker = runtime;
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        String event = JsonKeys.ACTIVITY_PAUSED;
        Environment2 environment2 = tracker;
        environment2.dispatchEvent(event, Environment2.buildActivityParams(environment2, activity));
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        String event = JsonKeys.ACTIVITY_RESUMED;
        Environment2 environment2 = tracker;
        environment2.dispatchEvent(event, Environment2.buildActivityParams(environment2, activity));
    }
}
