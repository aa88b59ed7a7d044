package com.google.android.play.core.hsdp.model;

import androidx.annotation.Keep;

/** Request object to be sent to Play for launching inline installs. */
@Keep
public abstract class InlineInstallRequest {
  /** Builder for {@link InlineInstallRequest}. */
  @Keep
  public abstract static class Builder {
    /** The package name of the app to install. Required. */
    public abstract Builder setTargetPackage(String value);

    /** An optional referrer string to append to the install request. */
    public abstract Builder setReferrer(String value);

    /** The display config for the inline installs request. */
    public abstract Builder setDisplayConfig(InlineInstallsDisplayConfig value);

    /** The deep link context for the inline installs request. */
    public abstract Builder setDeepLinkContext(DeepLinkContext value);

    /** Whether the install flow is triggered automatically. Defaults to false. */
    public abstract Builder setAutoTrigger(boolean value);

    /**
     * Throws IllegalStateException when targetPackage was never set.
     */
    public abstract InlineInstallRequest build();
  }

  /** Creates a new builder for {@link InlineInstallRequest}. */
  public static Builder builder() {
    // Presets autoTrigger, so only targetPackage must be supplied before build().
    return new f_2().setAutoTrigger(false);
  }

  /**
   * Copies every field, including null optional ones, into a builder that is already complete.
   */
  public abstract Builder toBuilder();

  /** The package name of the app to install. */
  public abstract String targetPackage();

  /** An optional referrer string to append to the install request. */
  public abstract String referrer();

  /** The display config for the inline installs request. */
  public abstract InlineInstallsDisplayConfig displayConfig();

  /**
   * May be null when no deep link context was set.
   */
  public abstract DeepLinkContext deepLinkContext();

  /** Whether the install flow is triggered automatically. */
  public abstract boolean autoTrigger();
}
