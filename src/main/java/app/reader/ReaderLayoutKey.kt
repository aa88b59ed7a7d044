/*
 * Bundles viewport size, screen density, font scale and text settings into one value-compared data
 * object describing a reader layout.
 */
package app.reader

import androidx.compose.ui.unit.IntSize
import app.reader2.FontFamily
import app.reader2.MarginWidth
import app.reader2.TextAlignment

internal data class ReaderLayoutKey(
    val viewport: IntSize,
    val density: Float,
    val fontScale: Float,
    val fontSizeSp: Float,
    val lineHeightSp: Float,
    val fontFamilyId: FontFamily,
    val margins: MarginWidth,
    val alignment: TextAlignment,
)
