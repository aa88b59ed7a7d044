package app.ads;

public final class DelegatingTask extends BaseTask {
    public final AdSessionManager owner;

    public DelegatingTask(AdSessionManager sessionManager) {
        this.owner = sessionManager;
    }

    @Override
    public final void run() {
        this.owner.release();
    }
}
