package com.google.android.play.core.hsdp.model;

import androidx.annotation.Keep;

/**
 * Describes the anchoring position of a UI element in relation to one side of the screen.
 */
@Keep
public enum LayoutGravity {
  /**
   * Not the default for landscape anchoring; builders default to START.
   */
  BOTTOM,
  START,
  END,
}
