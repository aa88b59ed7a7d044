/*
 * Draws a modal sheet inside the caller's layout. A full-size translucent black box catches taps
 * and back presses and calls onDismiss, while a bottom-aligned surface with rounded top corners
 * holds the content column. The surface swallows its own clicks, and it wraps its content or fills
 * the whole height depending on mode. An optional handle bar sits above the content.
 */
package app.sheets

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.reader.SheetMode

/**
 * A sheet over the reading page: a scrim that dismisses it on a tap or back, and the content on a
 * surface from the bottom, full height for [SheetMode.FULLSCREEN].
 */
@Composable
fun ModalSheet(onDismiss: () -> Unit, mode: SheetMode, showHandle: Boolean = true, content: @Composable ColumnScope.() -> Unit) {
    // Back goes to onDismiss for as long as this composable stays in the composition, so the
    // caller has to remove the sheet in onDismiss or back presses keep being consumed here.
    BackHandler(onBack = onDismiss)
    // Both clickables get their own remembered interaction source and a null indication, so
    // neither the scrim nor the sheet shows a ripple when tapped.
    Box(
        Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.32f))
            .clickable(remember { MutableInteractionSource() }, null, onClick = onDismiss),
        contentAlignment = Alignment.BottomCenter,
    ) {
        Surface(
            // The sheet takes its own taps, so they never reach the scrim.
            Modifier.fillMaxWidth().then(if (mode == SheetMode.FULLSCREEN) Modifier.fillMaxSize() else Modifier)
                .clickable(remember { MutableInteractionSource() }, null) {},
            shape = RoundedCornerShape(topStart = 28.dp, topEnd = 28.dp),
        ) {
            // Top padding is 8dp above the handle bar, or 16dp straight above the content when
            // there is no bar; bottom padding is always 16dp.
            Column(Modifier.padding(top = if (showHandle) 8.dp else 16.dp, bottom = 16.dp)) {
                if (showHandle) {
                    Box(
                        Modifier.align(Alignment.CenterHorizontally).size(32.dp, 4.dp)
                            .background(MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.4f), RoundedCornerShape(2.dp)),
                    )
                }
                content()
            }
        }
    }
}
