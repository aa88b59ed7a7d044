/*
 * Builds the content lambda for a button. It lays out a row with an icon and, 8 dp after it, a
 * centered label read from a string resource id. The icon shows pause while playing and start
 * otherwise.
 */
package app.reader

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.ralvilin.alexander.ralvilin.R

// Button content: play/pause icon followed by the label.
internal fun playPauseButtonContent(
    isPlaying: Boolean,
    labelId: Int,
): @Composable RowScope.() -> Unit = {
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // contentDescription is null, so accessibility services skip the icon and rely on the text
        // label beside it.
        Icon(
            painter = painterResource(
                if (isPlaying) R.drawable.reader_pause_icon
                else R.drawable.reader_start_icon
            ),
            contentDescription = null,
            modifier = Modifier.size(14.dp),
        )
        // labelId must be a string resource id, because stringResource resolves it during
        // composition.
        Text(
            text = stringResource(labelId),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleMedium,
        )
    }
}
