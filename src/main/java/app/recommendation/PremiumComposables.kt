/*
 * Builds a premium bottom sheet as a single centred column: a crown badge, a title, body text, an
 * icon-and-label rationale row and a full-width button. PremiumBottomSheet places that column
 * inside AppBottomSheet and hands dismissal to onDismiss. It reports that the sheet appeared
 * through onShown and sends button clicks to onAction. PremiumBadgeRow and IconLabelRow are
 * stateless pieces that read their colours from RalviLinTheme at composition time, so they follow
 * whatever theme is current.
 */
package app.recommendation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import app.sheet.AppBottomSheet

import app.theme.RalviLinTheme

import com.ralvilin.alexander.ralvilin.R

/**
 * Premium bottom sheet: crown badge, text and call to action.
 */
@Composable
fun PremiumBottomSheet(
    onAction: () -> Unit,
    onDismiss: () -> Unit,
    onShown: () -> Unit,
) {
    val colors = RalviLinTheme.colors
    val typography = RalviLinTheme.typography

    AppBottomSheet(onDismiss) {
        // The key Unit never changes, so onShown runs once when this content enters composition,
        // not on every recomposition; it fires again only if the content leaves composition and
        // comes back.
        LaunchedEffect(Unit) {
            onShown()
        }

        // Background comes before padding so the fill covers the padded edge as well; spacedBy
        // inserts the same SpacingLg gap between each pair of children.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(colors.backgroundPrimary)
                .padding(SpacingLg),
            verticalArrangement = Arrangement.spacedBy(SpacingLg),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            PremiumBadgeRow()

            Text(
                text = stringResource(R.string.speed_reading_recommendation_premium_title),
                style = typography.headingMd,
                color = colors.contentPrimary,
                textAlign = TextAlign.Center,
            )

            Text(
                text = stringResource(R.string.speed_reading_recommendation_premium_body),
                style = typography.bodyLg,
                color = colors.contentSecondary,
                textAlign = TextAlign.Center,
            )

            IconLabelRow(
                iconResId = R.drawable.ic_recommendation_premium_sparkles,
                labelResId = R.string.speed_reading_recommendation_rationale,
            )

            // The click calls only onAction; onDismiss is not invoked from here, so the caller
            // decides what happens to the sheet after the action.
            Button(
                onClick = onAction,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(PremiumCtaHeight),
                colors = ButtonDefaults.buttonColors(
                    containerColor = colors.accent,
                    contentColor = colors.onPrimary,
                ),
                shape = RoundedCornerShape(RadiusLg),
            ) {
                Text(
                    text = stringResource(R.string.speed_reading_recommendation_premium_cta),
                    style = typography.bodyMd,
                )
            }
        }
    }
}

/** Crown in a filled circle with a small play badge at the bottom end. */
@Composable
fun PremiumBadgeRow() {
    val colors = RalviLinTheme.colors
    // The outer 72dp box fixes the badge size; matchParentSize lets the circle fill it without
    // taking part in measuring, so the overlaid play badge cannot enlarge the box.
    Box(modifier = Modifier.size(72.dp)) {
        Box(
            modifier = Modifier
                .matchParentSize()
                .background(colors.accentTertiary, CircleShape),
            contentAlignment = Alignment.Center,
        ) {
            // Color.Unspecified leaves the crown drawable in its own colours, unlike the play
            // icon, which is tinted onPrimary. A null contentDescription marks the icon as
            // decorative for accessibility services.
            Icon(
                painter = painterResource(R.drawable.ic_recommendation_premium_crown),
                contentDescription = null,
                modifier = Modifier.size(44.dp),
                tint = Color.Unspecified,
            )
        }
        // Modifier order builds a ring: a 28dp circle in the sheet background, then 2dp padding,
        // then a 24dp accent circle (28 - 2 * 2). The result is a 2dp gap separating the badge
        // from the crown circle, and the 16dp icon has 4dp of margin on each side.
        Box(
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .size(28.dp)
                .background(colors.backgroundPrimary, CircleShape)
                .padding(2.dp)
                .background(colors.accent, CircleShape),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_recommendation_rewarded_play),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = colors.onPrimary,
            )
        }
    }
}

/**
 * Shows a tinted rounded tile holding a drawable next to a string label. Both ids are resolved
 * through painterResource and stringResource, so they must refer to a drawable and a string
 * resource respectively.
 */
@Composable
fun IconLabelRow(
    iconResId: Int,
    labelResId: Int,
) {
    val colors = RalviLinTheme.colors
    Row(
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The tile uses the accent colour at 12% alpha with 10dp corners; the 36dp tile around a
        // 20dp icon leaves 8dp on each side.
        Box(
            modifier = Modifier
                .size(36.dp)
                .background(colors.accent.copy(alpha = 0.12f), RoundedCornerShape(10.dp)),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                painter = painterResource(iconResId),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = colors.accent,
            )
        }
        Text(
            text = stringResource(labelResId),
            color = colors.contentSecondary,
            style = RalviLinTheme.typography.bodyMd,
        )
    }
}
