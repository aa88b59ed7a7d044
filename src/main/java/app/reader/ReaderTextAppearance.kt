/*
 * A value holder for font size, line height, horizontal margin and text alignment; equality
 * compares all four.
 */
package app.reader

import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

data class ReaderTextAppearance(
    val fontSize: TextUnit,
    val lineHeight: TextUnit,
    val horizontalMargin: Dp,
    val textAlign: TextAlign,
)
