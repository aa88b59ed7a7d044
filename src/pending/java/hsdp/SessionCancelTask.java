package hsdp;

/**
 * Posted task that cancels the service client's controller.
 */
public final class SessionCancelTask implements Runnable {
   public final ServiceClient serviceClient;
   public SessionCancelTask(ServiceClient serviceClient) {
      this.serviceClient = serviceClient;
   }

   @Override
   public final void run() {
      HsdpController controller = this.serviceClient.controller;
      controller.cancel();
   }
}
