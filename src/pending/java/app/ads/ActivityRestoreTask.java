package app.ads;

import android.app.Activity;
import android.os.BaseBundle;
import android.os.Bundle;

public final class ActivityRestoreTask extends BaseTask {
    public final ActivityAdapter owner;
    public final Activity activity;
    public final Bundle savedState;

    public ActivityRestoreTask(ActivityAdapter owner, Activity activity, Bundle savedInstanceState) {
        this.owner = owner;
        this.activity = activity;
        this.savedState = savedInstanceState;
    }

    @Override
    public final void run() {
        if (ActivityAdapter.isMatchingActivity(this.owner, this.activity)) {
            this.owner.listener.getClass();
            this.owner.resumed = false;
            BaseBundle savedState = this.savedState;
            if (savedState != null) {
                ActivityAdapter activityAdapter = this.owner;
                if (activityAdapter.started = savedState.getBoolean(ActivityAdapter.ERROR_TAG)) {
                    activityAdapter.resumed = true;
                }
                activityAdapter.destroyed = true;
                return;
            }
            this.owner.started = false;
        }
    }
}
