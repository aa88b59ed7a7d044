/*
 * Forwards each Boolean emitted to this observer to the single activity, which shows or hides its
 * overlay to match that value.
 */
package app.home;

import androidx.lifecycle.Observer;

import com.safonov.ralvilin.app.singleactivity.SingleActivity;

public final class ActivityBooleanObserver implements Observer {
    public final SingleActivity activity;

    public ActivityBooleanObserver(SingleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        boolean it = (Boolean) o;
        activity.setOverlayVisible(it);
    }
}
