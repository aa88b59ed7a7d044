/*
 * Server-side Binder for TabsService. It receives transactions sent by CallbackProxy, decodes each
 * request parcel in the order the proxy wrote it, calls the matching abstract TabsService method
 * on the subclass, and writes the result into the reply. Codes 2 to 14 are mapped by subtracting 2
 * and switching, and every other code goes to Binder's default handling. Boolean results are
 * written as 1 or 0 after writeNoException, which matches what the proxy reads back.
 */
package customtabs.service;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class CallbackServiceStub extends Binder implements TabsService {
    public static final int transactionOffset = 0;

    public CallbackServiceStub() {
        // Registers this object under the descriptor, so that queryLocalInterface in the same
        // process returns it directly instead of a proxy.
        attachInterface(this, TabsService.DESCRIPTOR);
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this;
    }

    @Override // android.os.Binder
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        String str = TabsService.DESCRIPTOR;
        // Codes 1 through 16777215 are the user transaction range, and for them the caller's
        // interface token must match the descriptor; enforceInterface throws SecurityException
        // otherwise.
        if (code >= 1 && code <= 16777215) {
            data.enforceInterface(str);
        }
        // 1598968902 is IBinder.INTERFACE_TRANSACTION, and answering it with the descriptor lets
        // callers ask which interface this binder implements.
        if (code == 1598968902) {
            reply.writeString(str);
            return true;
        }
        boolean result = true;
        // For example, code 7 lands in case 5 and calls mayLaunchUrl, while code 2 lands in case 0
        // and calls warmup.
        switch (code - 2) {
            case 0:
                // Consumes the long that the proxy writes for warmup; its value is not used.
                data.readLong();
                boolean warmup = warmup();
                reply.writeNoException();
                reply.writeInt(warmup ? 1 : 0);
                return true;
            case 1:
                boolean newSession = newSession((tabs.AppComponent) CustomTabsCallbackStub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                reply.writeInt(newSession ? 1 : 0);
                return true;
            case 2:
                // A count of -1 in the parcel yields a null list here, which matches the proxy's
                // encoding of a null argument.
                result = prefetchUrls((tabs.AppComponent) CustomTabsCallbackStub.asInterface(data.readStrongBinder()), (Uri) ServiceParcels.readTyped(data, Uri.CREATOR), (Bundle) ServiceParcels.readTyped(data, Bundle.CREATOR), data.createTypedArrayList(Bundle.CREATOR));
                reply.writeNoException();
                reply.writeInt(result ? 1 : 0);
                return true;
            case 3:
                // Code 5 reads a string and a Bundle to advance the parcel, then replies with
                // getExtras() written through writeTyped with flag 1.
                String readString = data.readString();
                Bundle bundle = (Bundle) ServiceParcels.readTyped(data, Bundle.CREATOR);
                Bundle extras = getExtras();
                reply.writeNoException();
                ServiceParcels.writeTyped(reply, extras, 1);
                return true;
            case 4:
                // Codes 6, 12, 13 and 14 read their arguments only to consume the parcel, because
                // the methods they call take no arguments.
                CustomTabsCallbackStub.asInterface(data.readStrongBinder());
                Bundle bundle2 = (Bundle) ServiceParcels.readTyped(data, Bundle.CREATOR);
                boolean keepAlive = keepAlive();
                reply.writeNoException();
                reply.writeInt(keepAlive ? 1 : 0);
                return true;
            case 5:
                result = mayLaunchUrl((tabs.AppComponent) CustomTabsCallbackStub.asInterface(data.readStrongBinder()), (Uri) ServiceParcels.readTyped(data, Uri.CREATOR));
                reply.writeNoException();
                reply.writeInt(result ? 1 : 0);
                return true;
            case 6:
                int postMessage = postMessage((tabs.AppComponent) CustomTabsCallbackStub.asInterface(data.readStrongBinder()), data.readString(), (Bundle) ServiceParcels.readTyped(data, Bundle.CREATOR));
                reply.writeNoException();
                reply.writeInt(postMessage);
                return true;
            case 7:
                result = sendNavigationEvent((tabs.AppComponent) CustomTabsCallbackStub.asInterface(data.readStrongBinder()), data.readInt(), (Uri) ServiceParcels.readTyped(data, Uri.CREATOR), (Bundle) ServiceParcels.readTyped(data, Bundle.CREATOR));
                reply.writeNoException();
                reply.writeInt(result ? 1 : 0);
                return true;
            case 8:
                result = updateVisuals((tabs.AppComponent) CustomTabsCallbackStub.asInterface(data.readStrongBinder()), (Bundle) ServiceParcels.readTyped(data, Bundle.CREATOR));
                reply.writeNoException();
                reply.writeInt(result ? 1 : 0);
                return true;
            case 9:
                result = validateRelationship((tabs.AppComponent) CustomTabsCallbackStub.asInterface(data.readStrongBinder()), (Uri) ServiceParcels.readTyped(data, Uri.CREATOR), (Bundle) ServiceParcels.readTyped(data, Bundle.CREATOR));
                reply.writeNoException();
                reply.writeInt(result ? 1 : 0);
                return true;
            case 10:
                CustomTabsCallbackStub.asInterface(data.readStrongBinder());
                Uri uri = (Uri) ServiceParcels.readTyped(data, Uri.CREATOR);
                int readInt = data.readInt();
                Bundle bundle3 = (Bundle) ServiceParcels.readTyped(data, Bundle.CREATOR);
                boolean requestPostMessageChannel = requestPostMessageChannel();
                reply.writeNoException();
                reply.writeInt(requestPostMessageChannel ? 1 : 0);
                return true;
            case 11:
                CustomTabsCallbackStub.asInterface(data.readStrongBinder());
                Bundle bundle4 = (Bundle) ServiceParcels.readTyped(data, Bundle.CREATOR);
                boolean sendEngagementSignal = sendEngagementSignal();
                reply.writeNoException();
                reply.writeInt(sendEngagementSignal ? 1 : 0);
                return true;
            case 12:
                CustomTabsCallbackStub.asInterface(data.readStrongBinder());
                android.os.IBinder readStrongBinder = data.readStrongBinder();
                Bundle bundle5 = (Bundle) ServiceParcels.readTyped(data, Bundle.CREATOR);
                boolean receiveFeedback = receiveFeedback();
                reply.writeNoException();
                reply.writeInt(receiveFeedback ? 1 : 0);
                return true;
            default:
                // Unknown codes fall to Binder.onTransact, which handles system codes such as dump
                // and ping and returns false for the rest.
                return super.onTransact(code, data, reply, flags);
        }
    }
}
