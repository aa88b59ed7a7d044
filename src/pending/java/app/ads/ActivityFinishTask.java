package app.ads;

import android.app.Activity;

public final class ActivityFinishTask extends BaseTask {
    public final ActivityAdapter owner;
    public final Activity activity;

    public ActivityFinishTask(ActivityAdapter owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public final void run() {
        ActivityAdapter activityLifecycle = owner;
        Activity activity = this.activity;

        if (ActivityAdapter.isMatchingActivity(activityLifecycle, activity)) {
            TaskRunner.post(new ProbeTask(this));
            if (activityLifecycle.resumed && !activityLifecycle.created && activity.isFinishing()) {
                activityLifecycle.finishActivity(activity);
                activityLifecycle.started = false;
            }
        }
    }
}
