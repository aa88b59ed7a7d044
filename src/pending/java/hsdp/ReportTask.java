/*
 * Sends a batch of report entries to the bound HSDP service and then calls
 * EnumStringConverters.clearReports on them. If the client has no service connection, the task
 * returns at once and sends and clears nothing. A remote failure is logged, and the clear call is
 * skipped.
 */
package hsdp;

import android.content.Context;
import android.os.DeadObjectException;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.internal.playcore_hsdp.zza;

import java.util.ArrayList;
import java.util.List;

import protocol.HsdpServiceProxy;
import protocol.IHsdpService;
import protocol.ReportData;

public final class ReportTask implements Runnable {
   public final HsdpClient client;
   public final List reports;
   public ReportTask(HsdpClient client, List reports) {
      this.client = client;
      this.reports = reports;
   }

   @Override
   public final void run() {
      List reports = this.reports;
      HsdpClient client = this.client;

      try {
         IHsdpService service = (IHsdpService)client.serviceClient.service;
         if (service == null) {
            return;
         }

         Context context = client.context;
         String packageName = context.getPackageName();
         ArrayList<ReportData> reportsData = new ArrayList<>();
         // One timestamp is shared by every entry in this batch.
         long currentTimeMillis = System.currentTimeMillis();

         for (ReportEntry entry : (List<ReportEntry>) reports) {
            // The version string is fixed at "2.2.0" for each entry.
            reportsData.add(new ReportData(entry.targetPackage, entry.uid, entry.versionCode, "2.2.0", currentTimeMillis));
         }

         // Sends the report as binder transaction 5 through the service proxy
         zza proxy = (HsdpServiceProxy)service;
         Parcel parcel = proxy.zza();
         // The caller's own package name is written first, followed by the typed list of report
         // data.
         parcel.writeString(packageName);
         parcel.writeTypedList(reportsData);
         proxy.zzb(5, parcel);
         // Reached only when the call above did not throw, so a failed send leaves the entries
         // unchanged.
         EnumStringConverters.clearReports(context, reports);
      } catch (DeadObjectException e) {
         // DeadObjectException extends RemoteException, so this catch must stay before the general
         // one.
         Log.e("HsdpClientImpl", "hsdpService is dead", e);
      } catch (RemoteException e) {
         Log.e("HsdpClientImpl", "Failed to call hsdpService.report", e);
      }
   }
}
