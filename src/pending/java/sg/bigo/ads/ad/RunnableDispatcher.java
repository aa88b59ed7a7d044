/*
 * Releases the activity state's pending work to the main thread at most once per dispatcher, and
 * only after the state is ready. The dispatched flag is set before looking for work, so a call
 * that finds nothing still uses up the dispatcher.
 */
package sg.bigo.ads.ad;

import sg.bigo.ads.thread.MainThreadPoster;

public final class RunnableDispatcher {

    public final AdActivityState state;

    public boolean dispatched;

    public RunnableDispatcher(AdActivityState state) {
        this.state = state;
        this.dispatched = false;
    }

    /**
     * Posts only pendingRunnable; unlike runPendingThen, a queued pendingTask is ignored here.
     */
    public final boolean runPending() {
        AdActivityState state = this.state;
        if (state.ready && !this.dispatched) {
            this.dispatched = true;
            Runnable runnable = state.pendingRunnable;
            if (runnable != null) {
                state.pendingTask = null;
                state.pendingRunnable = null;
                MainThreadPoster.post(2, null, runnable, 0L);
                return true;
            }
        }
        return false;
    }

    /**
     * Also stores the given runnable as nextRunnable, but only when there is work to post.
     */
    public final boolean runPendingThen(Runnable runnable) {
        PendingTask pendingTask;
        if (!this.state.ready || this.dispatched) {
            return false;
        }
        this.dispatched = true;
        Runnable runnable2 = this.state.pendingRunnable;
        if (runnable2 == null && (pendingTask = this.state.pendingTask) != null) {
            // Takes the queued task off the main thread queue so it runs right away.
            MainThreadPoster.cancel(pendingTask);
            AdActivityState state = this.state;
            // pendingTask is reused as the runnable, which the language allows only because
            // PendingTask is a Runnable.
            runnable2 = state.pendingTask;
            state.pendingRunnable = runnable2;
        }
        if (runnable2 == null) {
            return false;
        }
        this.state.nextRunnable = runnable;
        // Both slots are cleared before posting, so the same work cannot be handed out twice.
        this.state.pendingTask = null;
        this.state.pendingRunnable = null;
        MainThreadPoster.post(2, null, runnable2, 0L);
        return true;
    }
}
