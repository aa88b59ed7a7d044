/*
 * Provides the app's text styles through a composition local whose default is a 16sp body and a
 * 12sp label.
 */
package typography

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

/** The app's text styles, read by the Compose screens as LocalAppTypography.current. */
data class AppTextStyles(
    val body: TextStyle = TextStyle(fontSize = 16.sp),
    val label: TextStyle = TextStyle(fontSize = 12.sp),
)

/**
 * Screens without a provider get the defaults; because the local is static, a changed provided
 * value recomposes the whole subtree below it.
 */
val LocalAppTypography = staticCompositionLocalOf { AppTextStyles() }
