package com.google.android.play.core.hsdp.model;

import androidx.annotation.Keep;

/**
 * Configuration for the UI when showing an inline install request. The UI can be shown as a
 * Bottom Sheet or Engagement Panel.
 */
@Keep
public abstract class InlineInstallsDisplayConfig {
  /** Builder class for {@link InlineInstallsDisplayConfig}. */
  @Keep
  public abstract static class Builder {
    /** Configures the bottom sheet for the inline install display config instance. */
    public abstract Builder setBottomSheet(BottomSheetDisplayConfig bottomSheet);

    /** Configures the engagement panel for the inline install display config instance. */
    public abstract Builder setEngagementPanel(
        EngagementPanelDisplayConfig engagementPanel);

    /**
     * Accepts any combination of the two configs, including neither; the exclusivity rule is
     * applied in build().
     */
    public abstract InlineInstallsDisplayConfig autoBuild();

    /** Builds the {@link InlineInstallsDisplayConfig} instance. */
    public InlineInstallsDisplayConfig build() {
      InlineInstallsDisplayConfig config = autoBuild();
      // At most one UI may be configured. Leaving both null is allowed and builds successfully.
      if (config.bottomSheet() != null && config.engagementPanel() != null) {
        throw new IllegalArgumentException(
            "InlineInstallsDisplayConfig cannot configure both bottomSheet and engagementPanel.");
      }
      return config;
    }
  }

  /** Creates a new builder from which InlineInstallsDisplayConfig can be created. */
  public static Builder builder() {
    return new h_2();
  }

  /** Creates a new InlineInstallsDisplayConfig configured by a bottom sheet. */
  public static InlineInstallsDisplayConfig forBottomSheet(BottomSheetDisplayConfig bottomSheet) {
    // Goes through build(), so the one-config rule still applies; a null argument yields a config
    // with neither UI.
    return builder().setBottomSheet(bottomSheet).build();
  }

  /** Creates a new InlineInstallsDisplayConfig configured by an engagement panel. */
  public static InlineInstallsDisplayConfig forEngagementPanel(
      EngagementPanelDisplayConfig engagementPanel) {
    // Like forBottomSheet, the result has only the engagement panel set.
    return builder().setEngagementPanel(engagementPanel).build();
  }

  /** A configuration object for the bottom sheet UI. */
  public abstract BottomSheetDisplayConfig bottomSheet();

  /** A configuration object for the engagement panel UI. */
  public abstract EngagementPanelDisplayConfig engagementPanel();
}
