/*
 * Supplies a function over n1_2 that hands either 1.0f or 0.0f to its b, picking the value by
 * calling ReaderUtils.isVisible with the eight values captured at construction.
 */
package app.reader

import e2.n1_2
import j0.b0_2
import app.data.query.o1_2
import androidx.compose.runtime.MutableState as q1_2
import hsdp.ReaderUtils

/**
 * All eight constructor values go unchanged, in this order, to isVisible; the q1_2 states are
 * passed as objects, so their current contents reach each call.
 */
class AlphaLayerBlock(
    private val source: b0_2,
    private val index: Int,
    private val map: Map<Any?, Any?>,
    private val list: List<Any?>,
    private val leadingState: q1_2,
    private val trailingState: q1_2,
    private val focusState: q1_2,
    private val sizeState: o1_2
) : (n1_2) -> Unit {
    /**
     * Visibility is evaluated afresh on every invocation, with nothing cached between calls.
     */
    override fun invoke(scope: n1_2) {
        // Alpha is all or nothing: 1.0 when ReaderUtils.isVisible holds, else 0.0, with no fade in
        // between.
        scope.b(
            if (!ReaderUtils.isVisible(
                    source,
                    index,
                    map,
                    list,
                    leadingState,
                    trailingState,
                    focusState,
                    sizeState
                )
            ) {
                0.0f
            } else {
                1.0f
            }
        )
    }
}
