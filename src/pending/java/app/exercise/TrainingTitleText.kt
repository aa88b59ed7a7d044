/*
 * Shows the training title as bold 20sp text, with the string chosen by state: nothing while
 * loading, the custom training's title, or a localized error message on failure.
 */
@file:JvmName("TrainingTitleText")
package app.exercise

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import melsarel.CustomTraining
import melsarel.Failure
import melsarel.Loading
import melsarel.ZenbeTiaCentreState
import app.compat.messageRes

@Composable
fun TrainingTitleText(
    uiState: State<ZenbeTiaCentreState>
) {
    // The when is an expression, so each branch yields the String that let passes to a single Text
    // call.
    with(uiState.value.trainingDetailsState) {
        when (this) {
            Loading -> ""

            is CustomTraining -> this.title

            is Failure -> stringResource(messageRes(this.error))
        }
    }.let { Text(text = it, fontSize = 20.sp, fontWeight = FontWeight.Bold) }
}
