package app.ads;

import android.app.Activity;

public final class ActivityCloseTask extends BaseTask {
    public final ActivityAdapter adHolder;
    public final Activity activity;

    public ActivityCloseTask(final ActivityAdapter adHolder, final Activity activity) {
        this.adHolder = adHolder;
        this.activity = activity;
    }

    @Override
    public final void run() {
        final ActivityAdapter dev = adHolder;
        final Activity activity = this.activity;
        if (ActivityAdapter.isMatchingActivity(dev, activity)) {
            TaskRunner.post(new ActivityCloseCallback(this));
            if (dev.resumed && dev.started && activity.isFinishing()) {
                dev.detach(activity);
                dev.started = false;
            }
        }
    }
}
