package app.modifiers

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** The shadow under a book cover, in [color]. */
fun Modifier.coverShadow(color: Color): Modifier =
    shadow(8.dp, RoundedCornerShape(8.dp), ambientColor = color, spotColor = color)
