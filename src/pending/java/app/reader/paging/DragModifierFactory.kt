/*
 * Builds a pointer-input modifier for paging drags. It picks a slide or scroll input handler by
 * caseIndex and remembers that handler across recompositions.
 */
package app.reader.paging

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput
import app.reader.mode.PageTurnMode
import app.reader.mode.ReaderMode
import kotlinx.coroutines.CoroutineScope

class DragModifierFactory(
    val enabledStart: Boolean,
    val enabledEnd: Boolean,
    private val config: PageNavigator.EdgeAnimator,
    private val provider: ReaderMode,
    private val onDrag: suspend () -> Unit,
    private val scope: CoroutineScope,
    private val caseIndex: Int,
) {

    @Composable
    fun invoke(modifier: Modifier): Modifier {
        // The flags are wrapped in updated state so a remembered handler reads their latest values
        // without being rebuilt. The State objects stay the same, so the handler is rebuilt only
        // when mode, config, onDrag or scope change.
        val enabledStartState = rememberUpdatedState(enabledStart)
        val enabledEndState = rememberUpdatedState(enabledEnd)
        val handler: PointerInputEventHandler = when (caseIndex) {
            0 -> {
                // Case 0 requires a Slide provider and any other index requires Scroll; a
                // mismatched provider throws ClassCastException here.
                val mode = provider as PageTurnMode.Slide
                remember(mode, config, enabledStartState, onDrag, enabledEndState, scope) {
                    SlideInputHandler(config, scope, mode, enabledStartState, onDrag, enabledEndState)
                }
            }
            else -> {
                val mode = provider as PageTurnMode.Scroll
                remember(mode, config, enabledStartState, onDrag, enabledEndState, scope) {
                    ScrollInputHandler(config, scope, mode, enabledStartState, onDrag, enabledEndState)
                }
            }
        }
        // A change of config key restarts pointer input handling.
        return modifier.pointerInput(config, handler)
    }
}
