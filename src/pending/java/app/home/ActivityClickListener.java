/*
 * Forwards each click on the view this listener is set on to the activity's onNavigationClick; the
 * clicked view itself is not used.
 */
package app.home;

import android.view.View;

import com.safonov.ralvilin.app.singleactivity.SingleActivity;

public final class ActivityClickListener implements View.OnClickListener {
    public final SingleActivity activity;

    public ActivityClickListener(SingleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = SingleActivity.FLAGS;
        SingleActivity host = activity;
        host.onNavigationClick();
    }
}
