/*
 * Wraps the retry action in a Material button labelled with the reader's retry string; a tap calls
 * the given onRetry lambda directly.
 */
package actions

import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.ralvilin.alexander.ralvilin.R

/** The retry action of a failed load (ErrorOverlayComposable). */
object ActionButtons {
    @JvmStatic
    @Composable
    fun ActionButton(onRetry: () -> Unit, modifier: Modifier) {
        Button(onRetry, modifier) { Text(stringResource(R.string.reader_retry)) }
    }
}
