package com.google.android.play.core.hsdp.model;

import androidx.annotation.Keep;

/** Describes the appearance of the corners on the HSDP UI shown on root elements. */
@Keep
public enum CornerStyle {
  /**
   * Also the default corner style used by EngagementPanelDisplayConfig.builder().
   */
  DEFAULT,
  ROUNDED,
  FLAT,
}
