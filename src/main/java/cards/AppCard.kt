/*
 * Wraps Material 3 OutlinedCard and lays the content out in a Column with a fixed 12 dp padding
 * inside the border.
 */
package cards

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.OutlinedCard
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** The app's outlined card: [color] behind (the theme's surface when unspecified), [border] around. */
@Composable
fun AppCard(modifier: Modifier, color: Color = Color.Unspecified, border: BorderStroke, content: @Composable ColumnScope.() -> Unit) {
    // Color.Unspecified keeps the default outlined colors unchanged. Any other color replaces only
    // the container color and leaves the other card colors at their defaults.
    OutlinedCard(
        modifier = modifier,
        colors = if (color == Color.Unspecified) CardDefaults.outlinedCardColors() else CardDefaults.outlinedCardColors(containerColor = color),
        border = border,
    ) { Column(Modifier.padding(12.dp), content = content) }
}
