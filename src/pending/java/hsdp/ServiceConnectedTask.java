/*
 * Handles a new service connection. It stores the converted service on the manager and posts a
 * pending-report flush for each registered client. It then links the manager's deathListener to
 * the binder and runs, then clears, the tasks queued while binding.
 */
package hsdp;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.util.Log;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ServiceConnectedTask implements Runnable {
   public final ConnectionHolder holder;
   public final IBinder binder;
   public ServiceConnectedTask(ConnectionHolder holder, IBinder binder) {
      this.holder = holder;
      this.binder = binder;
   }

   @Override
   public final void run() {
      ServiceConnectionManager manager = this.holder.manager;
      manager.state = 0;
      manager.service = (IInterface)manager.converter.convert(this.binder);
      Log.i("ServiceConnMgrImpl", "notifyOnConnected");

      for (HsdpClient client : (CopyOnWriteArrayList<HsdpClient>) manager.listeners) {
         Log.i("HsdpClientImpl", "HSDP bound service connected");
         // Each flush is posted to that client's own handler instead of running here.
         client.serviceClient.handler().post(new PendingReportFlusher(client));
      }

      if (Log.isLoggable("ServiceConnMgrImpl", 4)) {
         Log.i("ServiceConnMgrImpl", "linkToDeath");
      }

      try {
         IInterface iInterface = manager.service;
         if (iInterface == null) {
            throw null;
         }

         // If the remote process dies, deathListener clears the pending tasks and later the
         // service; a failure to link is only logged.
         iInterface.asBinder().linkToDeath(manager.deathListener, 0);
      } catch (RemoteException e) {
         Log.e("ServiceConnMgrImpl", "linkToDeath failed", e);
      }

      // Marked as no longer binding before the queued tasks run.
      manager.binding = false;
      ArrayList list = manager.pendingTasks;
      synchronized (list) {
         ArrayList tasks = manager.pendingTasks;
         // The size is read once, and the tasks run in queue order while the list lock is held.
         // The list is cleared only after every task has run.
         int size = tasks.size();

         for (int i = 0; i < size; i++) {
            ((Runnable)tasks.get(i)).run();
         }

         manager.pendingTasks.clear();
      }
   }
}
