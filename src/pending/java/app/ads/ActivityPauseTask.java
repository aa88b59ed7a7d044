package app.ads;

import android.app.Activity;

public final class ActivityPauseTask extends BaseTask {
    public final ActivityAdapter activityAdapter;
    public final Activity activity;

    public ActivityPauseTask(ActivityAdapter activityAdapter, Activity activity) {
        this.activityAdapter = activityAdapter;
        this.activity = activity;
    }

    @Override // app.ads.BaseTask
    public final void execute() {
        ActivityAdapter activityAdapter = this.activityAdapter;
        Activity activity = this.activity;
        if (ActivityAdapter.isMatchingActivity(activityAdapter, activity)) {
            activityAdapter.listener.onActivityPaused(activity);
        }
    }
}
