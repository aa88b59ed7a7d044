/*
 * Drops a package's pending callback only if it is still this exact overlay; a replacement
 * callback under the same package is left in place.
 */
package hsdp;

public final class RemovePendingCallbackTask implements Runnable {
    public final Overlay callback;
    public final ClientOverlay owner;
    public final String packageName;

    public RemovePendingCallbackTask(ClientOverlay clientOverlay, String packageName, Overlay overlay) {
        this.owner = clientOverlay;
        this.packageName = packageName;
        this.callback = overlay;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.owner.client2.pendingCallbacks.remove(this.packageName, this.callback);
    }
}
