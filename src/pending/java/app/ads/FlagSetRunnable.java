package app.ads;

public final class FlagSetRunnable implements Completable {
    public final AdSession session;

    public FlagSetRunnable(AdSession adSession) {
        this.session = adSession;
    }

    @Override // app.ads.Completable
    public final void complete() {
        AdSession adSession = this.session;
        synchronized (adSession) {
            adSession.enabled = true;
            adSession.scheduleReport(true);
        }
    }
}
