package com.google.android.play.core.hsdp.model;

import androidx.annotation.Keep;

/** Configuration for the Bottom Sheet UI when showing an inline install request. */
@Keep
public abstract class BottomSheetDisplayConfig {
  /** Creates a new builder for {@link BottomSheetDisplayConfig}. */
  public static Builder builder() {
    // Returns a builder with no settable properties, so every built instance carries the same
    // empty configuration.
    return new a_2();
  }

  /** Builder for {@link BottomSheetDisplayConfig}. */
  @Keep
  public abstract static class Builder {
    /** Builds the {@link BottomSheetDisplayConfig} instance. */
    public abstract BottomSheetDisplayConfig build();
  }
}
