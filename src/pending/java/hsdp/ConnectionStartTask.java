/*
 * Task that asks the holder's connection manager to bind by passing true to bind(), the opposite
 * of ConnectionStopTask.
 */
package hsdp;

public final class ConnectionStartTask implements Runnable {
   public final ConnectionHolder holder;
   public ConnectionStartTask(ConnectionHolder holder) {
      this.holder = holder;
   }

   @Override
   public final void run() {
      ServiceConnectionManager connection = this.holder.manager;
      connection.bind(true);
   }
}
