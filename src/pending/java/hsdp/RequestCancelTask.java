/*
 * Task that cancels the current work of the service client's controller; its body matches
 * SessionCancelTask.
 */
package hsdp;

public final class RequestCancelTask implements Runnable {
   public final ServiceClient serviceClient;
   public RequestCancelTask(ServiceClient serviceClient) {
      this.serviceClient = serviceClient;
   }

   @Override
   public final void run() {
      HsdpController controller = this.serviceClient.controller;
      controller.cancel();
   }
}
