/*
 * Settingless builder for CallerAppContext: each build returns a new CallerAppContextImpl.
 */
package com.google.android.play.core.hsdp.model;

import impl.CallerAppContextImpl;

public final class b_2 extends CallerAppContext.Builder {
  @Override
  public final CallerAppContext build() {
    return
        new CallerAppContextImpl();
  }
}
