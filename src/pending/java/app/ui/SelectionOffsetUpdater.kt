/*
 * Resets each pointer change and stores the focus of the given offset in a shared LongRef, so the
 * caller can read the last position. Both arity branches do the same thing.
 */
package app.ui

import app.geometry.LatexConfig
import app.pointer.PointerChange
import kotlin.jvm.internal.Ref

internal class SelectionOffsetUpdater(
    val captured: Ref.LongRef,
    val arity: Int
) : (PointerChange, LatexConfig) -> Unit {
    override fun invoke(change: PointerChange, offset: LatexConfig) {
        when (arity) {
            0 -> {
                change.reset()
                captured.element = offset.focus
            }
            else -> {
                change.reset()
                captured.element = offset.focus
            }
        }
    }
}
