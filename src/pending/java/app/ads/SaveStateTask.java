package app.ads;

import android.app.Activity;
import android.os.Bundle;

public final class SaveStateTask extends BaseTask {

    public final ActivityAdapter host;
    public final Activity activity;
    public final Bundle savedState;

    public SaveStateTask(ActivityAdapter host, Activity act, Bundle state) {
        this.host = host;
        this.activity = act;
        this.savedState = state;
    }

    @Override
    public final void run() {
        Activity act = this.activity;
        ActivityAdapter adapter = this.host;
        boolean fg = ActivityAdapter.isMatchingActivity(adapter, act);
        if (fg) {
            adapter.listener.getClass();

            Bundle state = this.savedState;
            if (state != null) {
                state.putBoolean(ActivityAdapter.ERROR_TAG, adapter.started);
            }

            adapter.created = true;
        }
    }
}
