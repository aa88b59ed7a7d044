/*
 * Shows the best and current streak side by side as two bordered cards, built from a streak UI
 * state. StreakStats lays out the row and passes each count, turned into text, with localized
 * labels into StreakStatsCard, which wraps ResultsSummaryContent in RalviLinCard with a one-dp
 * border whose color depends on the system theme.
 */
package app.ui4

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.ralvilin.alexander.ralvilin.R
import app.dialog.UiState
import app.theme.ColorTokens
import app.ui.RalviLinCard

/**
 * Takes the number as a ready-made string, and the subtitle is passed on as
 * ResultsSummaryContent's description.
 */
@Composable
fun StreakStatsCard(
    modifier: Modifier,
    title: String,
    subtitle: String,
    number: String) {

    // Dark theme uses a fixed gray border; light theme takes the border color from the app's color
    // set.
    val borderColor = if (isSystemInDarkTheme()) {
        Color.DarkGray
    } else {
        ColorTokens.shapes.current.border
    }

    // The caller's modifier is applied to the card itself, so the weight and height set by
    // StreakStats size the card.
    RalviLinCard(
        modifier = modifier,
        border = BorderStroke(1.dp, borderColor)
    ) {
        ResultsSummaryContent(
            title = title,
            value = number,
            description = subtitle
        )
    }
}

@Composable
fun StreakStats(
    state: UiState.Streak) {

    // IntrinsicSize.Min with fillMaxHeight on both cards makes them share the taller card's
    // height, and equal weights split the width evenly.
    Row(
        modifier = Modifier
            .padding(horizontal = 12.dp)
            .height(IntrinsicSize.Min),
    ) {

        StreakStatsCard(
            modifier = Modifier.weight(1f).fillMaxHeight(),
            title = stringResource(R.string.best_streak),
            subtitle = stringResource(R.string.days),
            number = state.data.maxStreak.toString()
        )

        // On a 360dp-wide screen, the 12dp side padding leaves 336dp and this gap leaves 320dp, so
        // each weighted card gets 160dp.
        Spacer(modifier = Modifier.width(16.dp))

        // Uses the same "days" subtitle as the first card, so only the title and the count differ.
        StreakStatsCard(
            modifier = Modifier.weight(1f).fillMaxHeight(),
            title = stringResource(R.string.current_streak),
            subtitle = stringResource(R.string.days),
            number = state.data.currentStreak.toString()
        )
    }
}
