/*
 * Sends an options bundle to the connected HPOA service as one binder transaction. The service is
 * taken from the serializer's connector when the task runs, not when the task is built.
 */
package hsdp;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.internal.playcore_hsdp.zza;
import com.google.android.gms.internal.playcore_hsdp.zzc;

import vd.ExecutionListener;
import vd.HpoaServiceProxy;

public final class HpoaEndSessionTask implements Runnable {
    public final Bundle options;
    public final NotEnoughSpaceSerializer service;

    public HpoaEndSessionTask(NotEnoughSpaceSerializer notEnoughSpaceSerializer, Bundle bundle) {
        this.service = notEnoughSpaceSerializer;
        this.options = bundle;
    }

    @Override // java.lang.Runnable
    public final void run() {
        NotEnoughSpaceSerializer notEnoughSpaceSerializer = this.service;
        Bundle bundle = this.options;
        try {
            ExecutionListener hpoaService = (ExecutionListener) notEnoughSpaceSerializer.connector.service;
            // When the connector holds no service, the bundle is dropped without logging.
            if (hpoaService == null) {
                return;
            }
            zza proxy = (HpoaServiceProxy) hpoaService;
            // The parcel carries only the bundle and goes out with transaction code 3. A
            // RemoteException is logged and not rethrown, so the executor that runs the task keeps
            // going.
            Parcel parcel = proxy.zza();
            zzc.zzc(parcel, bundle);
            proxy.zzb(3, parcel);
        } catch (RemoteException e) {
            Log.e("HpoaClientImpl", "Failed to call hpoaService.endSession", e);
        }
    }
}
