/*
 * Reacts to the death of the bound service's binder by dropping all queued pending tasks and
 * posting a BinderDeathTask, which clears the manager's service reference and notifies listeners.
 */
package hsdp;

import android.os.IBinder;
import android.util.Log;

import java.util.ArrayList;

public final class BinderDeathListener implements IBinder.DeathRecipient {
   public final ServiceConnectionManager connection;
   public BinderDeathListener(ServiceConnectionManager connection) {
      this.connection = connection;
   }

   @Override
   public final void binderDied() {
      ServiceConnectionManager connection = this.connection;
      // Level 4 is Log.INFO.
      if (Log.isLoggable("ServiceConnMgrImpl", 4)) {
         Log.i("ServiceConnMgrImpl", "Binder has died: ".concat(connection.name));
      }

      // Cleared under the list's own lock, the same lock ServiceConnectedTask holds while draining
      // this list.
      ArrayList list = connection.pendingTasks;
      synchronized (list) {
         list.clear();
      }

      connection.post(new BinderDeathTask(connection));
   }
}
