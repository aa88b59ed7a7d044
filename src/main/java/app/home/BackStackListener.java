/*
 * Refreshes the activity's screen state whenever the fragment back stack changes, by calling
 * updateScreenState on the activity given at construction.
 */
package app.home;

import androidx.fragment.app.FragmentManager;

import com.safonov.ralvilin.app.singleactivity.SingleActivity;

public final class BackStackListener implements FragmentManager.OnBackStackChangedListener {
    public final SingleActivity activity;

    public BackStackListener(SingleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onBackStackChanged() {
        int i = SingleActivity.FLAGS;
        SingleActivity host = activity;
        host.updateScreenState();
    }
}
