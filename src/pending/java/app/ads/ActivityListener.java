package app.ads;

import android.app.Activity;
import android.app.Application;

public interface ActivityListener extends Application.ActivityLifecycleCallbacks {
    void onActivityForeground(Activity activity);

    void onActivityBackground(Activity activity);
}
