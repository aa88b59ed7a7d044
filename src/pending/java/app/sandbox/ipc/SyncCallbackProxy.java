/*
 * SyncCallback over a remote binder; asBinder returns the remote field, which is null until it is
 * set.
 */
package app.sandbox.ipc;

import android.os.IBinder;

public final class SyncCallbackProxy implements SyncCallback {
    public IBinder remote;

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }
}
