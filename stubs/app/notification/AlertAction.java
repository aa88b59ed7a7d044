package app.notification;

import android.view.ViewGroup;

/** Stand-in for CookieBar's timed tasks (see AlertParams): kind 0 dismisses the alert, 1 removes it from its parent. */
public class AlertAction implements Runnable {
    private final AlertView alert;
    private final int kind;

    public AlertAction(AlertView alert, int kind) {
        this.alert = alert;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            alert.dismiss(null);
            return;
        }
        if (alert.getParent() != null) ((ViewGroup) alert.getParent()).removeView(alert);
        if (alert.afterDismiss != null) alert.afterDismiss.execute();
    }
}
