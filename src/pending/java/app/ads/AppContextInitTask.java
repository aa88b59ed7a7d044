package app.ads;

import android.app.Activity;
import android.content.Context;

public final class AppContextInitTask extends BaseTask {
    public final Activity activity;

    public AppContextInitTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Context context = this.activity;
        synchronized (DeviceKeys.class) {
            if (context != null) {
                DeviceKeys.initContext(context.getApplicationContext());
            }
        }
    }
}
