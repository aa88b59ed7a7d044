/*
 * Task that calls bind(false) on a connection manager, the counterpart of ConnectionStartTask's
 * bind(true).
 */
package hsdp;

public final class ConnectionStopTask implements Runnable {
   public final ServiceConnectionManager connection;
   public ConnectionStopTask(ServiceConnectionManager connection) {
      this.connection = connection;
   }

   @Override
   public final void run() {
      this.connection.bind(false);
   }
}
