/*
 * Serves as a keyboard action callback that hides the software keyboard, and does nothing when no
 * controller was given.
 */
package app.exercise

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.platform.SoftwareKeyboardController

internal class KeyboardActionsHandler(
    private val keyboardController: SoftwareKeyboardController?
): (KeyboardActionScope) -> Unit {
    override fun invoke(keyboardActionScope: KeyboardActionScope) {
        keyboardController?.hide()
    }
}
