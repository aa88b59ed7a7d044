package app.common;

import android.view.ViewGroup;

import app.notification.AlertView;

/**
 * Stand-in for CookieBar's dismiss listener (see app.notification.AlertParams): once the alert
 * shown has gone (after its own listener, [previous], ran), the waiting alert is added in its place.
 */
public class MultiAction {
    private final MultiAction previous;
    private final ViewGroup parent;
    private final AlertView alert;

    public MultiAction(int kind, MultiAction previous, ViewGroup parent, AlertView alert, boolean flag) {
        this.previous = previous;
        this.parent = parent;
        this.alert = alert;
    }

    public void execute() {
        if (previous != null) previous.execute();
        if (alert.getParent() == null) parent.addView(alert);
    }
}
