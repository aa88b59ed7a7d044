package app.ads;

import java.util.ArrayList;
import java.util.Iterator;

public final class FlushPendingRunnable
        extends BaseTask {
    public final KeyBuilder host;

    public FlushPendingRunnable(KeyBuilder host) {
        this.host = host;
    }

    @Override
    public final void run() {
        ArrayList arrayList = new ArrayList(this.host.tertiaryMap.values());
        this.host.tertiaryMap.clear();
        Iterator iterator = arrayList.iterator();
        while (iterator.hasNext()) {
            ((AdTask)iterator.next()).stop();
        }
    }
}
