/*
 * Compose building blocks for settings rows. IconLabel draws the shared icon and label,
 * IconTextButton adds a trailing value, and the clickable, switch and dropdown rows build on those
 * two. The rows hold no state: checked and expanded come from the caller, who must update them in
 * the callbacks.
 */
package components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp

/** Rows of the settings list: an icon, a label and a control or value. */

@Composable
private fun IconLabel(icon: Painter, label: String) {
    // This emits three children without a layout of its own, so it must be called inside a Row for
    // them to sit side by side. The null content description leaves the icon out of accessibility.
    Image(painter = icon, contentDescription = null, modifier = Modifier.size(24.dp))
    Spacer(Modifier.width(16.dp))
    Text(text = label)
}

@Composable
fun IconTextButton(modifier: Modifier = Modifier, icon: Painter, label: String, text: String) {
    Row(modifier = modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        IconLabel(icon, label)
        // The weighted spacer takes the free width, pushing the value to the end of the row.
        Spacer(Modifier.weight(1f))
        Text(text = text)
    }
}

@Composable
fun IconClickableRow(modifier: Modifier = Modifier, icon: Painter, label: String, value: String? = null, onClick: () -> Unit) {
    // clickable comes before the padding that IconTextButton adds, so the padded area is part of
    // the touch target; a null value shows as empty text.
    IconTextButton(modifier.clickable { onClick() }, icon, label, value ?: "")
}

@Composable
fun IconSwitchRow(modifier: Modifier = Modifier, checked: Boolean, iconRes: Painter, contentDescription: String, onToggle: (Boolean) -> Unit) {
    Row(modifier = modifier.padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        IconLabel(iconRes, contentDescription)
        Spacer(Modifier.weight(1f))
        Switch(checked = checked, onCheckedChange = onToggle)
    }
}

/** A row that opens a menu of options; onOptionSelected gets the chosen option's index. */
@Composable
fun IconDropdownMenu(
    modifier: Modifier = Modifier,
    icon: Painter,
    label: String,
    expanded: Boolean,
    onExpandedToggle: () -> Unit,
    onOptionSelected: (Int) -> Unit,
    options: List<String>,
    selectedIndex: Int,
    selectedOptionText: String
) {
    Box(modifier = modifier) {
        IconClickableRow(Modifier, icon, label, selectedOptionText, onExpandedToggle)
        // Dismissal calls the same toggle as opening, and choosing an option does not close the
        // menu here, so closing it is up to the caller.
        DropdownMenu(expanded = expanded, onDismissRequest = onExpandedToggle) {
            options.forEachIndexed { index, option ->
                DropdownMenuItem(text = { Text(option) }, onClick = { onOptionSelected(index) })
            }
        }
    }
}
