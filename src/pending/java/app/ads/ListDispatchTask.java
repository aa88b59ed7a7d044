package app.ads;

import java.util.ArrayList;

public final class ListDispatchTask extends BaseTask {
    public final DispatchHost owner;
    public final ArrayList task;

    public ListDispatchTask(DispatchHost dispatchHost, ArrayList arrayList) {
        this.owner = dispatchHost;
        this.task = arrayList;
    }

    @Override // app.ads.BaseTask
    public final void run() {
        this.owner.dispatcher.dispatch(this.task);
    }
}
