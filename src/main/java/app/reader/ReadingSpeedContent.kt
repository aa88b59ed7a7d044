/*
 * Builds the body lambda for a FlowRow that shows the reading speed. The caption takes the
 * remaining row width through a weight, so the label badge and the value stay together in their
 * own Row. Colors come from the given scheme and the given speed color. The pace unit chooses
 * which per-minute format string the value is put into.
 */
package app.reader

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.ralvilin.alexander.ralvilin.R
import reader.domain.model.PaceUnit

/**
 * Content of the reading speed flow row: a caption, then the speed label as a tinted badge
 * followed by the speed value with its unit.
 */
@OptIn(ExperimentalLayoutApi::class)
internal fun readingSpeedContent(
    colorScheme: ColorScheme,
    labelResId: Int,
    speedColor: Color,
    speedUnit: PaceUnit,
    speedValue: Int
): @Composable FlowRowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.reader_reading_speed),
        modifier = Modifier.weight(1f, fill = true).padding(end = 12.dp),
        color = colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.bodyMedium
    )
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The badge is drawn in the speed color with a circle of the same color at 14% opacity
        // behind it.
        Text(
            text = stringResource(labelResId),
            modifier = Modifier
                .background(speedColor.copy(alpha = 0.14f), CircleShape)
                .padding(horizontal = 8.dp, vertical = 3.dp),
            color = speedColor,
            style = MaterialTheme.typography.labelSmall
        )
        // The string resource is chosen first, and then speedValue fills its format argument.
        Text(
            text = stringResource(
                if (speedUnit == PaceUnit.CHARACTERS) {
                    // Only PaceUnit.CHARACTERS is shown in characters per minute.
                    R.string.reader_characters_per_minute
                } else {
                    // Every other PaceUnit value is shown in words per minute.
                    R.string.reader_words_per_minute
                },
                speedValue
            ),
            style = MaterialTheme.typography.titleMedium
        )
    }
}
