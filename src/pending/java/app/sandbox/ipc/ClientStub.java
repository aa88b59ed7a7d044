/*
 * Receives Binder transactions for Client. Code 2 carries an event int and a string, which are
 * wrapped in a ClientEvent and handed to the receiver of the ClientSink this object must be.
 * Descriptor queries and code 16777215 get fixed replies, and unknown codes go to Binder.
 */
package app.sandbox.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import logging.ClientEvent;
import logging.ClientSink;

public abstract class ClientStub extends Binder implements Client {
    public ClientStub() {
        attachInterface(this, Client.DESCRIPTOR);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel parcel, Parcel reply, int flags) throws RemoteException {
        // Call codes 1 through 16777215 must carry this descriptor, so a caller with a mismatched
        // descriptor fails before any data is read.
        if (code >= 1 && code <= 16777215) {
            parcel.enforceInterface(Client.DESCRIPTOR);
        }
        if (code != 1598968902) {
            if (code != 16777215) {
                if (code == 2) {
                    int eventCode = parcel.readInt();
                    String string = parcel.readString();
                    // Every concrete subclass must be a ClientSink, or code 2 throws
                    // ClassCastException.
                    ClientSink clientSink = (ClientSink) this;
                    // The receiver runs with this process's identity, and the caller's identity is
                    // restored both on success and on throw.
                    long identity = Binder.clearCallingIdentity();
                    try {
                        clientSink.receiver.accept(new ClientEvent(eventCode, string));
                        Binder.restoreCallingIdentity(identity);
                        reply.writeNoException();
                        return true;
                    } catch (Throwable throwable) {
                        Binder.restoreCallingIdentity(identity);
                        throw throwable;
                    }
                }
                return super.onTransact(code, parcel, reply, flags);
            }
            reply.writeNoException();
            reply.writeInt(1);
            return true;
        }
        reply.writeString(Client.DESCRIPTOR);
        return true;
    }
}
