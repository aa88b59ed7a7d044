package app.ads;

public final class RunnableTask extends BaseTask {
    public final AdCallback task;

    public RunnableTask(AdCallback adCallback) {
        this.task = adCallback;
    }

    @Override // app.ads.BaseTask
    public final void perform() {
        this.task.runnable.run();
    }
}
