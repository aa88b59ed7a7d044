/*
 * Sends an options bundle, followed by a callback binder, to the connected HPOA service with
 * transaction code 1, so the service can answer through that callback. The service is read from
 * the serializer's connector when the task runs.
 */
package hsdp;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.internal.playcore_hsdp.zza;
import com.google.android.gms.internal.playcore_hsdp.zzc;

import vd.ExecutionListener;
import vd.HpoaCallbackStub;
import vd.HpoaServiceProxy;

public final class HpoaStartSessionTask implements Runnable {
    public final HpoaCallbackStub callback;
    public final Bundle options;
    public final NotEnoughSpaceSerializer service;

    public HpoaStartSessionTask(NotEnoughSpaceSerializer notEnoughSpaceSerializer, Bundle bundle, HpoaCallbackStub callback) {
        this.service = notEnoughSpaceSerializer;
        this.options = bundle;
        this.callback = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Bundle bundle = this.options;
        NotEnoughSpaceSerializer notEnoughSpaceSerializer = this.service;
        HpoaCallbackStub callback = this.callback;
        try {
            ExecutionListener hpoaService = (ExecutionListener) notEnoughSpaceSerializer.connector.service;
            // If no service is held yet, the task returns without sending, and the callback is
            // never handed over.
            if (hpoaService == null) {
                return;
            }
            zza proxy = (HpoaServiceProxy) hpoaService;
            Parcel parcel = proxy.zza();
            zzc.zzc(parcel, bundle);
            // Written after the bundle as a strong binder, so the remote side gets a live
            // reference it can call back on.
            parcel.writeStrongBinder(callback);
            proxy.zzb(1, parcel);
        } catch (RemoteException e) {
            Log.e("HpoaClientImpl", "Failed to call hpoaService.startSession", e);
        }
    }
}
