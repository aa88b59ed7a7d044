package app.ui.theme

import app.serial.mapper.f1_2

/**
 * Every text style is required; a data class compares and copies themes by all fourteen fields
 * together.
 */
data class RalviLinTypography
(
    val topBarHeading: f1_2,
    val headingLarge: f1_2,
    val headingMiddle: f1_2,
    val headingSmall: f1_2,
    val heading3: f1_2,
    val heading4: f1_2,
    val heading5: f1_2,
    val heading6: f1_2,
    val bodyLarge: f1_2,
    val bodyMedium: f1_2,
    val bodySmall: f1_2,
    val bodyXSmall: f1_2,
    val cardHeading: f1_2,
    val cardCaption: f1_2
)
