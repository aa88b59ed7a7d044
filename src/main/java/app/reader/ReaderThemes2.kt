/*
 * Maps each cover placeholder style to a fixed set of three colours, and exposes the CLAY set as
 * the default.
 */
package app.reader

import androidx.compose.ui.graphics.Color
import reader.domain.model.CoverPlaceholderStyle

/**
 * A top-level property, so it is computed once when the file's class is first loaded, not on each
 * access.
 */
val defaultColors: ReaderCoverPlaceholderColors = themeColors(CoverPlaceholderStyle.CLAY)

/**
 * The when has no else branch yet compiles as an expression, so these eight branches cover every
 * CoverPlaceholderStyle value; adding a style requires adding a branch here. The three colours are
 * passed positionally, in the same order in every branch.
 */
fun themeColors(style: CoverPlaceholderStyle): ReaderCoverPlaceholderColors =
    when (style) {
        CoverPlaceholderStyle.CLAY -> ReaderCoverPlaceholderColors(Color(0xFF5D4037), Color(0xFFF3D5CD), Color(0xFFF5EEEA))
        CoverPlaceholderStyle.COBALT -> ReaderCoverPlaceholderColors(Color(0xFF8A5547), Color(0xFFFFDDD3), Color(0xFFFFF0EB))
        CoverPlaceholderStyle.LILAC -> ReaderCoverPlaceholderColors(Color(0xFF80632F), Color(0xFFFFE8B3), Color(0xFFFFF5DB))
        CoverPlaceholderStyle.SAGE -> ReaderCoverPlaceholderColors(Color(0xFF5E6844), Color(0xFFE6EDCF), Color(0xFFF3F5E8))
        CoverPlaceholderStyle.SAND -> ReaderCoverPlaceholderColors(Color(0xFF34594B), Color(0xFFD9EFE6), Color(0xFFEAF5F0))
        CoverPlaceholderStyle.MOSS -> ReaderCoverPlaceholderColors(Color(0xFF356166), Color(0xFFD6EFF0), Color(0xFFE9F6F6))
        CoverPlaceholderStyle.IRIS -> ReaderCoverPlaceholderColors(Color(0xFF4F6073), Color(0xFFE2EAF3), Color(0xFFF0F4F8))
        CoverPlaceholderStyle.AMBER -> ReaderCoverPlaceholderColors(Color(0xFF684D65), Color(0xFFF1DDEC), Color(0xFFF8EFF6))
    }
