/*
 * Wraps a remote IBinder as a CustomTabsCallback, and asBinder hands back that same binder.
 */
package customtabs.service;

import android.os.IBinder;

public final class BinderProxy implements CustomTabsCallback {
    public IBinder remote;

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this.remote;
    }
}
