/*
 * Bundles the colours the reader UI uses for background, controls, toolbar, ink shades, icons and
 * loading indicator.
 */
package app.reader

import androidx.compose.ui.graphics.Color

data class ReaderUiPalette(
    val background: Color,
    val control: Color,
    val controlStrong: Color,
    val toolbar: Color,
    val ink: Color,
    val inkMuted: Color,
    val inkFaint: Color,
    val iconOnPrimary: Color,
    val loadingFg: Color,
    val loadingBg: Color,
)
