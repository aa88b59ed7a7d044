package app.ads;

import android.app.Activity;

public final class ActivityTask extends BaseTask {
    public final Activity activity;
    public final ActivityAdapter owner;

    public ActivityTask(ActivityAdapter activityAdapter, Activity activity) {
        this.owner = activityAdapter;
        this.activity = activity;
    }

    @Override // app.ads.BaseTask
    public final void execute() {
        if (ActivityAdapter.isMatchingActivity(this.owner, this.activity)) {
            this.owner.listener.getClass();
        }
    }
}
