/*
 * Client-side proxy that turns TabsService calls into synchronous Binder transactions on the
 * wrapped remote IBinder. Each method fills a request Parcel in a fixed order: the interface
 * token, then the caller's AppComponent as a strong binder, then the arguments. It then sends the
 * parcel under a numeric code, rethrows any exception the remote side recorded, and decodes an int
 * reply. The codes and field order must match the switch in CallbackServiceStub.onTransact
 * exactly, or the stub reads fields out of place. Both parcels come from the system pool and are
 * recycled in finally, whether the call returns or throws.
 */
package customtabs.service;

import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import java.util.List;

public final class CallbackProxy implements TabsService {
    /**
     * Every transaction goes through this binder, so it must be set before any method is called.
     */
    public IBinder remote;

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this.remote;
    }

    @Override // TabsService
    public final boolean mayLaunchUrl(tabs.AppComponent component, Uri uri) {
        // mayLaunchUrl does not declare RemoteException, so any failure, checked or not, is caught
        // here and rethrown unchanged through sneakyThrow.
        try {
            Parcel obtain = Parcel.obtain();
            Parcel obtain2 = Parcel.obtain();
            try {
                obtain.writeInterfaceToken(TabsService.DESCRIPTOR);
                obtain.writeStrongInterface(component);
                ServiceParcels.writeTyped(obtain, uri, 0);
                // The stub maps code 7 to mayLaunchUrl (case 5 after subtracting 2), and flags 0
                // makes the call block until the reply arrives.
                this.remote.transact(7, obtain, obtain2, 0);
                // Rethrows an exception the service wrote in place of writeNoException, before the
                // result int is read.
                obtain2.readException();
                // The stub writes 1 for true and 0 for false, so any nonzero value counts as true.
                return obtain2.readInt() != 0;
            } finally {
                obtain2.recycle();
                obtain.recycle();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override // TabsService
    public final boolean newSession(tabs.AppComponent component) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken(TabsService.DESCRIPTOR);
            obtain.writeStrongInterface(component);
            this.remote.transact(3, obtain, obtain2, 0);
            obtain2.readException();
            return obtain2.readInt() != 0;
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }

    @Override // TabsService
    public final int postMessage(tabs.AppComponent component, String str, Bundle bundle) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken(TabsService.DESCRIPTOR);
            obtain.writeStrongInterface(component);
            obtain.writeString(str);
            ServiceParcels.writeTyped(obtain, bundle, 0);
            this.remote.transact(8, obtain, obtain2, 0);
            obtain2.readException();
            // Unlike the other calls, postMessage returns the raw int the stub wrote rather than a
            // boolean.
            return obtain2.readInt();
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }

    @Override // TabsService
    public final boolean prefetchUrls(tabs.AppComponent component, Uri uri, Bundle bundle, List list) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken(TabsService.DESCRIPTOR);
            obtain.writeStrongInterface(component);
            boolean result = false;
            ServiceParcels.writeTyped(obtain, uri, 0);
            ServiceParcels.writeTyped(obtain, bundle, 0);
            // A count of -1 marks a null list, so the receiver's createTypedArrayList gives back
            // null rather than an empty list; an empty list goes out as count 0 with no elements.
            if (list == null) {
                obtain.writeInt(-1);
            } else {
                int size = list.size();
                obtain.writeInt(size);
                for (int i = 0; i < size; i++) {
                    // The stub reads these elements with Bundle.CREATOR, so each one is expected
                    // to be a Bundle.
                    ServiceParcels.writeTyped(obtain, (Parcelable) list.get(i), 0);
                }
            }
            this.remote.transact(4, obtain, obtain2, 0);
            obtain2.readException();
            if (obtain2.readInt() != 0) {
                result = true;
            }
            return result;
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }

    @Override // TabsService
    public final boolean sendNavigationEvent(tabs.AppComponent component, int event, Uri uri, Bundle bundle) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken(TabsService.DESCRIPTOR);
            obtain.writeStrongInterface(component);
            // The event goes after the component and before the Uri, the same order in which the
            // stub reads them.
            obtain.writeInt(event);
            ServiceParcels.writeTyped(obtain, uri, 0);
            ServiceParcels.writeTyped(obtain, bundle, 0);
            this.remote.transact(9, obtain, obtain2, 0);
            obtain2.readException();
            return obtain2.readInt() != 0;
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }

    @Override // TabsService
    public final boolean updateVisuals(tabs.AppComponent component, Bundle bundle) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken(TabsService.DESCRIPTOR);
            obtain.writeStrongInterface(component);
            ServiceParcels.writeTyped(obtain, bundle, 0);
            this.remote.transact(10, obtain, obtain2, 0);
            obtain2.readException();
            return obtain2.readInt() != 0;
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }

    @Override // TabsService
    public final boolean validateRelationship(tabs.AppComponent component, Uri uri, Bundle bundle) {
        try {
            Parcel obtain = Parcel.obtain();
            Parcel obtain2 = Parcel.obtain();
            try {
                obtain.writeInterfaceToken(TabsService.DESCRIPTOR);
                obtain.writeStrongInterface(component);
                ServiceParcels.writeTyped(obtain, uri, 0);
                ServiceParcels.writeTyped(obtain, bundle, 0);
                this.remote.transact(11, obtain, obtain2, 0);
                obtain2.readException();
                return obtain2.readInt() != 0;
            } finally {
                obtain2.recycle();
                obtain.recycle();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override // TabsService
    public final boolean warmup() throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken(TabsService.DESCRIPTOR);
            // The stub reads and discards this long, so it must still be written to keep the
            // stream aligned; warmup sends no component.
            obtain.writeLong(0);
            this.remote.transact(2, obtain, obtain2, 0);
            obtain2.readException();
            return obtain2.readInt() != 0;
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generics are erased, so this cast does nothing at runtime and the original Throwable is
        // thrown as-is; callers write "throw sneakyThrow(...)" so the compiler sees the method
        // end.
        throw (T) thrown;
    }
}
