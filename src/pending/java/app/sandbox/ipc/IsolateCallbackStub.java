/*
 * Receives an isolate's outcome for one pending ResultCallback, and the concrete subclass must be
 * an IsolateCallbackSink. Code 1 carries a result string for onResult, and code 2 carries an error
 * type and a message for the router's handleError. In both cases the callback goes through
 * removePending on the router before it is invoked. Neither code writes anything to the reply
 * parcel.
 */
package app.sandbox.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import callback.ResultCallback;

import java.util.Objects;

import logging.CallbackRouter;
import logging.IsolateCallbackSink;

public abstract class IsolateCallbackStub extends Binder implements IsolateCallback {
    public IsolateCallbackStub() {
        attachInterface(this, IsolateCallback.DESCRIPTOR);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel parcel, Parcel reply, int flags) throws RemoteException {
        if (code >= 1 && code <= 16777215) {
            parcel.enforceInterface(IsolateCallback.DESCRIPTOR);
        }
        if (code != 1598968902) {
            if (code != 16777215) {
                if (code != 1) {
                    if (code == 2) {
                        int errorType = parcel.readInt();
                        String string = parcel.readString();
                        IsolateCallbackSink isolateCallbackSink = (IsolateCallbackSink) this;
                        // A null message throws NullPointerException here, before the callback is
                        // removed or told anything.
                        Objects.requireNonNull(string);
                        CallbackRouter callbackRouter = isolateCallbackSink.router;
                        ResultCallback resultCallback = isolateCallbackSink.callback;
                        // Removal happens before the call and outside the identity-cleared block,
                        // so it still takes effect if handleError throws.
                        callbackRouter.removePending(resultCallback);
                        // handleError runs under this process's identity, and the caller's
                        // identity is restored both on success and on throw.
                        long identity = Binder.clearCallingIdentity();
                        try {
                            callbackRouter.handleError(resultCallback, errorType, string);
                            Binder.restoreCallingIdentity(identity);
                            return true;
                        } catch (Throwable throwable) {
                            Binder.restoreCallingIdentity(identity);
                            throw throwable;
                        }
                    }
                    return super.onTransact(code, parcel, reply, flags);
                }
                String result = parcel.readString();
                IsolateCallbackSink isolateCallbackSink = (IsolateCallbackSink) this;
                Objects.requireNonNull(result);
                CallbackRouter callbackRouter = isolateCallbackSink.router;
                ResultCallback resultCallback = isolateCallbackSink.callback;
                callbackRouter.removePending(resultCallback);
                long identity = Binder.clearCallingIdentity();
                try {
                    // An exception from onResult propagates to Binder after the identity has been
                    // restored.
                    resultCallback.onResult(result);
                    Binder.restoreCallingIdentity(identity);
                    return true;
                } catch (Throwable throwable) {
                    Binder.restoreCallingIdentity(identity);
                    throw throwable;
                }
            }
            reply.writeNoException();
            reply.writeInt(1);
            return true;
        }
        reply.writeString(IsolateCallback.DESCRIPTOR);
        return true;
    }
}
