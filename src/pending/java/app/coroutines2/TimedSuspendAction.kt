package app.coroutines2

import androidx.compose.ui.geometry.Offset
import app.timing.TimingConfig
import kotlinx.coroutines.CoroutineScope

/**
 * Calls [action] with [target] and the position held by [config]; both variants run the same code.
 */
class TimedSuspendAction(
    val action: suspend (ImportError, Offset) -> Unit,
    val target: ImportError,
    val config: TimingConfig,
    val variant: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Both branches run the same code, so the variant value does not change the result.
        when (variant) {
            0 -> {
                // The position is read when invoked, not when this object is built, so later
                // changes to config are seen.
                val position = config.position
                action(target, position)
            }
            else -> {
                val position = config.position
                action(target, position)
            }
        }
    }
}
