package app.ads;

import java.util.ArrayList;

public final class ClearPendingTask extends BaseTask {
    public final KeyBuilder pending;

    public ClearPendingTask(KeyBuilder pending2) {
        this.pending = pending2;
    }

    @Override
    public final void run() {
        KeyBuilder keyBuilder = this.pending;
        ArrayList<ViewVisibilityTracker> items = new ArrayList<>(keyBuilder.secondaryMap.values());
        keyBuilder.secondaryMap.clear();
        for (ViewVisibilityTracker item : items) {
            item.trackedView = null;
            ViewRefList.getInstance().add(item);
        }
    }
}
