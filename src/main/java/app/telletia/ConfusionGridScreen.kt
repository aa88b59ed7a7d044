/*
 * Shows a modal dialog while the view model's isRunning flow is true, and nothing otherwise; the
 * dialog holds a description and one button that calls onOpenSettings. Its dismiss request does
 * nothing, so back presses and taps outside leave it open, and only the flow turning false removes
 * it.
 */
package app.telletia

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.ralvilin.alexander.ralvilin.R

/**
 * The warning over the drill while the system's high-contrast text is on (the source form of
 * ExerciseScreenContent): a dialog with the explanation and a button to the accessibility settings.
 */
@Composable
fun ConfusionGridScreenContent(viewModel: TelleTiaViewModel, onOpenSettings: () -> Unit) {
    // collectAsState starts from the StateFlow's current value and recomposes this function
    // whenever the value changes, which is what shows and hides the dialog.
    val warningVisible by viewModel.isRunning.collectAsState()
    if (!warningVisible) return
    Dialog(onDismissRequest = {}) {
        Surface {
            // A fixed dark grey in dark theme, the light background otherwise.
            val background = if (isSystemInDarkTheme()) Color(30, 30, 30, 255) else Color.White
            // The column paints its own background over the Surface's colour, so the dialog
            // follows the system's dark setting rather than the app's theme.
            Column(Modifier.background(background)) {
                Text(
                    stringResource(R.string.color_confusion_exercise_warning_description),
                    Modifier.fillMaxWidth().padding(start = 16.dp, top = 16.dp, end = 16.dp),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                )
                Button(onOpenSettings, Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp)) {
                    Text(stringResource(R.string.color_confusion_exercise_warning_action), fontSize = 16.sp)
                }
            }
        }
    }
}
