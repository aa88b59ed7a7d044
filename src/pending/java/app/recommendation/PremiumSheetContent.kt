/*
 * Wraps PremiumSheetBody so that text inside it defaults to a serif family. The result is a
 * ColumnScope lambda that a caller invokes inside a column. All parameters are forwarded
 * unchanged.
 */
package app.recommendation

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily

/** Bottom sheet content rendered with a sheet-wide font family. */
fun premiumSheetContent(
    primaryColor: Color,
    onPrimaryClick: () -> Unit,
    secondaryColor: Color,
    onSecondaryClick: () -> Unit,
    icon: @Composable () -> Unit,
    content: @Composable () -> Unit,
    title: String,
): @Composable ColumnScope.() -> Unit = {
    ProvideTextStyle(TextStyle(fontFamily = FontFamily.Serif)) {
        // Arguments are passed by position, so their order must match PremiumSheetBody's
        // parameters. ProvideTextStyle merges the serif family into the current text style,
        // leaving its other attributes unchanged.
        PremiumSheetBody(
            primaryColor,
            onPrimaryClick,
            secondaryColor,
            onSecondaryClick,
            icon,
            content,
            title,
        )
    }
}
