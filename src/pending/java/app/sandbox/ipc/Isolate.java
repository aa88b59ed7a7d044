/*
 * Service-side operations that IsolateStub.onTransact invokes, one per transaction code; close is
 * the only one declared to throw RemoteException.
 */
package app.sandbox.ipc;

import android.content.res.AssetFileDescriptor;
import android.os.IInterface;
import android.os.RemoteException;

public interface Isolate extends IInterface {
    public static final String DESCRIPTOR = "org$chromium$android_webview$js_sandbox$common$IJsSandboxIsolate".replace('$', '.');

    void close() throws RemoteException;

    ClientHandle getClient();

    public int getStatus();

    void initialize(String str, IsolateCallback isolateCallback);

    boolean isReady();

    /**
     * IsolateStub passes null for either argument when the parcel flag is 0 or the binder is null.
     */
    void loadAsset(AssetFileDescriptor assetFileDescriptor, SyncCallback syncCallback);

    void setConsoleCallback(ConsoleCallback consoleCallback);
}
