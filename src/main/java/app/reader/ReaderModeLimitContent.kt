/*
 * Renders a full-screen card for the reader-mode limit. It shows an icon badge, a title and
 * description chosen by the gate's locked flag, a progress ring with the caller's remainingText in
 * its centre, two buttons and a footer. Everything shown comes from the parameters, and the only
 * state it remembers is the scroll position, so callers change the display by recomposing with new
 * progress or remainingText. Both buttons report through onUnlockClick, and only the Boolean they
 * pass tells them apart.
 */
package app.reader

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ralvilin.alexander.ralvilin.R

@Composable
fun ReaderModeLimitContent(
    backgroundColor: Color,
    textColor: Color,
    limitState: ReaderPremiumGate,
    onUnlockClick: (Boolean) -> Unit,
    progress: Float,
    remainingText: String,
) {
    // BoxWithConstraints supplies maxHeight, the height available to this content, which the
    // scrolling column below uses as its minimum height.
    BoxWithConstraints(
        modifier = Modifier.fillMaxSize(),
    ) {
        val isLocked = limitState.locked
        // verticalScroll comes before heightIn so the column can grow past the screen and scroll.
        // The minimum of maxHeight lets Arrangement.Center place a short card in the vertical
        // middle rather than at the top.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .heightIn(min = maxHeight)
                .padding(horizontal = 24.dp, vertical = 32.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center,
        ) {
            // background is applied before padding, so the rounded 32 dp fill extends under the 28
            // dp horizontal and 32 dp vertical insets around the card's contents.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .widthIn(max = 420.dp)
                    .background(backgroundColor, RoundedCornerShape(32.dp))
                    .padding(horizontal = 28.dp, vertical = 32.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // A 48 dp circle filled with textColor at 14% alpha sits behind a glyph drawn in
                // full textColor, so the badge and the glyph share one hue.
                Box(
                    modifier = Modifier
                        .size(48.dp)
                        .background(textColor.copy(alpha = 0.14f), CircleShape),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        text = "✦",
                        color = textColor,
                        fontSize = 24.sp,
                        fontWeight = FontWeight.SemiBold,
                    )
                }
                Spacer(modifier = Modifier.heightIn(min = 20.dp))
                // isLocked picks the locked or the regular title, and the description below reads
                // the same flag, so the title and description always come from the same pair.
                Text(
                    text = stringResource(
                        if (isLocked) R.string.reader_mode_limit_locked_title
                        else R.string.reader_mode_limit_title,
                    ),
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 26.sp,
                    fontWeight = FontWeight.Bold,
                    lineHeight = 32.sp,
                    textAlign = TextAlign.Center,
                )
                Spacer(modifier = Modifier.heightIn(min = 12.dp))
                Text(
                    text = stringResource(
                        if (isLocked) R.string.reader_mode_limit_locked_description
                        else R.string.reader_mode_limit_description,
                    ),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 15.sp,
                    lineHeight = 22.sp,
                    textAlign = TextAlign.Center,
                )
                Spacer(modifier = Modifier.heightIn(min = 28.dp))
                Box(
                    modifier = Modifier.size(184.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    // progress is read as a fraction of the full ring, so 0.25 draws a quarter arc
                    // in textColor over the track. The Butt cap and zero gapSize let the arc meet
                    // the track flush, with no rounded ends or spacing.
                    CircularProgressIndicator(
                        progress = { progress },
                        modifier = Modifier.fillMaxSize(),
                        color = textColor,
                        strokeWidth = 12.dp,
                        trackColor = MaterialTheme.colorScheme.surfaceContainerLow,
                        strokeCap = StrokeCap.Butt,
                        gapSize = 0.dp,
                    )
                    // The Box's centre alignment places this column over the middle of the ring,
                    // with the caller's remainingText above a fixed label.
                    Column(
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Text(
                            text = remainingText,
                            color = MaterialTheme.colorScheme.onSurface,
                            fontSize = 36.sp,
                            fontWeight = FontWeight.Bold,
                        )
                        Text(
                            text = stringResource(R.string.reader_mode_limit_remaining),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            fontSize = 13.sp,
                        )
                    }
                }
                Spacer(modifier = Modifier.heightIn(min = 28.dp))
                // The primary button always reports true, whatever the gate's state.
                Button(
                    onClick = { onUnlockClick(true) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(min = 54.dp),
                    shape = RoundedCornerShape(27.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.primary),
                ) {
                    Text(text = stringResource(R.string.reader_mode_limit_unlock))
                }
                Spacer(modifier = Modifier.heightIn(min = 12.dp))
                // The outlined button forwards the gate's locked flag. When locked it reports
                // true, the same as the unlock button. When not locked it reports false, the only
                // path by which this content ever sends false.
                OutlinedButton(
                    onClick = { onUnlockClick(limitState.locked) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(min = 54.dp),
                    shape = RoundedCornerShape(27.dp),
                    border = BorderStroke(1.dp, MaterialTheme.colorScheme.outline),
                ) {
                    // The label follows the same flag, switching between the locked and the
                    // regular dismiss text.
                    Text(
                        text = stringResource(
                            if (limitState.locked) R.string.reader_mode_limit_locked_dismiss
                            else R.string.reader_mode_limit_dismiss,
                        ),
                    )
                }
                Spacer(modifier = Modifier.heightIn(min = 20.dp))
                Text(
                    text = stringResource(R.string.reader_mode_limit_footer),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 12.sp,
                    lineHeight = 17.sp,
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}
