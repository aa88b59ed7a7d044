package app.ads;

public final class ReleaseTask extends BaseTask {
    public final IntentActionTask holder;

    public ReleaseTask(IntentActionTask intentActionTask) {
        this.holder = intentActionTask;
    }

    @Override // app.ads.BaseTask
    public final void run() {
        IntentActionTask intentActionTask = this.holder;
        ConnectivityReceiver connectivityReceiver = intentActionTask.receiver;
        connectivityReceiver.notifyListeners();
        ConnectivityReceiver lockedReceiver = intentActionTask.receiver;
        synchronized (lockedReceiver) {
            lockedReceiver.registered = false;
        }
    }
}
