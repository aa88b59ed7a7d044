/*
 * Holds a RemovalHost and a Runnable. dispose passes that same Runnable instance to
 * removeCallbacks on the host's handler field, so disposal needs no other bookkeeping.
 */
package app.handler;

import app.support.util.ConvertingFlowOwner;

public final class PendingRemoval implements ConvertingFlowOwner {
    public final RemovalHost owner;
    public final Runnable task;

    public PendingRemoval(RemovalHost removalHost, Runnable runnable) {
        this.owner = removalHost;
        this.task = runnable;
    }

    @Override
    public final void dispose() {
        this.owner.handler.removeCallbacks(this.task);
    }
}
