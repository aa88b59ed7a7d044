package com.google.android.play.core.hsdp.model;

import androidx.annotation.Keep;

import java.util.Collections;
import java.util.Map;

/** Context about the target app that can be passed from the caller through the Play Store. */
@Keep
public abstract class TargetAppContext {
  /** Builder class for {@link TargetAppContext}. */
  @Keep
  public abstract static class Builder {
    /**
     * The builder has no setters, so every context built here carries only what toQueryParams
     * yields.
     */
    public abstract TargetAppContext build();
  }

  /** Creates a new builder for {@link TargetAppContext}. */
  public static Builder builder() {
    return new i_2();
  }

  /** Returns the query params of this context. By default returns an empty map. */
  public Map<String, String> toQueryParams() {
    // Subclasses may override this; the base adds no parameters.
    return Collections.emptyMap();
  }
}
