/*
 * Adds one more hop before the launch: when this runnable runs, it posts an ActivityLaunchRunnable
 * to the given view, which runs it on a later pass of the UI thread's loop.
 */
package app.home;

import android.view.View;

import com.safonov.ralvilin.app.singleactivity.SingleActivity;

public final class DecorViewPoster implements Runnable {
    public final View view;
    public final SingleActivity activity;

    public DecorViewPoster(View decorView, SingleActivity activity) {
        this.view = decorView;
        this.activity = activity;
    }

    @Override
    public final void run() {
        SingleActivity a = activity;
        ActivityLaunchRunnable runnable = new ActivityLaunchRunnable(a);
        view.post(runnable);
    }
}
