package app.ads;

public final class ResumeActivityTask extends BaseTask {
    public ResumeActivityTask(ActivityHost host) {
        this.host = host;
    }
    public final ActivityHost host;

    @Override
    public final void execute() {
        ActivityHost activityHost = this.host;
        activityHost.component.lifecycleListener.onActivityResumed(activityHost.activity);
    }
}
