/*
 * Holds shared motion defaults and two entry points. awaitPosition scrolls the state at default
 * priority through a suspend lambda that writes a float into a shared FloatRef. It converts that
 * float to an Offset only after scroll returns, and the value is 0f if the lambda never writes it.
 * appendDragHandler chains a DragHandlerElement onto the modifier.
 */
package app.coroutines2

import app.compose.MultiStateSuspendLambda
import app.compose.ScrollPriority
import androidx.compose.ui.geometry.Offset
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Ref

object MotionUtils {

    @JvmField
    val defaultHandler = androidx.room.h1_2(29)

    @JvmField
    val defaultEasing = DefaultEasing()

    @JvmField
    val fadeEasing = FadeEasing()

    @JvmField
    val springEasing = SpringEasing()

    @JvmStatic
    suspend fun awaitPosition(state: ImportStatus, input: Long): Offset {
        val u = Ref.FloatRef()
        state.scroll(ScrollPriority.Default, MultiStateSuspendLambda(2, input, state, u, null))
        return state.floatToOffset(u.element)
    }

    @JvmStatic
    fun appendDragHandler(modifier: Modifier, openReaderBlock: OpenReaderBlock, orientation: Orientation, enabled: Boolean, active: Boolean, interactionSource: InteractionSource, flags: Int): Modifier {
        return modifier.then(DragHandlerElement(openReaderBlock, orientation, null, enabled, active, null, interactionSource, null))
    }
}
