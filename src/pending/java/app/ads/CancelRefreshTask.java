package app.ads;

public final class CancelRefreshTask extends BaseTask {
    public CancelRefreshTask(ContainsAdTask task) {
        this.task = task;
    }
    public final ContainsAdTask task;

    @Override
    public final void execute() {
        AdSession adSession = this.task.owner.connectivityMonitor;
        synchronized (adSession) {
            if (adSession.handler != null) {
                adSession.handler.removeCallbacksAndMessages(null);
            }
            adSession.scheduleReport(true);
        }
    }
}
