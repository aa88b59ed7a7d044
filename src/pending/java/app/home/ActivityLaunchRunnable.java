/*
 * When run, passes a new SingleActivityJob for the activity, built with 0, to s0_2.H together with
 * the scope that AppModules provides for that activity.
 */
package app.home;

import com.safonov.ralvilin.app.singleactivity.SingleActivity;

import he.AppModules;

import app.utils.s0_2;

public final class ActivityLaunchRunnable implements Runnable {
    public final SingleActivity activity;

    public ActivityLaunchRunnable(SingleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        SingleActivity a = activity;
        s0_2.H(
                AppModules.scopeOf(a),
                null,
                null,
                new SingleActivityJob(a, 0),
                3);
    }
}
