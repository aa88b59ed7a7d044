package app.ads;

import java.util.HashSet;

public final class PendingCanceller extends BaseTask {

    public final IntentActionTask owner;

    public PendingCanceller(IntentActionTask owner) {
        this.owner = owner;
    }

    @Override
    public final void execute() {
        ConnectivityReceiver r = this.owner.receiver;
        synchronized (r) {
            r.registered = true;
        }
        ConnectivityReceiver r2 = this.owner.receiver;
        HashSet listeners;
        synchronized (r2) {
            listeners = new HashSet(r2.listeners);
        }
        for (Object o : listeners) {
            CancelableItem item = (CancelableItem) o;
            item.cancel();
        }
    }

}
