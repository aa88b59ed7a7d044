/*
 * Server half of the Isolate Binder interface. asInterface turns a binder into an Isolate, and
 * onTransact unmarshals each incoming call and forwards it to the abstract Isolate methods that a
 * subclass implements. Callback binders that arrive in a call are wrapped the same way: the local
 * object is reused when caller and service share a process, and otherwise a proxy is built around
 * the raw binder. Nullable arguments follow a flag-then-value or null-binder convention, so each
 * branch starts from null and fills in only what the parcel carries.
 */
package app.sandbox.ipc;

import android.content.res.AssetFileDescriptor;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class IsolateStub extends Binder implements Isolate {
    public IsolateStub() {
        attachInterface(this, Isolate.DESCRIPTOR);
    }

    /**
     * Returns null for a null binder, and the binder's own Isolate when queryLocalInterface finds
     * one under the descriptor. Otherwise it returns a new IsolateProxy around the binder, so
     * same-process callers skip marshalling.
     */
    public static Isolate asInterface(IBinder remote) {
        if (remote == null) {
            return null;
        }
        Isolate isolate;
        IInterface localInterface = remote.queryLocalInterface(Isolate.DESCRIPTOR);
        if (localInterface != null && (localInterface instanceof Isolate)) {
            isolate = (Isolate) localInterface;
        }
        else {
            IsolateProxy proxy = new IsolateProxy();
            proxy.remote = remote;
            isolate = proxy;
        }
        return isolate;
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel parcel, Parcel reply, int flags) throws RemoteException {
        ClientHandle clientHandle;
        ConsoleCallback consoleCallback;
        AssetFileDescriptor assetFileDescriptor;
        IsolateCallback isolateCallback;
        boolean ready;
        SyncCallback syncCallback;
        // Only call codes are checked against the descriptor; a caller holding a binder for a
        // different interface gets SecurityException before any arguments are read.
        if (code >= 1 && code <= 16777215) {
            parcel.enforceInterface(Isolate.DESCRIPTOR);
        }
        if (code != 1598968902) {
            // These are reset on every call, so any argument the parcel omits reaches the target
            // method as null.
            clientHandle = null;
            consoleCallback = null;
            assetFileDescriptor = null;
            isolateCallback = null;
            ready = false;
            syncCallback = null;

            if (code != 16777215) {
                // Codes other than 1 to 6 fall through to Binder's default handling.
                switch (code) {
                    default:
                        return super.onTransact(code, parcel, reply, flags);
                    case 1:
                        String string = parcel.readString();
                        IBinder callbackBinder = parcel.readStrongBinder();
                        // A null callback binder leaves isolateCallback null, so initialize may
                        // receive null.
                        if (callbackBinder != null) {
                            IInterface callbackInterface = callbackBinder.queryLocalInterface(IsolateCallback.DESCRIPTOR);
                            // A binder that lives in this process already is the callback object,
                            // so it is used directly rather than proxied.
                            if (callbackInterface != null && (callbackInterface instanceof IsolateCallback)) {
                                isolateCallback = (IsolateCallback) callbackInterface;
                            }
                            else {
                                IsolateCallbackProxy isolateCallbackProxy = new IsolateCallbackProxy();
                                isolateCallbackProxy.remote = callbackBinder;
                                isolateCallback = isolateCallbackProxy;
                            }
                        }
                        this.initialize(string, isolateCallback);
                        reply.writeNoException();
                        return true;
                    case 2:
                        this.close();
                        reply.writeNoException();
                        return true;
                    case 3:
                        parcel.readString();
                        // A non-zero int means an AssetFileDescriptor follows, and zero means the
                        // sender wrote null; the reply then encodes isReady() as 1 for true and 0
                        // for false.
                        if (parcel.readInt() != 0) {
                            assetFileDescriptor = (AssetFileDescriptor)
                                    AssetFileDescriptor.CREATOR.createFromParcel(parcel);
                        }

                        ready = this.isReady();
                        reply.writeNoException();
                        reply.writeInt(ready ? 1 : 0);
                        return true;
                    case 4:
                        // Same flag convention as code 3: a 0 leaves the descriptor null for
                        // loadAsset.
                        if (parcel.readInt() != 0) {
                            assetFileDescriptor = (AssetFileDescriptor)
                                    AssetFileDescriptor.CREATOR.createFromParcel(parcel);
                        }
                        IBinder syncBinder = parcel.readStrongBinder();
                        if (syncBinder != null) {
                            IInterface syncInterface = syncBinder.queryLocalInterface(SyncCallback.DESCRIPTOR);
                            if (syncInterface != null && (syncInterface instanceof SyncCallback)) {
                                syncCallback = (SyncCallback) syncInterface;
                            }
                            else {
                                SyncCallbackProxy syncCallbackProxy = new SyncCallbackProxy();
                                syncCallbackProxy.remote = syncBinder;
                                syncCallback = syncCallbackProxy;
                            }
                        }
                        loadAsset(assetFileDescriptor, syncCallback);
                        reply.writeNoException();
                        return true;
                    case 5:
                        // A null binder passes a null console callback.
                        IBinder consoleBinder = parcel.readStrongBinder();
                        if (consoleBinder != null) {
                            IInterface consoleInterface = consoleBinder.queryLocalInterface(ConsoleCallback.DESCRIPTOR);
                            if (consoleInterface != null && (consoleInterface instanceof ConsoleCallback)) {
                                consoleCallback = (ConsoleCallback) consoleInterface;
                            }
                            else {
                                ConsoleCallbackProxy consoleCallbackProxy = new ConsoleCallbackProxy();
                                consoleCallbackProxy.remote = consoleBinder;
                                consoleCallback = consoleCallbackProxy;
                            }
                        }
                        this.setConsoleCallback(consoleCallback);
                        reply.writeNoException();
                        return true;
                    case 6:
                        parcel.readString();
                        IBinder clientBinder = parcel.readStrongBinder();
                        if (clientBinder != null) {
                            IInterface clientInterface = clientBinder.queryLocalInterface(ClientHandle.DESCRIPTOR);
                            if (clientInterface != null && (clientInterface instanceof ClientHandle)) {
                                clientHandle = (ClientHandle) clientInterface;
                            }
                        }
                        clientHandle = getClient();
                        reply.writeNoException();
                        // The reply carries getClient() as a strong binder, and a null result is
                        // written as a null binder.
                        reply.writeStrongInterface(clientHandle);
                        return true;
                }
            }

            // Code 16777215, IBinder.LAST_CALL_TRANSACTION, is answered with getStatus() instead
            // of a fixed value.
            reply.writeNoException();
            reply.writeInt(this.getStatus());
            return true;
        }
        // INTERFACE_TRANSACTION, code 1598968902, asks only for the descriptor and skips
        // enforceInterface because it lies outside the range 1 to 16777215.
        reply.writeString(Isolate.DESCRIPTOR);
        return true;
    }
}
