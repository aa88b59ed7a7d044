/*
 * Supplies two MaterialTheme wrappers for the reader screens. provideTypography keeps the
 * surrounding theme's colors and puts the enclosing bodyLarge font family on Material's default
 * type scale. provideResourceTypography ignores the outer theme: it builds a full color scheme
 * from ColorConstants for the system dark setting, and applies a family read from two style
 * resources to the custom defaultTypography. Both go through withFontFamily, and both remember
 * their Typography so it is rebuilt only when its key changes.
 */
package app.reader

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.ralvilin.alexander.ralvilin.R

// Material themes for the reader screens: color schemes plus type scales
// whose font family is swapped for the one the screen should use.
object ReaderTextStyles {
    // Type scale with custom sizes and line heights; all other styles keep Material defaults
    val defaultTypography = Typography(
        headlineMedium = TextStyle(fontSize = 28.sp, lineHeight = 36.sp),
        headlineSmall = TextStyle(fontSize = 24.sp, lineHeight = 32.sp),
        titleLarge = TextStyle(fontSize = 22.sp, lineHeight = 28.sp),
        titleMedium = TextStyle(fontSize = 16.sp, lineHeight = 24.sp),
        bodyLarge = TextStyle(fontSize = 18.sp, lineHeight = 28.sp),
        bodyMedium = TextStyle(fontSize = 16.sp, lineHeight = 24.sp),
        labelLarge = TextStyle(fontSize = 14.sp, lineHeight = 20.sp),
        labelSmall = TextStyle(fontSize = 11.sp, lineHeight = 16.sp),
    )

    // Material's default type scale.
    val emptyTypography = Typography()

    /**
     * Must run inside an existing MaterialTheme, because it reads the current colorScheme and
     * typography and wraps content in a nested theme derived from them.
     */
    @Composable
    fun provideTypography(content: @Composable () -> Unit) {
        val colorScheme = MaterialTheme.colorScheme
        // When the outer bodyLarge sets no family this is null, and that null is passed straight
        // through to withFontFamily.
        val fontFamily = MaterialTheme.typography.bodyLarge.fontFamily
        // Keyed only on fontFamily, because emptyTypography never changes; the fifteen style
        // copies are redone only when the outer body family changes.
        val finalTypography = remember(fontFamily) {
            // Apply the current body font family to every base style
            withFontFamily(emptyTypography, fontFamily)
        }

        // Only the two primary-container roles are replaced; every other color is the outer
        // scheme's. Over an opaque surface each container channel is 0.12 × primary + 0.88 ×
        // surface, so a primary channel of 1.0 over a surface channel of 0.0 gives 0.12.
        MaterialTheme(
            colorScheme = colorScheme.copy(
                // Faint primary tint laid over the surface
                primaryContainer = colorScheme.primary.copy(alpha = 0.12f).compositeOver(colorScheme.surface),
                onPrimaryContainer = colorScheme.onSurface,
            ),
            typography = finalTypography,
            content = content,
        )
    }

