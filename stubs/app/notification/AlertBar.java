package app.notification;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for CookieBar itself (see AlertParams): builds an alert's view for an activity, or
 * takes the alerts shown there off the screen.
 */
public class AlertBar {
    public final AlertView view;

    public AlertBar(Activity activity, AlertParams params) {
        view = new AlertView(activity, params);
    }

    /** Dismisses the alert shown over the window, and the one in the content view. */
    public static void removeCookies(Activity activity) {
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        dismissFirst(decorView);
        dismissFirst((ViewGroup) decorView.findViewById(android.R.id.content));
    }

    private static void dismissFirst(ViewGroup parent) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child instanceof AlertView) {
                ((AlertView) child).dismiss(null);
                return;
            }
        }
    }
}
