package com.google.android.play.core.hsdp.model;

import androidx.annotation.Keep;

import java.util.Collections;
import java.util.Map;

/** Context about the caller app that can be passed through Play Store. */
@Keep
public abstract class CallerAppContext {
  /** Builder class for {@link CallerAppContext}. */
  @Keep
  public abstract static class Builder {
    public abstract CallerAppContext build();
  }

  /** Creates a new builder for {@link CallerAppContext}. */
  public static Builder builder() {
    // The builder has no setters, so every context built here carries only what toQueryParams
    // yields.
    return new b_2();
  }

  /** Returns the query params of this context. By default returns an empty map. */
  public Map<String, String> toQueryParams() {
    // Subclasses may override this; the base adds no parameters, so an absent context contributes
    // nothing to a query.
    return Collections.emptyMap();
  }
}
