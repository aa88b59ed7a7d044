/*
 * Sends an end-of-session request to the connected HSDP service. The options bundle and a session
 * callback binder go into one parcel, sent with transaction code 4. The service is looked up on
 * the client's connector when the task runs, and nothing is sent if none is held.
 */
package hsdp;

import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.internal.playcore_hsdp.zza;
import com.google.android.gms.internal.playcore_hsdp.zzc;

import vd.HsdpService;
import vd.HsdpServiceProxy;
import vd.HsdpSessionCallback;

public final class HsdpEndSessionTask implements Runnable {
    public final HsdpSessionCallback callback;
    public final HsdpClient manager;
    public final Bundle options;

    public HsdpEndSessionTask(HsdpClient hsdpClient, Bundle bundle, HsdpSessionCallback callback) {
        this.manager = hsdpClient;
        this.options = bundle;
        this.callback = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Bundle bundle = this.options;
        HsdpSessionCallback callback = this.callback;
        HsdpClient hsdpClient = this.manager;
        try {
            HsdpService hsdpService = (HsdpService) hsdpClient.connector.service;
            if (hsdpService == null) {
                return;
            }
            zza proxy = (HsdpServiceProxy) hsdpService;
            Parcel parcel = proxy.zza();
            zzc.zzc(parcel, bundle);
            // The callback is cast to IBinder, so it must be a binder object for this write to
            // succeed.
            parcel.writeStrongBinder((IBinder) callback);
            proxy.zzb(4, parcel);
        } catch (DeadObjectException e) {
            Log.e("HsdpClientImpl", "hsdpService is dead", e);
        } catch (RemoteException e2) {
            Log.e("HsdpClientImpl", "Failed to call hsdpService.endSession", e2);
        }
    }
}
