package app.ads;

public final class ProbeTask extends BaseTask {
    public final ActivityFinishTask parent;

    public ProbeTask(ActivityFinishTask activityFinishTask) {
        this.parent = activityFinishTask;
    }

    @Override // app.ads.BaseTask
    public final void run() {
        this.parent.owner.state.getClass();
    }
}
