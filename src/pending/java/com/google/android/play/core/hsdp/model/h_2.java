/*
 * Builder for InlineInstallsDisplayConfig that stores the bottom sheet and engagement panel
 * configs. autoBuild passes both, possibly null, to InlineInstallsDisplayConfigImpl, and the base
 * build() rejects the case where both are set.
 */
package com.google.android.play.core.hsdp.model;

import impl.InlineInstallsDisplayConfigImpl;

public final class h_2 extends InlineInstallsDisplayConfig.Builder {
  public BottomSheetDisplayConfig a;
  public EngagementPanelDisplayConfig b;

  @Override
  public final InlineInstallsDisplayConfig autoBuild() {
    return
       new InlineInstallsDisplayConfigImpl(
           this.a,
           this.b);
  }

  @Override
  public final InlineInstallsDisplayConfig.Builder setBottomSheet(
      BottomSheetDisplayConfig bottomSheet) {
    this.a = bottomSheet;
    return this;
  }

  @Override
  public final InlineInstallsDisplayConfig.Builder setEngagementPanel(
      EngagementPanelDisplayConfig engagementPanel) {
    this.b = engagementPanel;
    return this;
  }
}
