/*
 * Queued task whose background step resets the shared provider's stored state to null. The next
 * ViewUpdateTask then compares its payload against null.
 */
package app.task;

import ad.walker.TreeStateHolder;

public class ClearSessionTask extends QueuedTask {
    public ClearSessionTask(TaskStateProvider stateProvider) {
        super(stateProvider);
    }

    @Override
    public final Object doInBackground(Object[] objArr) {
        ((TreeStateHolder) this.stateProvider).previousState = null;
        return null;
    }
}
