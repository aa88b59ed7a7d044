package app.ads;

import java.util.ArrayList;

public final class DeferredAddTask extends BaseTask {

    public final ConfigLock gate;
    public final AdSessionManager callback;

    public DeferredAddTask(ConfigLock lock, AdSessionManager listener) {
        gate = lock;
        callback = listener;
    }

    @Override
    public final void execute() {
        ConfigLock lock = gate;
        AdSessionManager listener = callback;
        synchronized (lock) {
            // Once the lock is ready the listener is handed off; until then it is queued.
            if (lock.ready.get()) {
                DelegatingTask task = new DelegatingTask(listener);
                TaskRunner.postToBackground(task);
                return;
            }
            ArrayList queue = lock.deferred;
            queue.add(listener);
        }
    }
}
