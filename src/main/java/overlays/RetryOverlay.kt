/*
 * A full-size, centred column with a fixed failure message and one action button wired to onRetry;
 * it shows nothing about which failure happened.
 */
package overlays

import actions.ActionButtons
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.ralvilin.alexander.ralvilin.R

/** Shown in place of a book that could not be opened: what happened, and a retry (ErrorOverlayComposable). */
object RetryOverlay {
    @JvmStatic
    @Composable
    fun show(modifier: Modifier = Modifier, onRetry: () -> Unit) {
        // The caller's modifier comes first in the chain, so its settings apply before the
        // fillMaxSize and 24dp padding added here.
        Column(
            modifier.fillMaxSize().padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(stringResource(R.string.reader_operation_failed), textAlign = TextAlign.Center, style = MaterialTheme.typography.titleMedium)
            ActionButtons.ActionButton(onRetry, Modifier)
        }
    }
}