    /**
     * Colors come from ColorConstants for the system dark setting, laid over Material's baseline
     * dark or light scheme.
     */
    @Composable
    fun provideResourceTypography(content: @Composable () -> Unit) {
        val context = LocalContext.current
        val isDark = isSystemInDarkTheme()
        val palette = ColorConstants.colorsFor(isDark)

        // The baseline scheme supplies every role the copy below leaves out, such as secondary,
        // tertiary and the error colors.
        val baseScheme = if (isDark) darkColorScheme() else lightColorScheme()
        // In the dark theme the high container is a faint text tint over the surface
        val surfaceHigh = if (isDark) {
            // Over an opaque surface each channel is 0.05 × onBackground + 0.95 × surface, so a
            // text channel of 1.0 over a surface channel of 0.0 gives 0.05.
            palette.onBackground.copy(alpha = 0.05f).compositeOver(palette.surface)
        } else {
            palette.surfaceHigh
        }
        // accent fills primary and both container roles, so all three share one color with
        // onAccent content; surfaceContainerLow takes outlineVariant and surfaceDim takes
        // background.
        val resourceInfoColors = baseScheme.copy(
            primary = palette.accent,
            onPrimary = palette.onAccent,
            primaryContainer = palette.accent,
            onPrimaryContainer = palette.onAccent,
            secondaryContainer = palette.accent,
            onSecondaryContainer = palette.onAccent,
            background = palette.background,
            onBackground = palette.onBackground,
            surface = palette.surface,
            onSurface = palette.onBackground,
            surfaceVariant = palette.surfaceVariant,
            onSurfaceVariant = palette.onSurfaceVariant,
            surfaceTint = palette.accent,
            outline = palette.outline,
            outlineVariant = palette.outlineVariant,
            surfaceContainerHigh = surfaceHigh,
            surfaceContainerHighest = palette.surfaceVariant,
            surfaceContainerLow = palette.outlineVariant,
            surfaceContainerLowest = palette.surface,
            surfaceDim = palette.background,
        )
        // Keyed on context only, so the style lookups and FontFamily build are not repeated on
        // recomposition, and switching dark mode with the same Context does not redo them.
        val resourceInfoTypographies = remember(context) {
            // Read font family resource IDs from the ReaderControlBody and
            // ReaderControlHeading styles.
            val bodyFontId = context.obtainStyledAttributes(R.style.ReaderControlBody, intArrayOf(android.R.attr.fontFamily)).let {
                // getResourceId yields the default 0 when the style has no fontFamily attribute.
                // recycle sits in finally so the TypedArray is released even if the read throws.
                try { it.getResourceId(0, 0) } finally { it.recycle() }
            }
            val headingFontId = context.obtainStyledAttributes(R.style.ReaderControlHeading, intArrayOf(android.R.attr.fontFamily)).let {
                try { it.getResourceId(0, 0) } finally { it.recycle() }
            }
            // Both IDs must be found; if either style lacks a font family, neither font is used.
            val fontFamily = if (bodyFontId != 0 && headingFontId != 0) {
                // The body font is registered at FontWeight.l and the heading font at
                // FontWeight.m, so a style's requested weight decides which file renders it.
                FontFamily(
                    Font(bodyFontId, FontWeight.l),
                    Font(headingFontId, FontWeight.m),
                )
            } else {
                // Every style then uses the platform default family.
                FontFamily.Default
            }
            // The custom scale is the input here, so its sizes and line heights survive. For
            // example, bodyLarge stays 18.sp with a 28.sp line height and only its family changes.
            withFontFamily(defaultTypography, fontFamily)
        }
        MaterialTheme(
            colorScheme = resourceInfoColors,
            typography = resourceInfoTypographies,
            content = content,
        )
    }

    // Returns a copy of db whose fifteen base styles use fontFamily;
    // the emphasized styles are carried over unchanged.
    @OptIn(ExperimentalMaterial3ExpressiveApi::class)
    fun withFontFamily(db: Typography, fontFamily: FontFamily?): Typography {
        // Each base style keeps db's size, line height and other attributes; only the family is
        // swapped.
        return Typography(
            displayLarge = db.displayLarge.copy(fontFamily = fontFamily),
            displayMedium = db.displayMedium.copy(fontFamily = fontFamily),
            displaySmall = db.displaySmall.copy(fontFamily = fontFamily),
            headlineLarge = db.headlineLarge.copy(fontFamily = fontFamily),
            headlineMedium = db.headlineMedium.copy(fontFamily = fontFamily),
            headlineSmall = db.headlineSmall.copy(fontFamily = fontFamily),
            titleLarge = db.titleLarge.copy(fontFamily = fontFamily),
            titleMedium = db.titleMedium.copy(fontFamily = fontFamily),
            titleSmall = db.titleSmall.copy(fontFamily = fontFamily),
            bodyLarge = db.bodyLarge.copy(fontFamily = fontFamily),
            bodyMedium = db.bodyMedium.copy(fontFamily = fontFamily),
            bodySmall = db.bodySmall.copy(fontFamily = fontFamily),
            labelLarge = db.labelLarge.copy(fontFamily = fontFamily),
            labelMedium = db.labelMedium.copy(fontFamily = fontFamily),
            labelSmall = db.labelSmall.copy(fontFamily = fontFamily),
            displayLargeEmphasized = db.displayLargeEmphasized,
            displayMediumEmphasized = db.displayMediumEmphasized,
            displaySmallEmphasized = db.displaySmallEmphasized,
            headlineLargeEmphasized = db.headlineLargeEmphasized,
            headlineMediumEmphasized = db.headlineMediumEmphasized,
            headlineSmallEmphasized = db.headlineSmallEmphasized,
            titleLargeEmphasized = db.titleLargeEmphasized,
            titleMediumEmphasized = db.titleMediumEmphasized,
            titleSmallEmphasized = db.titleSmallEmphasized,
            bodyLargeEmphasized = db.bodyLargeEmphasized,
            bodyMediumEmphasized = db.bodyMediumEmphasized,
            bodySmallEmphasized = db.bodySmallEmphasized,
            labelLargeEmphasized = db.labelLargeEmphasized,
            labelMediumEmphasized = db.labelMediumEmphasized,
            labelSmallEmphasized = db.labelSmallEmphasized,
        )
    }
}
