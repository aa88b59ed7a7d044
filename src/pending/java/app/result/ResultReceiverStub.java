/*
 * Server side of the result binder. It registers itself under the shared descriptor and turns an
 * incoming transaction with code 1 into a call to the wrapped receiver's onReceiveResult.
 */
package app.result;

import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class ResultReceiverStub extends Binder implements ResultReceiverInterface {
    public static final int FLAG_NONE = 0;

    public ResultReceiverStub() {
        // Attaching lets queryLocalInterface return this object in the same process.
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        String descriptor = ResultReceiverInterface.DESCRIPTOR;
        // Only user transaction codes carry an interface token to check; system codes such as the
        // interface query do not.
        if (code >= 1 && code <= 16777215) {
            data.enforceInterface(descriptor);
        }
        if (code == IBinder.INTERFACE_TRANSACTION) {
            reply.writeString(descriptor);
            return true;
        } else if (code != 1) {
            return super.onTransact(code, data, reply, flags);
        } else {
            int resultCode = data.readInt();
            // A nonzero int marks a Bundle that follows; zero means null result data.
            Bundle resultData = data.readInt() != 0 ? (Bundle) Bundle.CREATOR.createFromParcel(data) : null;
            // Assumes every concrete stub is a ResultReceiverWrapper; any other subclass would
            // fail this cast.
            ResultReceiver resultReceiver = ((ResultReceiverWrapper) this).resultReceiver;
            Handler handler = resultReceiver.handler;
            // With a handler the call is posted to its thread; without one it runs on the binder
            // thread.
            if (handler != null) {
                handler.post(new ResultTask(resultReceiver, resultCode, resultData, 0));
            } else {
                resultReceiver.onReceiveResult(resultCode, resultData);
            }
            return true;
        }
    }
}
