/*
 * Mutable builder behind InlineInstallRequest.builder(), which presets autoTrigger. build returns
 * a g_2 only when targetPackage is non-null and autoTrigger was set, while referrer, displayConfig
 * and deepLinkContext may stay null.
 */
package com.google.android.play.core.hsdp.model;

public final class f_2 extends InlineInstallRequest.Builder {
  public String a;
  public String b;
  public boolean c;
  public InlineInstallsDisplayConfig d;
  public DeepLinkContext e;
  // 1 once autoTrigger has been set.
  public byte f;

  @Override
  public final InlineInstallRequest build() {
    // f is 1 once setAutoTrigger has run; a boolean has no unset value, so this flag is how a
    // missing autoTrigger is detected.
    if (f == 1) {
      String targetPackage = this.a;
      if (targetPackage != null) {
        return new g_2(targetPackage, b, c, d, e);
      }
    }
    // For a fresh f_2 with nothing set, the message is "Missing required properties: targetPackage
    // autoTrigger".
    StringBuilder missing = new StringBuilder();
    if (this.a == null) {
      missing.append(" targetPackage");
    }
    if (f == 0) {
      missing.append(" autoTrigger");
    }
    throw new IllegalStateException("Missing required properties:" + missing);
  }

  @Override
  public final InlineInstallRequest.Builder setAutoTrigger(boolean autoTrigger) {
    this.c = autoTrigger;
    f = 1;
    return this;
  }

  @Override
  public final InlineInstallRequest.Builder setDeepLinkContext(DeepLinkContext deepLinkContext) {
    this.e = deepLinkContext;
    return this;
  }

  @Override
  public final InlineInstallRequest.Builder setDisplayConfig(
      InlineInstallsDisplayConfig displayConfig) {
    this.d = displayConfig;
    return this;
  }

  @Override
  public final InlineInstallRequest.Builder setReferrer(String referrer) {
    this.b = referrer;
    return this;
  }

  @Override
  public final InlineInstallRequest.Builder setTargetPackage(String targetPackage) {
    // Null is refused here, so build's null check only catches a package that was never set.
    if (targetPackage == null) {
      throw new NullPointerException("Null targetPackage");
    }
    this.a = targetPackage;
    return this;
  }
}
