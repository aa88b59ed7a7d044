package app.ads;

public final class ReleaseResourceTask extends BaseTask {
    public final ResourceOwner owner;
    public ReleaseResourceTask(ResourceOwner resourceOwner, AdResult adResult, String string) {
        this.owner = resourceOwner;
    }

    @Override
    public final void run() {
        AdSession.resetReportInFlight(this.owner.source.state.holder.session);
    }
}
