/*
 * A thin wrapper that passes the click handler, modifier and row content straight to Material 3
 * TextButton and leaves its other defaults as they are.
 */
package buttons

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A text button heading a settings group. */
@Composable
fun HeaderButton(onClick: () -> Unit, modifier: Modifier = Modifier, content: @Composable RowScope.() -> Unit) {
    TextButton(onClick = onClick, modifier = modifier, content = content)
}
