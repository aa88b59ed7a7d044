package app.ads;

import java.util.concurrent.atomic.AtomicBoolean;

public final class OnceTask extends BaseTask {
    public final AtomicBoolean hasRun;
    public final BaseTask task;

    public OnceTask(AtomicBoolean atomicBoolean, BaseTask baseTask) {
        this.hasRun = atomicBoolean;
        this.task = baseTask;
    }

    @Override // app.ads.BaseTask
    public final void perform() {
        if (this.hasRun.compareAndSet(false, true)) {
            this.task.run();
        }
    }
}
