package app.ads;

public final class DestroyTask extends BaseTask {
    public DestroyTask(BaseInteractor interactor) {
        this.interactor = interactor;
    }
    public final BaseInteractor interactor;

    @Override
    public final void execute() {
        TaskRunner.destroy(this.interactor);
    }
}
