/*
 * Two small Compose layouts for a book's details. The first puts a label over its value with a 4
 * dp gap. The second is a flow row that wraps its chips onto new rows with 8 dp between them.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** One line of a book's details: its label over its value. */
@Composable
fun MetadataItem(label: String, value: String, modifier: Modifier) {
    Column(modifier, verticalArrangement = Arrangement.spacedBy(4.dp)) {
        // The label uses the muted on-surface-variant colour and the label style, so the value
        // below stands out.
        Text(label, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.labelLarge)
        Text(value, color = MaterialTheme.colorScheme.onBackground, style = MaterialTheme.typography.bodyLarge)
    }
}

/** Chips that wrap onto as many rows as they need. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ChipFlowRow(modifier: Modifier, content: @Composable FlowRowScope.() -> Unit) {
    FlowRow(modifier, horizontalArrangement = Arrangement.spacedBy(8.dp), content = content)
}
