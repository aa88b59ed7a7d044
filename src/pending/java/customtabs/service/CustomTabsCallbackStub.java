/*
 * Receives callback transactions for a Custom Tabs session and hands them to the session's
 * callback. asInterface turns an IBinder into a CustomTabsCallback: it returns the local object
 * when the binder lives in this process and a BinderProxy otherwise. onTransact decodes each
 * code's arguments in a fixed order, then posts a task to the component's handler, so the callback
 * runs on that handler's thread rather than the Binder thread. It casts itself to
 * tabs.AppComponent, so the concrete stub must be that class or a subclass of it. Only code 7
 * calls the callback directly and waits for its result.
 */
package customtabs.service;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class CustomTabsCallbackStub extends Binder implements CustomTabsCallback {
    public CustomTabsCallbackStub() {
        // attachInterface makes queryLocalInterface(DESCRIPTOR) return this object, which is the
        // first thing asInterface checks.
        attachInterface(this, DESCRIPTOR);
    }

    public static CustomTabsCallback asInterface(IBinder iBinder) {
        // A null binder gives a null callback, and callers such as CallbackServiceStub pass that
        // null on to the service method.
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
        // In the same-process case the local object is returned with no parcelling, so calls on it
        // run directly.
        if (queryLocalInterface != null && (queryLocalInterface instanceof CustomTabsCallback)) {
            return (CustomTabsCallback) queryLocalInterface;
        }
        // In the cross-process case the binder is wrapped so that it still satisfies
        // CustomTabsCallback.
        BinderProxy portal = new BinderProxy();
        portal.remote = iBinder;
        return portal;
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this;
    }

    @Override // android.os.Binder
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        tabs.AppComponent component;
        String descriptor = DESCRIPTOR;
        // The same token check as in CallbackServiceStub, here against this interface's
        // descriptor.
        if (code >= 1 && code <= 16777215) {
            data.enforceInterface(descriptor);
        }
        if (code == 1598968902) {
            reply.writeString(descriptor);
            return true;
        }
        switch (code) {
            case 2:
                int readInt = data.readInt();
                Bundle bundle = (Bundle) CallbackParcels.readTyped(data, Bundle.CREATOR);
                component = (tabs.AppComponent) this;
                // When no callback is set, the arguments are still read but the call is dropped
                // and nothing is written to reply.
                if (component.callback == null) {
                    return true;
                }
                // Posting moves the callback onto the handler's thread, so onTransact returns
                // before the callback has run.
                component.handler.post(new app.result.ResultTask(component, readInt, bundle, 4));
                return true;
            case 3:
                String string = data.readString();
                Bundle bundle2 = (Bundle) CallbackParcels.readTyped(data, Bundle.CREATOR);
                component = (tabs.AppComponent) this;
                if (component.callback == null) {
                    return true;
                }
                component.handler.post(new tabs.NamedBundleTask(component, string, bundle2, 0));
                return true;
            case 4:
                // Codes 4 and 5 write writeNoException even when the callback is missing, unlike
                // codes 2, 3, 6 and 8 to 12, which leave the reply empty.
                Bundle bundle3 = (Bundle) CallbackParcels.readTyped(data, Bundle.CREATOR);
                component = (tabs.AppComponent) this;
                if (component.callback != null) {
                    // BundleTask is posted by codes 4, 9, 11 and 12, with trailing ints 1, 2, 3
                    // and 0 respectively.
                    component.handler.post(new tabs.BundleTask(component, bundle3, 1));
                }
                reply.writeNoException();
                return true;
            case 5:
                String string2 = data.readString();
                Bundle bundle4 = (Bundle) CallbackParcels.readTyped(data, Bundle.CREATOR);
                component = (tabs.AppComponent) this;
                if (component.callback != null) {
                    component.handler.post(new tabs.NamedBundleTask(component, string2, bundle4, 1));
                }
                reply.writeNoException();
                return true;
            case 6:
                int readInt2 = data.readInt();
                Uri uri = (Uri) CallbackParcels.readTyped(data, Uri.CREATOR);
                // The boolean travels as an int, and any nonzero value reads as true.
                boolean flag = data.readInt() != 0;
                Bundle bundle5 = (Bundle) CallbackParcels.readTyped(data, Bundle.CREATOR);
                component = (tabs.AppComponent) this;
                if (component.callback == null) {
                    return true;
                }
                component.handler.post(new tabs.UriBundleTask(component, readInt2, uri, flag, bundle5));
                return true;
            case 7:
                String string3 = data.readString();
                Bundle bundle6 = (Bundle) CallbackParcels.readTyped(data, Bundle.CREATOR);
                // Code 7 calls the callback directly on the Binder thread, because its Bundle
                // result has to go into the reply before returning.
                tabs.SessionCallback sessionCallback = ((tabs.AppComponent) this).callback;
                Bundle bundle7 = null;
                if (sessionCallback != null) {
                    bundle7 = sessionCallback.extraCallbackWithResult(string3, bundle6);
                }
                reply.writeNoException();
                // The reply is a presence int followed by the Bundle: 1 and then the written
                // Bundle, or just 0 when there is no callback or it returned null.
                if (bundle7 != null) {
                    reply.writeInt(1);
                    // Flag 1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE, the flag for values
                    // written as a reply.
                    bundle7.writeToParcel(reply, 1);
                    return true;
                } else {
                    reply.writeInt(0);
                    return true;
                }
            case 8:
                int readInt3 = data.readInt();
                int readInt4 = data.readInt();
                Bundle bundle8 = (Bundle) CallbackParcels.readTyped(data, Bundle.CREATOR);
                component = (tabs.AppComponent) this;
                if (component.callback == null) {
                    return true;
                }
                component.handler.post(new tabs.IntPairBundleTask(component, readInt3, readInt4, bundle8));
                return true;
            case 9:
                Bundle bundle9 = (Bundle) CallbackParcels.readTyped(data, Bundle.CREATOR);
                component = (tabs.AppComponent) this;
                if (component.callback == null) {
                    return true;
                }
                component.handler.post(new tabs.BundleTask(component, bundle9, 2));
                return true;
            case 10:
                // Five ints are read before the Bundle, and reading them in any other order would
                // shift every value.
                int readInt5 = data.readInt();
                int readInt6 = data.readInt();
                int readInt7 = data.readInt();
                int readInt8 = data.readInt();
                int readInt9 = data.readInt();
                Bundle bundle10 = (Bundle) CallbackParcels.readTyped(data, Bundle.CREATOR);
                component = (tabs.AppComponent) this;
                if (component.callback == null) {
                    return true;
                }
                component.handler.post(new tabs.IntsBundleTask(component, readInt5, readInt6, readInt7, readInt8, readInt9, bundle10));
                return true;
            case 11:
                Bundle bundle11 = (Bundle) CallbackParcels.readTyped(data, Bundle.CREATOR);
                component = (tabs.AppComponent) this;
                if (component.callback == null) {
                    return true;
                }
                component.handler.post(new tabs.BundleTask(component, bundle11, 3));
                return true;
            case 12:
                Bundle bundle12 = (Bundle) CallbackParcels.readTyped(data, Bundle.CREATOR);
                component = (tabs.AppComponent) this;
                if (component.callback == null) {
                    return true;
                }
                component.handler.post(new tabs.BundleTask(component, bundle12, 0));
                return true;
            default:
                // Codes outside 2 to 12 fall through to Binder's default handling.
                return super.onTransact(code, data, reply, flags);
        }
    }
}
