/*
 * Two small settings controls for the reader: a row of equal-width, radio-style labels that
 * highlights one index and reports the index of a clicked label, and a full-width switch row that
 * toggles when tapped anywhere. Neither keeps state of its own, so the caller holds the selected
 * index and the checked flag and passes changes back in.
 */
package app.reader

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/** The line counts side by side, each an equal share of the width; the selected one on [highlight]. */
@Composable
fun BoxWithConstraintsScope.PaceSelector(modes: List<String>, selected: Int, highlight: Color, onClick: (Int) -> Unit, theme: ColorScheme) {
    // Each label gets the same share of the width. For example, 360 dp over 3 modes gives 120 dp
    // each. The floor of 1 keeps an empty list from dividing by zero.
    val width = maxWidth / modes.size.coerceAtLeast(1)
    Row {
        modes.forEachIndexed { index, label ->
            Text(
                label,
                Modifier.width(width).padding(vertical = 4.dp)
                    .background(if (index == selected) highlight else Color.Transparent, RoundedCornerShape(50))
                    .selectable(index == selected, role = Role.RadioButton) { onClick(index) }.padding(vertical = 8.dp),
                color = if (index == selected) theme.onSurface else theme.onSurfaceVariant,
                textAlign = TextAlign.Center,
            )
        }
    }
}

/** A switch with its [text], the whole row toggling it. */
@Composable
fun HighlightingSwitchText(text: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    Row(
        Modifier.fillMaxWidth().heightIn(min = 48.dp).toggleable(checked, role = Role.Switch, onValueChange = onCheckedChange),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text, Modifier.weight(1f))
        // The Switch has no handler of its own, so a tap anywhere in the row, the switch included,
        // goes through the row's toggleable, and accessibility sees a single switch. The 48 dp
        // minimum height keeps the row tall enough to tap.
        Switch(checked, null)
    }
}
