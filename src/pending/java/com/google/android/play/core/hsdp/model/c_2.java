/*
 * Builder for DeepLinkContext that stores the caller and target contexts exactly as given and
 * passes both to DeepLinkContextImpl on build.
 */
package com.google.android.play.core.hsdp.model;

import impl.DeepLinkContextImpl;

public final class c_2 extends DeepLinkContext.Builder {
  public CallerAppContext a;
  public TargetAppContext b;

  @Override
  public final DeepLinkContext build() {
    // Neither field is checked, so a context that was never set reaches the impl as null.
    return
       new DeepLinkContextImpl(
           this.a,
           this.b);
  }

  @Override
  public final DeepLinkContext.Builder setCallerAppContext(CallerAppContext callerAppContext) {
    this.a = callerAppContext;
    return this;
  }

  @Override
  public final DeepLinkContext.Builder setTargetAppContext(TargetAppContext targetAppContext) {
    this.b = targetAppContext;
    return this;
  }
}
