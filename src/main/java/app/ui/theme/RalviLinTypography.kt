/*
 * Bundles fourteen Compose text styles for the top bar, headings, body text and cards.
 */
package app.ui.theme

import androidx.compose.ui.text.TextStyle

/**
 * As a data class, copy() replaces the chosen styles and keeps the others.
 */
data class RalviLinTypography
(
    val topBarHeading: TextStyle,
    val headingLarge: TextStyle,
    val headingMiddle: TextStyle,
    val headingSmall: TextStyle,
    val heading3: TextStyle,
    val heading4: TextStyle,
    val heading5: TextStyle,
    val heading6: TextStyle,
    val bodyLarge: TextStyle,
    val bodyMedium: TextStyle,
    val bodySmall: TextStyle,
    val bodyXSmall: TextStyle,
    val cardHeading: TextStyle,
    val cardCaption: TextStyle
)
