/*
 * Mutable builder behind EngagementPanelDisplayConfig.builder(). Setters fill fields a through e,
 * and each float setter also sets a bit in f. autoBuild returns an e_2 only when every property is
 * present. The base class build() then range-checks that result, so autoBuild itself checks only
 * presence.
 */
package com.google.android.play.core.hsdp.model;

public final class d_2 extends EngagementPanelDisplayConfig.Builder {
  public float a;
  public float b;
  public float c;
  public LayoutGravity d;
  public CornerStyle e;
  // Set bits: 1 = callerHeightRatio, 2 = callerWidthRatio, 4 = dismissThreshold.
  public byte f;

  @Override
  public final EngagementPanelDisplayConfig autoBuild() {
    // f == 7 means all three float bits (1|2|4) are set; a float has no null, so these bits are
    // the only record that it was set.
    if (f == 7) {
      LayoutGravity landscapeAnchoring = d;
      if (landscapeAnchoring != null) {
        CornerStyle cornerStyle = this.e;
        if (cornerStyle != null) {
          return new e_2(a, b, c, landscapeAnchoring, cornerStyle);
        }
      }
    }
    // Every missing property is listed, e.g. f == 5 with no cornerStyle gives "Missing required
    // properties: callerWidthRatio cornerStyle".
    StringBuilder missing = new StringBuilder();
    if ((f & 1) == 0) {
      missing.append(" callerHeightRatio");
    }
    if ((f & 2) == 0) {
      missing.append(" callerWidthRatio");
    }
    if ((f & 4) == 0) {
      missing.append(" dismissThreshold");
    }
    if (d == null) {
      missing.append(" landscapeAnchoring");
    }
    if (this.e == null) {
      missing.append(" cornerStyle");
    }
    throw new IllegalStateException("Missing required properties:" + missing);
  }

  @Override
  public final EngagementPanelDisplayConfig.Builder setCallerHeightRatio(float callerHeightRatio) {
    this.a = callerHeightRatio;
    f |= 1;
    return this;
  }

  @Override
  public final EngagementPanelDisplayConfig.Builder setCallerWidthRatio(float callerWidthRatio) {
    this.b = callerWidthRatio;
    f |= 2;
    return this;
  }

  @Override
  public final EngagementPanelDisplayConfig.Builder setCornerStyle(CornerStyle cornerStyle) {
    // Null is refused here, so the failure surfaces at the call site rather than at build.
    if (cornerStyle == null) {
      throw new NullPointerException("Null cornerStyle");
    }
    this.e = cornerStyle;
    return this;
  }

  @Override
  public final EngagementPanelDisplayConfig.Builder setDismissThreshold(float dismissThreshold) {
    this.c = dismissThreshold;
    f |= 4;
    return this;
  }

  @Override
  public final EngagementPanelDisplayConfig.Builder setLandscapeAnchoring(
      LayoutGravity landscapeAnchoring) {
    if (landscapeAnchoring == null) {
      throw new NullPointerException("Null landscapeAnchoring");
    }
    d = landscapeAnchoring;
    return this;
  }
}
