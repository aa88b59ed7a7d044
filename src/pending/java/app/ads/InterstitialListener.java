package app.ads;

public final class InterstitialListener implements AdCallback2 {
	public final SessionOwner session;

	public InterstitialListener(SessionOwner session) {
		this.session = session;
	}

	@Override
	public final void onSuccess(AdResult adResult) {
		SessionOwner owner = this.session;
		AdSession.resetReportInFlight(owner.session);
		owner.session.scheduleReport(false);
	}

	@Override
	public final void onError(AdResult adResult, String str) {
		AdSession.resetReportInFlight(session.session);
	}
}
