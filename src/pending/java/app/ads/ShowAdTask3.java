package app.ads;

import android.app.Activity;

import java.util.Collections;
import java.util.List;

public final class ShowAdTask3 extends BaseTask {
   public final AdCallbackHolder owner;
   public final String placement;
   public final Activity activity;

   public ShowAdTask3(AdCallbackHolder owner, String placement, Activity activity) {
      this.owner = owner;
      this.placement = placement;
      this.activity = activity;
   }

   @Override
   public final void run() {
      AdConfig4 config4 = this.owner.adConfig;
      List activities = Collections.singletonList(this.activity);
      AdConfig4.show(config4, this.placement, false, false, activities);
   }
}
