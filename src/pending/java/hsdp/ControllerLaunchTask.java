/*
 * Runnable that cancels the current work of the service client's controller. Then, if a callback
 * was given, it launches a new request using the stored activity, package name, deep link and
 * extras.
 */
package hsdp;

import android.app.Activity;

import java.util.Map;

public final class ControllerLaunchTask implements Runnable {
   public final ServiceClient serviceClient;
   public final HsdpCallback callback;
   public final Activity activity;
   public final String packageName;
   public final String deepLink;
   public final Map extras;
   public ControllerLaunchTask(
      ServiceClient serviceClient, HsdpCallback callback, Activity activity, String packageName, String deepLink, Map extras
   ) {
      this.serviceClient = serviceClient;
      this.callback = callback;
      this.activity = activity;
      this.packageName = packageName;
      this.deepLink = deepLink;
      this.extras = extras;
   }

   @Override
   public final void run() {
      HsdpController controller = this.serviceClient.controller;
      // Cancel runs even when there is no callback, so a null callback just stops the current
      // work.
      controller.cancel();
      HsdpCallback callback = this.callback;
      if (callback != null) {
         // The last argument is passed to launch() as false every time.
         controller.launch(this.activity, this.packageName, this.deepLink, callback, this.extras, false);
      }
   }
}
