package ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.unit.sp

/**
 * Text button content showing the sign of [delta].
 */
fun deltaLabelContent(
    delta: Int,
): @Composable RowScope.() -> Unit = {
    val label = if (delta < 0) "−" else "+"
    Text(
        text = label,
        modifier = Modifier.clearAndSetSemantics {},
        fontSize = 24.sp,
    )
}
