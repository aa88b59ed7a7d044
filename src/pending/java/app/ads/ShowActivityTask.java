package app.ads;

import android.app.Activity;

/* Background task: marks the holder as registered and passes the activity to its owner */
public final class ShowActivityTask extends BaseTask {
    public final CallbackRegistration holder;
    public final Activity activity;

    public ShowActivityTask(CallbackRegistration holder, Activity activity) {
        super();
        this.holder = holder;
        this.activity = activity;
    }

    @Override
    public final void run() {
        holder.registered = true;
        ActivityLifecycleListener2 owner = holder.owner;
        if (owner != null) {
            owner.onActivityPaused(activity);
        }
    }
}
