package com.google.android.play.core.hsdp.model;

import androidx.annotation.Keep;

/** Configuration for the Engagement Panel UI when showing an inline install request. */
@Keep
public abstract class EngagementPanelDisplayConfig {
  /** The minimum width of the HSDP engagement panel. */
  public static final int MIN_WIDTH_DP = 380; // DP

  /** The default height of the caller app. */
  public static final float DEFAULT_CALLER_HEIGHT_RATIO = 0.6f; // 60%

  /** The default width of the caller app. */
  public static final float DEFAULT_CALLER_WIDTH_RATIO = 0.6f; // 60%

  /**
   * The default threshold to pass before the panel is dismissed, as a ratio of the panel height.
   */
  public static final float DEFAULT_DISMISS_THRESHOLD = 0.2f; // 20%

  /**
   * Builder for {@link EngagementPanelDisplayConfig}.
   */
  @Keep
  public abstract static class Builder {
    /** The height of the caller app, expressed as a ratio. Must be in (0.0, 1.0]. */
    public abstract Builder setCallerHeightRatio(float value);

    /** The width of the caller app, expressed as a ratio. Must be in (0.0, 1.0]. */
    public abstract Builder setCallerWidthRatio(float value);

    /**
     * The threshold to pass before the panel is dismissed. Must be in [0.0, callerHeightRatio).
     */
    public abstract Builder setDismissThreshold(float value);

    /**
     * The side to display the HSDP panel, given the screen is of landscape orientation.
     * By default will be {@link LayoutGravity#START}.
     */
    public abstract Builder setLandscapeAnchoring(LayoutGravity value);

    /** Describes the corner style of root elements. By default is {@link CornerStyle#DEFAULT}. */
    public abstract Builder setCornerStyle(CornerStyle value);

    /**
     * Only checks that every property is present; range checks happen in build().
     */
    public abstract EngagementPanelDisplayConfig autoBuild();

    /**
     * Callers should use this rather than autoBuild() so the range rules below are enforced.
     */
    public EngagementPanelDisplayConfig build() {
      EngagementPanelDisplayConfig config = autoBuild();
      // NaN is tested explicitly because every comparison with NaN is false and it would otherwise
      // pass both bounds.
      if (Float.isNaN(config.callerHeightRatio())
          || config.callerHeightRatio() <= 0.0f
          || config.callerHeightRatio() > 1.0f) {
        throw new IllegalArgumentException(
            "callerHeightRatio must be in (0.0, 1.0], got " + config.callerHeightRatio());
      }

      if (Float.isNaN(config.callerWidthRatio())
          || config.callerWidthRatio() <= 0.0f
          || config.callerWidthRatio() > 1.0f) {
        throw new IllegalArgumentException(
            "callerWidthRatio must be in (0.0, 1.0], got " + config.callerWidthRatio());
      }

      // The upper bound depends on the height ratio, so the height must be validated first. With
      // the defaults, 0.2 is below 0.6 and passes, but a height ratio of 0.2 would reject the
      // default threshold.
      if (Float.isNaN(config.dismissThreshold())
          || config.dismissThreshold() < 0.0f
          || config.dismissThreshold() >= config.callerHeightRatio()) {
        throw new IllegalArgumentException(
            "dismissThreshold must be in [0.0, callerHeightRatio), got dismissThreshold="
                + config.dismissThreshold()
                + " and callerHeightRatio="
                + config.callerHeightRatio());
      }

      return config;
    }
  }

  /** Creates a new builder for {@link EngagementPanelDisplayConfig}. */
  public static Builder builder() {
    // Presetting every property means a plain builder().build() never reports a missing property
    // and always passes validation.
    return new d_2()
        .setCallerHeightRatio(DEFAULT_CALLER_HEIGHT_RATIO)
        .setCallerWidthRatio(DEFAULT_CALLER_WIDTH_RATIO)
        .setDismissThreshold(DEFAULT_DISMISS_THRESHOLD)
        .setLandscapeAnchoring(LayoutGravity.START)
        .setCornerStyle(CornerStyle.DEFAULT);
  }

  /**
   * The returned builder starts with all properties marked as set, so build() succeeds without
   * further calls.
   */
  public abstract Builder toBuilder();

  /** The height of the caller app, expressed as a ratio. */
  public abstract float callerHeightRatio();

  /** The width of the caller app, expressed as a ratio. */
  public abstract float callerWidthRatio();

  /** The threshold to pass before the panel is dismissed. */
  public abstract float dismissThreshold();

  /**
   * The side to display the HSDP panel, given the screen is of landscape orientation. By default,
   * is START.
   */
  public abstract LayoutGravity landscapeAnchoring();

  /** Describes the corner style of root elements. By default is {@link CornerStyle#DEFAULT}. */
  public abstract CornerStyle cornerStyle();
}
