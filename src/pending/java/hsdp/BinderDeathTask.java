/*
 * Runs after a binder death to drop the manager's service reference and tell listeners about the
 * disconnect.
 */
package hsdp;

import android.util.Log;

public final class BinderDeathTask implements Runnable {
   public final ServiceConnectionManager connection;
   public BinderDeathTask(ServiceConnectionManager connection) {
      this.connection = connection;
   }

   @Override
   public final void run() {
      ServiceConnectionManager connection = this.connection;
      // The null check means a repeated death report notifies listeners only once.
      if (connection.service != null) {
         connection.service = null;
         Log.i("ServiceConnMgrImpl", "notifyOnDisconnected in reportBinderDeath()");
         connection.notifyDisconnected();
      }
   }
}
