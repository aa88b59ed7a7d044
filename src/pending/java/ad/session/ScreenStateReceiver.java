/*
 * Listens for screen broadcasts and turns them into AppStateTracker background changes.
 * setBackgrounded ignores repeated values, so a USER_PRESENT that follows an unlocked SCREEN_ON
 * changes nothing.
 */
package ad.session;

import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ScreenStateReceiver extends BroadcastReceiver {

    public final AppStateTracker tracker;

    public ScreenStateReceiver(AppStateTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent != null) {
            // SCREEN_ON counts only when the keyguard service is available and the device is not
            // locked. A locked screen-on is ignored until USER_PRESENT arrives, and any other
            // action or a null intent does nothing.
            if ("android.intent.action.SCREEN_OFF".equals(intent.getAction()) ||
                    "android.intent.action.USER_PRESENT".equals(intent.getAction()) ||
                    ("android.intent.action.SCREEN_ON".equals(intent.getAction()) &&
                            ((KeyguardManager) context.getSystemService("keyguard")) != null &&
                            !((KeyguardManager) context.getSystemService("keyguard")).inKeyguardRestrictedInputMode())) {

                boolean isScreenOff = "android.intent.action.SCREEN_OFF".equals(intent.getAction());

                // Screen off counts as background; user present or unlocked screen on as foreground
                AppStateTracker.setBackgrounded(tracker, isScreenOff);
            }
        }
    }
}
