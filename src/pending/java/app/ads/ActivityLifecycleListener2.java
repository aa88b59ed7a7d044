package app.ads;

import android.app.Activity;

public interface ActivityLifecycleListener2 {
    void onActivityPaused(Activity activity);

    void onActivityResumed(Activity activity);
}
