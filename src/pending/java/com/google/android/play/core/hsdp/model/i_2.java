/*
 * Settingless builder for TargetAppContext: each build returns a new TargetAppContextImpl.
 */
package com.google.android.play.core.hsdp.model;

import impl.TargetAppContextImpl;

public final class i_2 extends TargetAppContext.Builder {
  @Override
  public final TargetAppContext build() {
    return
        new TargetAppContextImpl();
  }
}
