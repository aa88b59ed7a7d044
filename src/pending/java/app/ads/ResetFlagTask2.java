package app.ads;

public final class ResetFlagTask2 extends BaseTask {

    public final IntentActionTask owner;

    public ResetFlagTask2(IntentActionTask owner) {
        this.owner = owner;
    }

    @Override
    public final void execute() {
        IntentActionTask owner = this.owner;
        ConnectivityReceiver connectivityReceiver = owner.receiver;
        String tag = ConnectivityReceiver.TAG;
        synchronized(connectivityReceiver) {
            connectivityReceiver.registered = false;
        }

        owner.receiver.notifyListeners();
    }
}
