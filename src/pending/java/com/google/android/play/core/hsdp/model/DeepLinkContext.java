package com.google.android.play.core.hsdp.model;

import androidx.annotation.Keep;

/**
 * HSDP {@link DeepLinkContext} is a generic context class that can be passed through Play Store.
 *
 * <p>The context holds a caller app context and a target app context.
 */
@Keep
public abstract class DeepLinkContext {
  /** Builder class for {@link DeepLinkContext}. */
  @Keep
  public abstract static class Builder {
    /** Sets the {@link CallerAppContext}. */
    public abstract Builder setCallerAppContext(CallerAppContext callerAppContext);

    /** Sets the {@link TargetAppContext}. */
    public abstract Builder setTargetAppContext(TargetAppContext targetAppContext);

    /**
     * Either context may be left unset; this builder does not require either to be present.
     */
    public abstract DeepLinkContext build();
  }

  /** Creates a Builder for constructing {@link DeepLinkContext}. */
  public static Builder builder() {
    // Neither context is required; an unset context passes through as null.
    return new c_2();
  }

  /**
   * May be null when the builder never received a caller context.
   */
  public abstract CallerAppContext callerAppContext();

  /**
   * May be null when the builder never received a target context.
   */
  public abstract TargetAppContext targetAppContext();
}
