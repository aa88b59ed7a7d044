package app.ui.theme

import androidx.compose.ui.graphics.Shape

/**
 * Holds one shape used for cards (a Compose Shape).
 */
data class RalviLinShapes(val card: Shape)
