package app.ads;

import android.os.Handler;

import java.util.HashMap;

public final class CleanupTask extends BaseTask {
    public final AdStateManager holder;

    public CleanupTask(AdStateManager holder) {
        this.holder = holder;
    }

    @Override
    public final void execute() {
        AdStateManager h = holder;
        RequestQueue q = h.queue;
        if (q != null) {
            Handler handler = q.handler;
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
            q.handler = null;
            h.queue = null;
        }
        HashMap map = h.entries;
        if (map != null) {
            map.clear();
        }
    }
}
