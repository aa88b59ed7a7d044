/*
 * Delivers an error for a target package to an overlay's listener, but only while that overlay is
 * still the pending callback registered for the package.
 */
package hsdp;

import android.os.Bundle;

public final class ErrorDeliveryTask implements Runnable {
    public final Overlay callback;
    public final int errorCode;
    public final String errorMessage;
    public final ClientOverlay owner;
    public final String packageName;

    public ErrorDeliveryTask(ClientOverlay clientOverlay, String packageName, Overlay overlay, int errorCode, String errorMessage) {
        this.owner = clientOverlay;
        this.packageName = packageName;
        this.callback = overlay;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The two-argument remove succeeds only if the package still maps to this exact overlay.
        // An error is therefore delivered at most once, and never to a callback that has been
        // removed or replaced.
        if (this.owner.client2.pendingCallbacks.remove(this.packageName, this.callback)) {
            Bundle bundle = new Bundle();
            bundle.putString("targetPackage", this.packageName);
            bundle.putInt("errorCode", this.errorCode);
            bundle.putString("errorMessage", this.errorMessage);
            this.callback.listener.onError(bundle);
        }
    }
}
