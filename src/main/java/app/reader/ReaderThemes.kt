/*
 * Defines fixed reader colors and a touch-target size, maps a color preset plus a dark flag to
 * background and text tokens, and picks a light or dark app palette. presetColors and colorsFor
 * are pure lookups with no shared state, and each call builds a new token or palette object.
 */
package app.reader

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.reader2.ColorTheme
import kotlin.NoWhenBranchMatchedException

val HighlightColor = Color(0xFFFFD05B)

private val DarkSurfaceColor = Color(0xFF1C1B1F)

private val DarkSurfaceVariantColor = Color(0xFF353438)

private val OutlineVariantColor = Color(0xFFCAC4D0)

/**
 * Fixed at 48 dp, so its pixel size scales with screen density.
 */
val TouchTargetSize = 48.dp

/** Background, text and secondary colors of a reader preset; some presets have a dark variant. */
fun presetColors(preset: ColorTheme, isDark: Boolean): ReaderThemeTokens = when (preset.ordinal) {
    // Dispatch is on the enum's ordinal, so reordering the ColorTheme constants changes which
    // tokens each preset gets; ordinal 0 ignores isDark.
    0 -> ReaderThemeTokens(
        background = Color(0xFFFFFCF7),
        textPrimary = Color(0xFF282522),
        textSecondary = Color(0xFF6C5147)
    )

    // Ordinal 1 is one of two presets that honor isDark, and its light branch repeats the ordinal
    // 0 tokens exactly.
    1 -> if (isDark) ReaderThemeTokens(
        background = Color(0xFF121212),
        textPrimary = Color(0xFFF5F1EA),
        textSecondary = Color(0xFFD7C3B7)
    ) else ReaderThemeTokens(
        background = Color(0xFFFFFCF7),
        textPrimary = Color(0xFF282522),
        textSecondary = Color(0xFF6C5147)
    )

    2 -> ReaderThemeTokens(
        background = Color(0xFF20242A),
        textPrimary = Color(0xFFD6DCE3),
        textSecondary = Color(0xFF9FB2C8)
    )

    3 -> ReaderThemeTokens(
        background = Color(0xFFF3E6C8),
        textPrimary = Color(0xFF493729),
        textSecondary = Color(0xFF8A6244)
    )

    // Ordinal 4 also switches on isDark, with a distinct token set for each mode.
    4 -> if (isDark) ReaderThemeTokens(
        background = Color(0xFF242033),
        textPrimary = Color(0xFFE4DCF4),
        textSecondary = Color(0xFFB8A7DB)
    ) else ReaderThemeTokens(
        background = Color(0xFFF0EBFA),
        textPrimary = Color(0xFF342B47),
        textSecondary = Color(0xFF756091)
    )

    5 -> ReaderThemeTokens(
        background = Color(0xFFE5EEE3),
        textPrimary = Color(0xFF29392D),
        textSecondary = Color(0xFF5E7B64)
    )

    // Ordinal 6 is the last mapped one; any higher ordinal falls to the else branch and throws
    // NoWhenBranchMatchedException.
    6 -> ReaderThemeTokens(
        background = Color(0xFF111827),
        textPrimary = Color(0xFFDCE6F2),
        textSecondary = Color(0xFF8DA9C4)
    )

    else -> throw NoWhenBranchMatchedException()
}

/** App palette for dark or light mode. */
fun colorsFor(isDark: Boolean) = if (isDark) ReaderUiPalette(
    background = Color(0xFF000000),
    control = Color(0xFF1E1E1E),
    controlStrong = Color(0xFF1E1E1E),
    toolbar = Color(0xFF1E293B),
    ink = Color(0xFFF8FAFC),
    inkMuted = Color(0xFF94A3B8),
    inkFaint = Color(0xFF7986CB),
    iconOnPrimary = Color(0xFF000000),
    loadingFg = Color(0xFF94A3B8),
    loadingBg = Color(0xFF1E293B)
) else ReaderUiPalette(
    background = Color(0xFFFFFFFF),
    control = Color(0xFFFFFFFF),
    controlStrong = Color(0xFFF8FAFC),
    toolbar = Color(0xFFF1F5F9),
    ink = Color(0xFF0F172A),
    inkMuted = Color(0xFF475569),
    inkFaint = Color(0xFF3F51B5),
    iconOnPrimary = Color.White,
    loadingFg = Color(0xFF94A3B8),
    loadingBg = Color(0xFFE2E8F0)
)
