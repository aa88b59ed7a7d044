/*
 * Writes an options bundle into a parcel and sends it to the connected HPOA service with
 * transaction code 2. The service is looked up on the serializer's connector when the task runs.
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

public final class HpoaShowTask implements Runnable {
    public final NotEnoughSpaceSerializer service;
    public final Bundle options;

    public HpoaShowTask(NotEnoughSpaceSerializer notEnoughSpaceSerializer, Bundle bundle) {
        this.service = notEnoughSpaceSerializer;
        this.options = bundle;
    }

    @Override // java.lang.Runnable
    public final void run() {
        NotEnoughSpaceSerializer notEnoughSpaceSerializer = this.service;
        Bundle bundle = this.options;
        try {
            ExecutionListener hpoaService = (ExecutionListener) notEnoughSpaceSerializer.connector.service;
            // A connector that holds no service yet makes the task a no-op, with nothing logged.
            if (hpoaService == null) {
                return;
            }
            // A RemoteException from the transaction is only logged, so the caller learns nothing
            // of a failed send beyond the log.
            zza proxy = (HpoaServiceProxy) hpoaService;
            Parcel parcel = proxy.zza();
            zzc.zzc(parcel, bundle);
            proxy.zzb(2, parcel);
        } catch (RemoteException e) {
            Log.e("HpoaClientImpl", "Failed to call hpoaService.show", e);
        }
    }
}
