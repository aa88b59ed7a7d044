/*
 * Callback for service-based launches that forwards to BaseActivityCallback but rejects events
 * that do not fit this flow. Affordance events throw when the controller is service based, and a
 * deep-link start always throws. Errors are ignored once the controller is consumed. Otherwise,
 * any error code other than 8 first schedules a FallbackLauncher on the activity's UI thread, when
 * a fallback exists, and the error is then passed to the base class.
 */
package hsdp;

import android.app.Activity;
import android.os.Bundle;

import java.util.Map;

public final class ServiceActivityCallback extends BaseActivityCallback {
   /**
    * May be null; it is used only for errors whose code is not 8.
    */
   public final HsdpCallback fallback;
   public final Activity activity;
   public final String packageName;
   public final String deepLink;
   public final Map extras;
   public final HsdpController controller;

   public ServiceActivityCallback(
      Activity activity,
      String packageName,
      String deepLink,
      Map extras,
      HsdpCallback listener,
      HsdpCallback fallback,
      HsdpController controller
   ) {
      super(controller, listener);
      this.fallback = fallback;
      this.activity = activity;
      this.packageName = packageName;
      this.deepLink = deepLink;
      this.extras = extras;
      this.controller = controller;
   }

   @Override
   public final void onAffordanceEnded() {
      // Affordance callbacks pass through only when the controller is not service based;
      // otherwise they throw.
      if (this.controller.serviceBased) {
         throw new UnsupportedOperationException("HPOA service should not be called in service based HSDP.");
      } else {
         super.onAffordanceEnded();
      }
   }

   @Override
   public final void onAffordanceStarted() {
      if (this.controller.serviceBased) {
         throw new UnsupportedOperationException("HPOA service should not be called in service based HSDP.");
      } else {
         super.onAffordanceStarted();
      }
   }

   @Override
   public final void onDeepLinkStarted() {
      // Throws every time, whatever the controller mode.
      throw new UnsupportedOperationException("HSDP Activity should not be started in service based HSDP.");
   }

   @Override
   public final void onError(Bundle extras) {
      // Once the controller is consumed, errors are dropped without reaching the base class.
      if (!HsdpController.isConsumed(this.controller)) {
         // A bundle without errorCode reads as 6, so it takes the fallback path; only code 8 skips
         // the fallback.
         if (extras.getInt("errorCode", 6) == 8) {
            super.onError(extras);
         } else {
            HsdpCallback fallback = this.fallback;
            if (fallback != null) {
               Activity activity = this.activity;
               // The fallback launch is posted to the UI thread, while super.onError below runs on
               // the calling thread right away.
               activity.runOnUiThread(new FallbackLauncher(this, activity, this.packageName, this.deepLink, fallback, this.extras));
            }

            super.onError(extras);
         }
      }
   }
}
