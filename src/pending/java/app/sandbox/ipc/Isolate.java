package app.sandbox.ipc;

import android.content.res.AssetFileDescriptor;
import android.os.IInterface;
import android.os.RemoteException;

import logging.ConsoleSink;
import logging.IsolateCallbackSink;
import logging.SyncCallbackSink;

/**
 * IsolateStub maps codes 1 to 6 to initialize, close, isReady, loadAsset, setConsoleCallback and
 * getClient; getStatus answers the last call code.
 */
public interface Isolate extends IInterface {
    public static final String DESCRIPTOR = "org$chromium$android_webview$js_sandbox$common$IJsSandboxIsolate".replace('$', '.');

    void close() throws RemoteException;

    ClientHandle getClient();

    public int getStatus();

    void initialize(String str, IsolateCallbackSink isolateCallbackSink);

    boolean isReady();

    void loadAsset(AssetFileDescriptor assetFileDescriptor, SyncCallbackSink syncCallbackSink);

    void setConsoleCallback(ConsoleSink consoleSink);
}
