package app.ads;

public final class DispatchTask3 extends BaseTask {
    public final RequestConfig owner;

    public DispatchTask3(RequestConfig settings) {
        this.owner = settings;
    }

    @Override
    public final void run() {
        AdRequestScheduler failed = this.owner.parent.scheduler;
        TaskRunner.runOffMain(new ResetFlagTask(failed));
    }
}
