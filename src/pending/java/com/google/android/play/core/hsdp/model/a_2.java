/*
 * Settingless builder for BottomSheetDisplayConfig: each build call returns a new
 * BottomSheetDisplayConfigImpl.
 */
package com.google.android.play.core.hsdp.model;

import impl.BottomSheetDisplayConfigImpl;

public final class a_2 extends BottomSheetDisplayConfig.Builder {
  @Override
  public final BottomSheetDisplayConfig build() {
    return
        new BottomSheetDisplayConfigImpl();
  }
}
