package interaction

import androidx.compose.ui.geometry.Offset

/**
 * An interaction that represents the start of a press.
 *
 * @param offset The position of the press.
 */
class PressStart(val offset: Offset) : PressInteraction
