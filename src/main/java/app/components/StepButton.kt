/*
 * Compose helpers: a text button that reports a fixed signed step to its caller, and the theme
 * colour used for good marks.
 */
package app.components

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.ralvilin.alexander.ralvilin.R

/** A button that steps a value by [delta]: "−" for a negative step, "+" otherwise. */
@Composable
fun StepButton(delta: Int, enabled: Boolean, onStep: (Int) -> Unit) {
    // Only the step's sign picks the slower or faster description; its size does not matter.
    val description = stringResource(if (delta < 0) R.string.reader_speed_slower else R.string.reader_speed_faster)
    // The button passes delta unchanged, so the caller applies it and enforces any range.
    TextButton({ onStep(delta) }, Modifier.semantics { contentDescription = description }, enabled = enabled) {
        // The escape is the typographic minus, so both signs match in width.
        Text(if (delta < 0) "\u2212" else "+", style = MaterialTheme.typography.titleLarge)
    }
}

/** The app's accent, for what is marked as good. */
@Composable
fun accentColor(): Color = MaterialTheme.colorScheme.tertiary
