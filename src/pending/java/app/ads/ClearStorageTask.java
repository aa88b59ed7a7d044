package app.ads;

public final class ClearStorageTask extends BaseTask {

    public final AdSessionManager owner;

    public ClearStorageTask(AdSessionManager owner) {
        this.owner = owner;
    }

    @Override
    public final void execute() {
        this.owner.sessions.clear();
    }
}
