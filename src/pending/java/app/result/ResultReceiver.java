/*
 * Carries a result callback across processes as a Parcelable. Writing it to a parcel sends a
 * binder that wraps this receiver. Reading it back gives either that same local wrapper or a proxy
 * to the remote one. Results that reach the wrapper end in onReceiveResult, run on the handler's
 * thread when a handler was given.
 */
package app.result;

import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.p_2;

public class ResultReceiver implements Parcelable {
    public static final Parcelable.Creator<ResultReceiver> CREATOR = new p_2(11);
    public final Handler handler;
    /**
     * Created lazily on first parcelling. For a receiver read from a parcel it is the local
     * wrapper or a proxy, and it is null when the parcel held a null binder.
     */
    public ResultReceiverInterface binder;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The lock makes concurrent writes create one wrapper, so every parcel carries the same
        // binder.
        synchronized (this) {
            if (binder == null) {
                binder = new ResultReceiverWrapper(this);
            }
            parcel.writeStrongBinder(binder.asBinder());
        }
    }

    public ResultReceiver(Handler handler) {
        this.handler = handler;
    }

    public void onReceiveResult(int resultCode, Bundle resultData) {
    }

    public ResultReceiver(Parcel parcel) {
        ResultReceiverInterface resultReceiverInterface;
        this.handler = null;
        IBinder remoteBinder = parcel.readStrongBinder();
        int flag = ResultReceiverStub.FLAG_NONE;
        String descriptor = ResultReceiverInterface.DESCRIPTOR;
        if (remoteBinder == null) {
            resultReceiverInterface = null;
        } else {
            // In the same process this returns the stub attached under the descriptor, so calls
            // skip the proxy.
            IInterface localInterface = remoteBinder.queryLocalInterface(descriptor);
            if (localInterface == null || !(localInterface instanceof ResultReceiverInterface)) {
                // Remote receiver: talk to it through a binder proxy
                ResultReceiverProxy proxy = new ResultReceiverProxy();
                proxy.remote = remoteBinder;
                resultReceiverInterface = proxy;
            } else {
                resultReceiverInterface = (ResultReceiverInterface) localInterface;
            }
        }
        this.binder = resultReceiverInterface;
    }
}
