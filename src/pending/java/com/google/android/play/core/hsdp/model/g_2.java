/*
 * Immutable InlineInstallRequest value produced by f_2.build, storing targetPackage, referrer,
 * autoTrigger, displayConfig and deepLinkContext in final fields. equals and hashCode cover every
 * field, treating a null optional field as equal only to null. toBuilder copies the values back
 * into an f_2 marked complete, so it builds again without calling any setter.
 */
package com.google.android.play.core.hsdp.model;

import com.applovin.impl.z8_2;

public final class g_2 extends InlineInstallRequest {
  public final String a;
  public final String b;
  public final boolean c;
  public final InlineInstallsDisplayConfig d;
  public final DeepLinkContext e;

  public g_2(
      String targetPackage,
      String referrer,
      boolean autoTrigger,
      InlineInstallsDisplayConfig displayConfig,
      DeepLinkContext deepLinkContext) {
    this.a = targetPackage;
    this.b = referrer;
    this.c = autoTrigger;
    this.d = displayConfig;
    this.e = deepLinkContext;
  }

  @Override
  public final boolean autoTrigger() {
    return c;
  }

  @Override
  public final DeepLinkContext deepLinkContext() {
    return e;
  }

  @Override
  public final InlineInstallsDisplayConfig displayConfig() {
    return d;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof InlineInstallRequest) {
      InlineInstallRequest that = (InlineInstallRequest) o;
      // targetPackage is dereferenced without a null check because f_2 builds this only with a
      // non-null one; the optional fields below are compared null-safely.
      if (a.equals(that.targetPackage())) {
        String referrer = this.b;
        if ((referrer == null ? that.referrer() == null : referrer.equals(that.referrer()))
            && c == that.autoTrigger()) {
          InlineInstallsDisplayConfig displayConfig = this.d;
          if (displayConfig == null
              ? that.displayConfig() == null
              : displayConfig.equals(that.displayConfig())) {
            DeepLinkContext deepLinkContext = this.e;
            if (deepLinkContext == null
                ? that.deepLinkContext() == null
                : deepLinkContext.equals(that.deepLinkContext())) {
              return true;
            }
          }
        }
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // The hash starts from targetPackage XOR 1000003 (0xf4243); each later field is then
    // multiplied by 1000003 and XORed in, using 0 for null fields and 1231/1237 for true/false as
    // Boolean.hashCode does.
    int hash = a.hashCode() ^ 0xf4243;
    String referrer = this.b;
    hash = ((hash * 1000003 ^ (referrer == null ? 0 : referrer.hashCode())) * 1000003
        ^ (c ? 1231 : 1237)) * 1000003;
    InlineInstallsDisplayConfig displayConfig = this.d;
    hash = (hash ^ (displayConfig == null ? 0 : displayConfig.hashCode())) * 1000003;
    DeepLinkContext deepLinkContext = this.e;
    return hash ^ (deepLinkContext != null ? deepLinkContext.hashCode() : 0);
  }

  @Override
  public final String referrer() {
    return b;
  }

  @Override
  public final String targetPackage() {
    return a;
  }

  @Override
  public final InlineInstallRequest.Builder toBuilder() {
    f_2 builder = new f_2();
    builder.a = targetPackage();
    builder.b = referrer();
    builder.c = autoTrigger();
    builder.d = displayConfig();
    builder.e = deepLinkContext();
    // f = 1 records autoTrigger as set, so build succeeds on the unchanged copy.
    builder.f = 1;
    return builder;
  }

  @Override
  public final String toString() {
    // String.valueOf renders a null displayConfig or deepLinkContext as "null" instead of
    // throwing; referrer is appended directly, and StringBuilder also prints a null one as "null".
    String displayConfigText = String.valueOf(d);
    String deepLinkContextText = String.valueOf(e);
    return z8_2.i(
        new StringBuilder("InlineInstallRequest{targetPackage=").append(a)
            .append(", referrer=").append(b)
            .append(", autoTrigger=").append(c)
            .append(", displayConfig=").append(displayConfigText)
            .append(", deepLinkContext="),
        deepLinkContextText,
        '}');
  }
}
