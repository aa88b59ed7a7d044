package app.ads;

import java.util.ArrayList;
import java.util.HashMap;

public final class FinalizeTask extends BaseTask
{
    public final InitTask owner;

    public FinalizeTask(InitTask owner)
    {
        this.owner = owner;
    }

    @Override
    public final void execute()
    {
        AdStateManager log = this.owner.initializer.stateManager;

        if (log != null && log.session != null) {
            RequestQueue tracker = log.session;
            tracker.finishing = true;
            boolean closeIfEmpty = true;
            HashMap map = tracker.registry.store.entries;
            // Copy the values before iterating
            ArrayList entries;
            if (map != null && !map.isEmpty()) entries = new ArrayList(map.values());
            else entries = new ArrayList();

            int size = entries.size();

            for (int index = 0; index < size; index++) {
                Object entry = entries.get(index);
                State state = ((LogEntry) entry).state;

                if (state == State.READY || state == State.LOADING || state == State.NONE) {
                    closeIfEmpty = false;
                    break;
                }
            }

            if (closeIfEmpty) tracker.close(false);
        }

        boolean shouldFinalize;

        synchronized (this.owner.initializer) {
            shouldFinalize = InstanceRegistry.getInstance().isEnabled();
        }

        if (shouldFinalize) ConfigLock.complete(this.owner.initializer);
    }
}
