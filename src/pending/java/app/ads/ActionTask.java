package app.ads;

public final class ActionTask extends BaseTask {
    public final AdSessionManager action;

    public ActionTask(AdSessionManager adSessionManager) {
        this.action = adSessionManager;
    }

    @Override // app.ads.BaseTask
    public final void perform() {
        this.action.release();
    }
}
