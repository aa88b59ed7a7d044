/*
 * Immutable EngagementPanelDisplayConfig value produced by d_2.autoBuild. It holds the five
 * settings in final fields, with value-based equals, hashCode and toString, and toBuilder copies
 * them back into a d_2.
 */
package com.google.android.play.core.hsdp.model;

import com.applovin.impl.z8_2;

public final class e_2 extends EngagementPanelDisplayConfig {
  public final float a;
  public final float b;
  public final float c;
  public final LayoutGravity d;
  public final CornerStyle e;

  public e_2(
      float callerHeightRatio,
      float callerWidthRatio,
      float dismissThreshold,
      LayoutGravity landscapeAnchoring,
      CornerStyle cornerStyle) {
    this.a = callerHeightRatio;
    this.b = callerWidthRatio;
    this.c = dismissThreshold;
    this.d = landscapeAnchoring;
    e = cornerStyle;
  }

  @Override
  public final float callerHeightRatio() {
    return a;
  }

  @Override
  public final float callerWidthRatio() {
    return b;
  }

  @Override
  public final CornerStyle cornerStyle() {
    return e;
  }

  @Override
  public final float dismissThreshold() {
    return c;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof EngagementPanelDisplayConfig) {
      EngagementPanelDisplayConfig that = (EngagementPanelDisplayConfig) o;
      // Floats are compared by floatToIntBits, so NaN equals NaN and 0.0f differs from -0.0f,
      // matching hashCode; the other side is read through its accessors, so any
      // EngagementPanelDisplayConfig can match.
      if (Float.floatToIntBits(a) == Float.floatToIntBits(that.callerHeightRatio())
          && Float.floatToIntBits(b) == Float.floatToIntBits(that.callerWidthRatio())
          && Float.floatToIntBits(c) == Float.floatToIntBits(that.dismissThreshold())
          && d.equals(that.landscapeAnchoring())
          && e.equals(that.cornerStyle())) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Each field is folded in by multiplying by 1000003 and then XORing; the seed 0xf4243 is
    // 1000003 in hex, so the hash starts as a's bits XOR 1000003.
    return ((((Float.floatToIntBits(a) ^ 0xf4243) * 1000003 ^ Float.floatToIntBits(b)) * 1000003
        ^ Float.floatToIntBits(c)) * 1000003 ^ d.hashCode()) * 1000003 ^ e.hashCode();
  }

  @Override
  public final LayoutGravity landscapeAnchoring() {
    return d;
  }

  @Override
  public final EngagementPanelDisplayConfig.Builder toBuilder() {
    // Setting f to 7 marks all float properties as set, so the copy builds again directly or after
    // any setter changes it.
    d_2 builder = new d_2();
    builder.a = callerHeightRatio();
    builder.b = callerWidthRatio();
    builder.c = dismissThreshold();
    builder.d = landscapeAnchoring();
    builder.e = cornerStyle();
    builder.f = 7;
    return builder;
  }

  @Override
  public final String toString() {
    // autoBuild constructs this only with non-null d and e, which toString, equals and hashCode
    // dereference without checks.
    String anchoringText = d.toString();
    String cornerStyleText = e.toString();
    return z8_2.i(
        new StringBuilder("EngagementPanelDisplayConfig{callerHeightRatio=").append(a)
            .append(", callerWidthRatio=").append(b)
            .append(", dismissThreshold=").append(c)
            .append(", landscapeAnchoring=").append(anchoringText)
            .append(", cornerStyle="),
        cornerStyleText,
        '}');
  }
}
