/*
 * Removes an overlay from the client's pending callbacks for a package, only while the package
 * still maps to that same overlay, so a newer callback is kept.
 */
package hsdp;

public final class RemoveCallbackTask implements Runnable {
    public final Overlay callback;
    public final ClientOverlay owner;
    public final String packageName;

    public RemoveCallbackTask(ClientOverlay clientOverlay, String packageName, Overlay overlay) {
        this.owner = clientOverlay;
        this.packageName = packageName;
        this.callback = overlay;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.owner.client2.pendingCallbacks.remove(this.packageName, this.callback);
    }
}
