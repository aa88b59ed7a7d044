/*
 * On each insets change, looks up the ad tag layout and options views under the root. It passes
 * both to the renderer's viewAdjuster with argument 1. Nothing happens when the adjuster or the
 * root view is null. A view that findViewById does not find is passed on as null.
 */
package sg.bigo.ads.interstitial3;

import android.graphics.Rect;
import android.view.View;

import sg.bigo.ads.AdResources;
import sg.bigo.ads.ui.InsetsListener;

public final class TagLayoutBinder implements InsetsListener {

  public final AdRenderer owner;

  public TagLayoutBinder(AdRenderer servicesRegistry) {
    this.owner = servicesRegistry;
  }

  @Override
  public final void onInsetsChanged(View rootView, Rect container, Rect driver) {
    if (this.owner.viewAdjuster != null && rootView != null) {
      View secondaryAdTagLayout = rootView.findViewById(AdResources.ViewIds.inter_ad_tag_layout);
      View secondaryAdOptions = rootView.findViewById(AdResources.ViewIds.inter_options);

      this.owner.viewAdjuster.adjust(secondaryAdTagLayout, 1);
      this.owner.viewAdjuster.adjust(secondaryAdOptions, 1);
    }
  }
}
